/*
 * Builds a ContaCartaoService from a Backend: get asks backendProvider for a Backend and passes it
 * to the static provide method, which calls BackendServicesModule and rejects a null result.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.http.Backend;
import br.com.bb.oewallet.http.service.ContaCartaoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ContaCartaoService. The only field is the provider, so results are not cached here.
 */
public final class BackendServicesModule_ProvideContaCartaoService$app_prodReleaseFactory implements Factory<ContaCartaoService> {
    private final Provider<Backend> backendProvider;

    public BackendServicesModule_ProvideContaCartaoService$app_prodReleaseFactory(Provider<Backend> backendProvider) {
        this.backendProvider = backendProvider;
    }

    @Override
    public ContaCartaoService get() {
        // The Backend is fetched again on each call, so whether calls share one Backend depends on
        // the provider given to the constructor.
        return provideContaCartaoService$app_prodRelease(backendProvider.get());
    }

    public static BackendServicesModule_ProvideContaCartaoService$app_prodReleaseFactory create(Provider<Backend> backendProvider) {
        return new BackendServicesModule_ProvideContaCartaoService$app_prodReleaseFactory(backendProvider);
    }

    public static ContaCartaoService provideContaCartaoService$app_prodRelease(Backend backend) {
        // A null from the module raises a NullPointerException with this message instead of
        // reaching the caller.
        return Preconditions.checkNotNull(BackendServicesModule.provideContaCartaoService$app_prodRelease(backend), "Cannot return null from a non-@Nullable @Provides method");
    }
}
