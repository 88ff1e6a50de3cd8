/*
 * Supplies TimelineService to the Dagger graph. get() obtains a Backend from the injected provider
 * and passes it to the static module method; the method fails if the module returns null.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.http.Backend;
import br.com.bb.oewallet.http.service.TimelineService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackendServicesModule_ProvideTimelineService$app_prodReleaseFactory implements Factory<TimelineService> {
    /**
     * Consulted on each get(); the factory holds no result, so the module method is invoked anew
     * every time.
     */
    private final Provider<Backend> backendProvider;

    public BackendServicesModule_ProvideTimelineService$app_prodReleaseFactory(Provider<Backend> backendProvider) {
        this.backendProvider = backendProvider;
    }

    @Override
    public TimelineService get() {
        return provideTimelineService$app_prodRelease(backendProvider.get());
    }

    public static BackendServicesModule_ProvideTimelineService$app_prodReleaseFactory create(Provider<Backend> backendProvider) {
        return new BackendServicesModule_ProvideTimelineService$app_prodReleaseFactory(backendProvider);
    }

    /**
     * Static helper; Preconditions.checkNotNull throws NullPointerException carrying the given
     * message on null.
     */
    public static TimelineService provideTimelineService$app_prodRelease(Backend backend) {
        return Preconditions.checkNotNull(BackendServicesModule.provideTimelineService$app_prodRelease(backend), "Cannot return null from a non-@Nullable @Provides method");
    }
}
