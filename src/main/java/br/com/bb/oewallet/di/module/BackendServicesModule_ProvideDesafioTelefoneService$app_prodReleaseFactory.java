/*
 * Builds a DesafioTelefoneService from a Backend: get asks backendProvider for a Backend and
 * passes it to the static provide method, which calls BackendServicesModule and rejects a null
 * result.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.http.Backend;
import br.com.bb.oewallet.http.service.DesafioTelefoneService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a DesafioTelefoneService. The only field is the provider, so results are not cached here.
 */
public final class BackendServicesModule_ProvideDesafioTelefoneService$app_prodReleaseFactory implements Factory<DesafioTelefoneService> {
    private final Provider<Backend> backendProvider;

    public BackendServicesModule_ProvideDesafioTelefoneService$app_prodReleaseFactory(Provider<Backend> backendProvider) {
        this.backendProvider = backendProvider;
    }

    @Override
    public DesafioTelefoneService get() {
        // The Backend is fetched again on each call, so whether calls share one Backend depends on
        // the provider given to the constructor.
        return provideDesafioTelefoneService$app_prodRelease(backendProvider.get());
    }

    public static BackendServicesModule_ProvideDesafioTelefoneService$app_prodReleaseFactory create(Provider<Backend> backendProvider) {
        // Same as calling the constructor; it takes no Backend yet, only the provider that get
        // will ask later.
        return new BackendServicesModule_ProvideDesafioTelefoneService$app_prodReleaseFactory(backendProvider);
    }

    public static DesafioTelefoneService provideDesafioTelefoneService$app_prodRelease(Backend backend) {
        // A null from the module raises a NullPointerException with this message instead of
        // reaching the caller.
        return Preconditions.checkNotNull(BackendServicesModule.provideDesafioTelefoneService$app_prodRelease(backend), "Cannot return null from a non-@Nullable @Provides method");
    }
}
