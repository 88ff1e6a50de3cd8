/*
 * Builds RatingRepository from a RatingPreferences obtained through a provider. get resolves it
 * per call and newInstance runs the constructor; the static create wraps a provider in a new
 * factory.
 */
package br.com.bb.oewallet.repository;

import br.com.bb.oewallet.preference.RatingPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingRepository_Factory implements Factory<RatingRepository> {
    /**
     * Because a Dagger Factory is also a Provider, a RatingPreferences_Factory instance fits this
     * field's type.
     */
    private final Provider<RatingPreferences> ratingPreferencesProvider;

    public RatingRepository_Factory(Provider<RatingPreferences> ratingPreferencesProvider) {
        this.ratingPreferencesProvider = ratingPreferencesProvider;
    }

    @Override
    public RatingRepository get() {
        // A fresh RatingRepository is returned on every call, each built from whatever
        // RatingPreferences the provider hands back.
        return newInstance(ratingPreferencesProvider.get());
    }

    public static RatingRepository_Factory create(Provider<RatingPreferences> ratingPreferencesProvider) {
        return new RatingRepository_Factory(ratingPreferencesProvider);
    }

    public static RatingRepository newInstance(RatingPreferences ratingPreferences) {
        return new RatingRepository(ratingPreferences);
    }
}
