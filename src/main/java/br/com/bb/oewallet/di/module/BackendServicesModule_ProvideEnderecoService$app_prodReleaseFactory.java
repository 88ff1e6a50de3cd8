/*
 * Builds an EnderecoService on demand: get() asks the Backend provider for a Backend and passes it
 * to BackendServicesModule's provider method. The static helper can also be called directly with a
 * Backend already in hand. A null from the module is turned into an exception rather than handed
 * on.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.http.Backend;
import br.com.bb.oewallet.http.service.EnderecoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a EnderecoService. The only field is the provider, so results are not cached here.
 */
public final class BackendServicesModule_ProvideEnderecoService$app_prodReleaseFactory implements Factory<EnderecoService> {
    /**
     * Queried afresh on every get(), so any reuse of Backend instances depends on this provider
     * alone.
     */
    private final Provider<Backend> backendProvider;

    public BackendServicesModule_ProvideEnderecoService$app_prodReleaseFactory(Provider<Backend> backendProvider) {
        this.backendProvider = backendProvider;
    }

    @Override
    public EnderecoService get() {
        // Each call resolves Backend again and asks the module for a new result.
        return provideEnderecoService$app_prodRelease(backendProvider.get());
    }

    public static BackendServicesModule_ProvideEnderecoService$app_prodReleaseFactory create(Provider<Backend> backendProvider) {
        return new BackendServicesModule_ProvideEnderecoService$app_prodReleaseFactory(backendProvider);
    }

    public static EnderecoService provideEnderecoService$app_prodRelease(Backend backend) {
        // Dagger's checkNotNull throws NullPointerException with this message when the module
        // returns null, so callers never receive null.
        return Preconditions.checkNotNull(BackendServicesModule.provideEnderecoService$app_prodRelease(backend), "Cannot return null from a non-@Nullable @Provides method");
    }
}
