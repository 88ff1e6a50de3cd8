/*
 * Supplies PaymentRepository objects from a PagamentoService and the AppDispatchers held as
 * providers. get resolves both providers and forwards them to newInstance. The static create
 * builds a factory from the two providers.
 */
package br.com.bb.oewallet.repository;

import br.com.bb.oewallet.AppDispatchers;
import br.com.bb.oewallet.http.service.PagamentoService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentRepository_Factory implements Factory<PaymentRepository> {
    private final Provider<PagamentoService> pagamentoServiceProvider;

    private final Provider<AppDispatchers> dispatchersProvider;

    /**
     * Stores the providers only; neither is called until get runs.
     */
    public PaymentRepository_Factory(Provider<PagamentoService> pagamentoServiceProvider,
            Provider<AppDispatchers> dispatchersProvider) {
        this.pagamentoServiceProvider = pagamentoServiceProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public PaymentRepository get() {
        // pagamentoServiceProvider is called before dispatchersProvider, and each invocation
        // returns a distinct repository.
        return newInstance(pagamentoServiceProvider.get(), dispatchersProvider.get());
    }

    public static PaymentRepository_Factory create(Provider<PagamentoService> pagamentoServiceProvider, Provider<AppDispatchers> dispatchersProvider) {
        return new PaymentRepository_Factory(pagamentoServiceProvider, dispatchersProvider);
    }

    /**
     * Builds a PaymentRepository directly, with no Provider in between.
     */
    public static PaymentRepository newInstance(PagamentoService pagamentoService, AppDispatchers dispatchers) {
        return new PaymentRepository(pagamentoService, dispatchers);
    }
}
