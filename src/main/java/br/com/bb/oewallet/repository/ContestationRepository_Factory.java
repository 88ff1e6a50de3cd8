/*
 * Supplies ContestationRepository objects: the factory keeps providers for ContestacaoService and
 * AppDispatchers, and get takes one value from each and hands both to newInstance, which runs the
 * constructor. The static create wraps a pair of providers in a new factory, and the static
 * newInstance builds the repository straight from concrete values.
 */
package br.com.bb.oewallet.repository;

import br.com.bb.oewallet.AppDispatchers;
import br.com.bb.oewallet.http.service.ContestacaoService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContestationRepository_Factory implements Factory<ContestationRepository> {
    private final Provider<ContestacaoService> serviceProvider;

    private final Provider<AppDispatchers> dispatchersProvider;

    public ContestationRepository_Factory(
            Provider<ContestacaoService> serviceProvider,
            Provider<AppDispatchers> dispatchersProvider) {
        this.serviceProvider = serviceProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public ContestationRepository get() {
        // Java evaluates arguments left to right, so the service provider is queried before the
        // dispatchers provider, and each call yields a separate repository.
        return newInstance(serviceProvider.get(), dispatchersProvider.get());
    }

    public static ContestationRepository_Factory create(Provider<ContestacaoService> serviceProvider, Provider<AppDispatchers> dispatchersProvider) {
        return new ContestationRepository_Factory(serviceProvider, dispatchersProvider);
    }

    /**
     * Uses no Provider at all, so the caller fully controls which instances are passed in.
     */
    public static ContestationRepository newInstance(ContestacaoService service, AppDispatchers dispatchers) {
        return new ContestationRepository(service, dispatchers);
    }
}
