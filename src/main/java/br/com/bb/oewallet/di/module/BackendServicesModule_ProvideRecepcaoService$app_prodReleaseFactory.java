/*
 * Supplies RecepcaoService to the Dagger graph. get() fetches a Backend from the injected provider
 * and forwards it to the static module method, and a null result is turned into an exception.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.http.Backend;
import br.com.bb.oewallet.http.service.RecepcaoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackendServicesModule_ProvideRecepcaoService$app_prodReleaseFactory implements Factory<RecepcaoService> {
    /**
     * Read on every get(); nothing is cached, so each call reaches the module method again.
     */
    private final Provider<Backend> backendProvider;

    public BackendServicesModule_ProvideRecepcaoService$app_prodReleaseFactory(Provider<Backend> backendProvider) {
        this.backendProvider = backendProvider;
    }

    @Override
    public RecepcaoService get() {
        return provideRecepcaoService$app_prodRelease(backendProvider.get());
    }

    public static BackendServicesModule_ProvideRecepcaoService$app_prodReleaseFactory create(Provider<Backend> backendProvider) {
        return new BackendServicesModule_ProvideRecepcaoService$app_prodReleaseFactory(backendProvider);
    }

    /**
     * Works without a factory instance; Preconditions.checkNotNull throws NullPointerException if
     * the module yields null.
     */
    public static RecepcaoService provideRecepcaoService$app_prodRelease(Backend backend) {
        return Preconditions.checkNotNull(BackendServicesModule.provideRecepcaoService$app_prodRelease(backend), "Cannot return null from a non-@Nullable @Provides method");
    }
}
