/*
 * Supplies TransbordoService to the Dagger graph. get() asks the injected provider for a Backend
 * and hands it to the static module method, which throws rather than return null from the module.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.http.Backend;
import br.com.bb.oewallet.http.service.TransbordoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackendServicesModule_ProvideTransbordoService$app_prodReleaseFactory implements Factory<TransbordoService> {
    /**
     * Resolved on every get(); no service instance is kept, so each call goes back to the module
     * method.
     */
    private final Provider<Backend> backendProvider;

    public BackendServicesModule_ProvideTransbordoService$app_prodReleaseFactory(Provider<Backend> backendProvider) {
        this.backendProvider = backendProvider;
    }

    @Override
    public TransbordoService get() {
        return provideTransbordoService$app_prodRelease(backendProvider.get());
    }

    public static BackendServicesModule_ProvideTransbordoService$app_prodReleaseFactory create(Provider<Backend> backendProvider) {
        return new BackendServicesModule_ProvideTransbordoService$app_prodReleaseFactory(backendProvider);
    }

    /**
     * Usable without constructing the factory; a null module result becomes a NullPointerException
     * with the message shown.
     */
    public static TransbordoService provideTransbordoService$app_prodRelease(Backend backend) {
        return Preconditions.checkNotNull(BackendServicesModule.provideTransbordoService$app_prodRelease(backend), "Cannot return null from a non-@Nullable @Provides method");
    }
}
