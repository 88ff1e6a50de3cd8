/*
 * Wires an EmailService and the AppDispatchers into EmailRepository. The factory stores one
 * provider for each; get resolves both and hands them to newInstance, and the static create builds
 * a factory from a pair of providers.
 */
package br.com.bb.oewallet.repository;

import br.com.bb.oewallet.AppDispatchers;
import br.com.bb.oewallet.http.service.EmailService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailRepository_Factory implements Factory<EmailRepository> {
    private final Provider<EmailService> emailServiceProvider;

    private final Provider<AppDispatchers> dispatchersProvider;

    public EmailRepository_Factory(Provider<EmailService> emailServiceProvider,
            Provider<AppDispatchers> dispatchersProvider) {
        this.emailServiceProvider = emailServiceProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public EmailRepository get() {
        // Both providers are called on every invocation in argument order, email service first, so
        // each result is a separate EmailRepository.
        return newInstance(emailServiceProvider.get(), dispatchersProvider.get());
    }

    public static EmailRepository_Factory create(Provider<EmailService> emailServiceProvider, Provider<AppDispatchers> dispatchersProvider) {
        return new EmailRepository_Factory(emailServiceProvider, dispatchersProvider);
    }

    /**
     * Builds the repository from values the caller already holds, with no Provider involved.
     */
    public static EmailRepository newInstance(EmailService emailService, AppDispatchers dispatchers) {
        return new EmailRepository(emailService, dispatchers);
    }
}
