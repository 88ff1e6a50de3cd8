/*
 * Builds OpenBankingRepository objects from a TransbordoService and the AppDispatchers. The
 * factory keeps a provider for each; get draws one value from both and hands them to newInstance,
 * which invokes the repository constructor. create builds the factory from providers, and
 * newInstance skips providers altogether.
 */
package br.com.bb.oewallet.repository;

import br.com.bb.oewallet.AppDispatchers;
import br.com.bb.oewallet.http.service.TransbordoService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenBankingRepository_Factory implements Factory<OpenBankingRepository> {
    private final Provider<TransbordoService> transbordoServiceProvider;

    private final Provider<AppDispatchers> dispatchersProvider;

    public OpenBankingRepository_Factory(
            Provider<TransbordoService> transbordoServiceProvider,
            Provider<AppDispatchers> dispatchersProvider) {
        this.transbordoServiceProvider = transbordoServiceProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public OpenBankingRepository get() {
        // Nothing is cached here: each call re-queries both providers, transbordo service first,
        // and returns a new OpenBankingRepository.
        return newInstance(transbordoServiceProvider.get(), dispatchersProvider.get());
    }

    public static OpenBankingRepository_Factory create(Provider<TransbordoService> transbordoServiceProvider, Provider<AppDispatchers> dispatchersProvider) {
        return new OpenBankingRepository_Factory(transbordoServiceProvider, dispatchersProvider);
    }

    /**
     * The dependencies go straight to the constructor in the order it declares them.
     */
    public static OpenBankingRepository newInstance(TransbordoService transbordoService, AppDispatchers dispatchers) {
        return new OpenBankingRepository(transbordoService, dispatchers);
    }
}
