/*
 * Creates PurchaseRepository objects from a CompraService and the AppDispatchers. The constructor
 * stores both providers; get resolves them on each call and passes the results to newInstance,
 * which runs the constructor. create and newInstance are the static entry points for the factory
 * and the repository.
 */
package br.com.bb.oewallet.repository;

import br.com.bb.oewallet.AppDispatchers;
import br.com.bb.oewallet.http.service.CompraService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseRepository_Factory implements Factory<PurchaseRepository> {
    private final Provider<CompraService> compraServiceProvider;

    private final Provider<AppDispatchers> dispatchersProvider;

    public PurchaseRepository_Factory(
            Provider<CompraService> compraServiceProvider,
            Provider<AppDispatchers> dispatchersProvider) {
        this.compraServiceProvider = compraServiceProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public PurchaseRepository get() {
        // Both providers are queried per call, compra service first, so callers receive a new
        // repository every time.
        return newInstance(compraServiceProvider.get(), dispatchersProvider.get());
    }

    public static PurchaseRepository_Factory create(Provider<CompraService> compraServiceProvider, Provider<AppDispatchers> dispatchersProvider) {
        return new PurchaseRepository_Factory(compraServiceProvider, dispatchersProvider);
    }

    /**
     * Lets a caller build the repository from instances already in hand, with no Provider
     * involved.
     */
    public static PurchaseRepository newInstance(CompraService compraService, AppDispatchers dispatchers) {
        return new PurchaseRepository(compraService, dispatchers);
    }
}
