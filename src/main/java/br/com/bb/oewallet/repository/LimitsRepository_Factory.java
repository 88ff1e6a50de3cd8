/*
 * Produces LimitsRepository objects from a LimitesService and the AppDispatchers. The factory
 * holds one provider for each; get resolves both per call and passes them to newInstance, which
 * calls the constructor. create is the static way to build the factory.
 */
package br.com.bb.oewallet.repository;

import br.com.bb.oewallet.AppDispatchers;
import br.com.bb.oewallet.http.service.LimitesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LimitsRepository_Factory implements Factory<LimitsRepository> {
    private final Provider<LimitesService> limitesServiceProvider;

    private final Provider<AppDispatchers> dispatchersProvider;

    /**
     * Keeps the providers unresolved, so dependencies are looked up only when a repository is
     * requested.
     */
    public LimitsRepository_Factory(Provider<LimitesService> limitesServiceProvider,
            Provider<AppDispatchers> dispatchersProvider) {
        this.limitesServiceProvider = limitesServiceProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public LimitsRepository get() {
        // Argument evaluation order means limitesServiceProvider is queried before
        // dispatchersProvider, and every call constructs a separate repository.
        return newInstance(limitesServiceProvider.get(), dispatchersProvider.get());
    }

    public static LimitsRepository_Factory create(Provider<LimitesService> limitesServiceProvider, Provider<AppDispatchers> dispatchersProvider) {
        return new LimitsRepository_Factory(limitesServiceProvider, dispatchersProvider);
    }

    public static LimitsRepository newInstance(LimitesService limitesService, AppDispatchers dispatchers) {
        return new LimitsRepository(limitesService, dispatchers);
    }
}
