/*
 * Produces CuponeiraRepository objects from three providers: a CuponeiraService, the
 * ClientPreferences and the AppDispatchers. The constructor only stores the providers, and get
 * resolves all three on each call before newInstance builds the repository. The static create and
 * newInstance give ways to build the factory or the repository without calling the constructors
 * directly.
 */
package br.com.bb.oewallet.repository;

import br.com.bb.oewallet.AppDispatchers;
import br.com.bb.oewallet.http.service.CuponeiraService;
import br.com.bb.oewallet.preference.ClientPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CuponeiraRepository_Factory implements Factory<CuponeiraRepository> {
    private final Provider<CuponeiraService> cuponeiraServiceProvider;

    private final Provider<ClientPreferences> clientPreferencesProvider;

    private final Provider<AppDispatchers> dispatchersProvider;

    /**
     * No provider is called here, so building the factory does not require its dependencies to be
     * available yet.
     */
    public CuponeiraRepository_Factory(
            Provider<CuponeiraService> cuponeiraServiceProvider,
            Provider<ClientPreferences> clientPreferencesProvider,
            Provider<AppDispatchers> dispatchersProvider) {
        this.cuponeiraServiceProvider = cuponeiraServiceProvider;
        this.clientPreferencesProvider = clientPreferencesProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public CuponeiraRepository get() {
        // The providers are called in parameter order: service, then preferences, then
        // dispatchers. If one throws, the repository is not built and the later providers are not
        // reached.
        return newInstance(cuponeiraServiceProvider.get(), clientPreferencesProvider.get(), dispatchersProvider.get());
    }

    public static CuponeiraRepository_Factory create(Provider<CuponeiraService> cuponeiraServiceProvider, Provider<ClientPreferences> clientPreferencesProvider, Provider<AppDispatchers> dispatchersProvider) {
        return new CuponeiraRepository_Factory(cuponeiraServiceProvider, clientPreferencesProvider, dispatchersProvider);
    }

    /**
     * Argument order must match the CuponeiraRepository constructor, which takes the service first
     * and the dispatchers last.
     */
    public static CuponeiraRepository newInstance(CuponeiraService cuponeiraService, ClientPreferences clientPreferences, AppDispatchers dispatchers) {
        return new CuponeiraRepository(cuponeiraService, clientPreferences, dispatchers);
    }
}
