/*
 * Builds TimelineRepository objects from a TimelineService, the ClientPreferences, an Android
 * Context and the AppDispatchers. The factory keeps a provider for each and calls none of them
 * until get runs. get then resolves all four in order and hands the values to newInstance, which
 * calls the repository constructor. create and newInstance are the static alternatives for
 * building the factory or the repository directly.
 */
package br.com.bb.oewallet.repository;

import android.content.Context;

import br.com.bb.oewallet.AppDispatchers;
import br.com.bb.oewallet.http.service.TimelineService;
import br.com.bb.oewallet.preference.ClientPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimelineRepository_Factory implements Factory<TimelineRepository> {
    private final Provider<TimelineService> timelineServiceProvider;

    private final Provider<ClientPreferences> clientPreferencesProvider;

    /**
     * Supplies the Context passed to every TimelineRepository this factory builds.
     */
    private final Provider<Context> contextProvider;

    private final Provider<AppDispatchers> dispatchersProvider;

    /**
     * Only stores references, so the providers can be supplied before their dependencies can be
     * resolved.
     */
    public TimelineRepository_Factory(
            Provider<TimelineService> timelineServiceProvider,
            Provider<ClientPreferences> clientPreferencesProvider,
            Provider<Context> contextProvider,
            Provider<AppDispatchers> dispatchersProvider) {
        this.timelineServiceProvider = timelineServiceProvider;
        this.clientPreferencesProvider = clientPreferencesProvider;
        this.contextProvider = contextProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public TimelineRepository get() {
        // Providers are called in argument order: timeline service, client preferences, context,
        // then dispatchers. A failure in one stops the rest, and a successful call always yields a
        // new TimelineRepository.
        return newInstance(timelineServiceProvider.get(), clientPreferencesProvider.get(), contextProvider.get(), dispatchersProvider.get());
    }

    public static TimelineRepository_Factory create(Provider<TimelineService> timelineServiceProvider, Provider<ClientPreferences> clientPreferencesProvider, Provider<Context> contextProvider, Provider<AppDispatchers> dispatchersProvider) {
        return new TimelineRepository_Factory(timelineServiceProvider, clientPreferencesProvider, contextProvider, dispatchersProvider);
    }

    public static TimelineRepository newInstance(TimelineService timelineService, ClientPreferences clientPreferences, Context context, AppDispatchers dispatchers) {
        // Values are passed in the order the TimelineRepository constructor declares them, with
        // the Context third and the dispatchers last.
        return new TimelineRepository(timelineService, clientPreferences, context, dispatchers);
    }
}
