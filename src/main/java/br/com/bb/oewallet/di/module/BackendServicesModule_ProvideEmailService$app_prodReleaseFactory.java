/*
 * Builds an EmailService from a Backend: get asks backendProvider for a Backend and passes it to
 * the static provide method, which calls BackendServicesModule and rejects a null result.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.http.Backend;
import br.com.bb.oewallet.http.service.EmailService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a EmailService. The only field is the provider, so results are not cached here.
 */
public final class BackendServicesModule_ProvideEmailService$app_prodReleaseFactory implements Factory<EmailService> {
    private final Provider<Backend> backendProvider;

    public BackendServicesModule_ProvideEmailService$app_prodReleaseFactory(Provider<Backend> backendProvider) {
        this.backendProvider = backendProvider;
    }

    @Override
    public EmailService get() {
        // The Backend is fetched again on each call, so whether calls share one Backend depends on
        // the provider passed in.
        return provideEmailService$app_prodRelease(backendProvider.get());
    }

    public static BackendServicesModule_ProvideEmailService$app_prodReleaseFactory create(Provider<Backend> backendProvider) {
        return new BackendServicesModule_ProvideEmailService$app_prodReleaseFactory(backendProvider);
    }

    public static EmailService provideEmailService$app_prodRelease(Backend backend) {
        // A null from the module raises a NullPointerException with this message instead of
        // reaching the caller.
        return Preconditions.checkNotNull(BackendServicesModule.provideEmailService$app_prodRelease(backend), "Cannot return null from a non-@Nullable @Provides method");
    }
}
