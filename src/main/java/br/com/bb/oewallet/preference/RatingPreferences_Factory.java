/*
 * Builds a RatingPreferences from a SharedPreferences obtained through a Provider: get pulls that
 * value and passes it to newInstance, which calls the constructor.
 */
package br.com.bb.oewallet.preference;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingPreferences_Factory implements Factory<RatingPreferences> {
    private final Provider<SharedPreferences> preferencesProvider;

    /**
     * Only stores the provider; nothing is resolved until get runs.
     */
    public RatingPreferences_Factory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public RatingPreferences get() {
        // The provider is asked again on every call and a new RatingPreferences is built each
        // time, so any caching has to come from the component.
        return newInstance(preferencesProvider.get());
    }

    public static RatingPreferences_Factory create(Provider<SharedPreferences> preferencesProvider) {
        return new RatingPreferences_Factory(preferencesProvider);
    }

    public static RatingPreferences newInstance(SharedPreferences preferences) {
        return new RatingPreferences(preferences);
    }
}
