/*
 * Builds a LojaService on demand: get() asks the Backend provider for a Backend and passes it to
 * BackendServicesModule's provider method. The static helper can also be called directly with a
 * Backend at hand. A null from the module becomes an exception rather than a returned value.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.http.Backend;
import br.com.bb.oewallet.http.service.LojaService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a LojaService. The only field is the provider, so results are not cached here.
 */
public final class BackendServicesModule_ProvideLojaService$app_prodReleaseFactory implements Factory<LojaService> {
    /**
     * Queried afresh on every get(), so any reuse of Backend instances depends on this provider
     * alone.
     */
    private final Provider<Backend> backendProvider;

    public BackendServicesModule_ProvideLojaService$app_prodReleaseFactory(Provider<Backend> backendProvider) {
        this.backendProvider = backendProvider;
    }

    @Override
    public LojaService get() {
        // Each call resolves Backend again and asks the module for a new result.
        return provideLojaService$app_prodRelease(backendProvider.get());
    }

    public static BackendServicesModule_ProvideLojaService$app_prodReleaseFactory create(Provider<Backend> backendProvider) {
        return new BackendServicesModule_ProvideLojaService$app_prodReleaseFactory(backendProvider);
    }

    public static LojaService provideLojaService$app_prodRelease(Backend backend) {
        // checkNotNull throws NullPointerException with this message when the module returns null,
        // so callers never receive null.
        return Preconditions.checkNotNull(BackendServicesModule.provideLojaService$app_prodRelease(backend), "Cannot return null from a non-@Nullable @Provides method");
    }
}
