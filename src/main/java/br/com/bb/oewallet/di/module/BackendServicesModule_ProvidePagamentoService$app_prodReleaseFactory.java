/*
 * Supplies PagamentoService to the Dagger graph. get() takes a Backend from the injected provider
 * and passes it to the static module method, which throws if the module returns null.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.http.Backend;
import br.com.bb.oewallet.http.service.PagamentoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackendServicesModule_ProvidePagamentoService$app_prodReleaseFactory implements Factory<PagamentoService> {
    /**
     * Queried on every get(); this class caches nothing, so each call runs the module method
     * again.
     */
    private final Provider<Backend> backendProvider;

    public BackendServicesModule_ProvidePagamentoService$app_prodReleaseFactory(Provider<Backend> backendProvider) {
        this.backendProvider = backendProvider;
    }

    @Override
    public PagamentoService get() {
        return providePagamentoService$app_prodRelease(backendProvider.get());
    }

    public static BackendServicesModule_ProvidePagamentoService$app_prodReleaseFactory create(Provider<Backend> backendProvider) {
        return new BackendServicesModule_ProvidePagamentoService$app_prodReleaseFactory(backendProvider);
    }

    /**
     * Callable without a factory instance; Preconditions.checkNotNull throws NullPointerException
     * with the given message on a null result.
     */
    public static PagamentoService providePagamentoService$app_prodRelease(Backend backend) {
        return Preconditions.checkNotNull(BackendServicesModule.providePagamentoService$app_prodRelease(backend), "Cannot return null from a non-@Nullable @Provides method");
    }
}
