/*
 * Supplies LiberarAppRepository objects built from a LoginService and the AppDispatchers. get asks
 * each stored provider for a value and forwards both to newInstance. The static create wraps the
 * providers in a new factory, and newInstance constructs the repository from concrete values.
 */
package br.com.bb.oewallet.repository;

import br.com.bb.oewallet.AppDispatchers;
import br.com.bb.oewallet.http.service.LoginService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiberarAppRepository_Factory implements Factory<LiberarAppRepository> {
    private final Provider<LoginService> loginServiceProvider;

    private final Provider<AppDispatchers> dispatchersProvider;

    public LiberarAppRepository_Factory(
            Provider<LoginService> loginServiceProvider,
            Provider<AppDispatchers> dispatchersProvider) {
        this.loginServiceProvider = loginServiceProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public LiberarAppRepository get() {
        // Providers are resolved on every call, login service first, and a new repository is
        // returned each time.
        return newInstance(loginServiceProvider.get(), dispatchersProvider.get());
    }

    public static LiberarAppRepository_Factory create(Provider<LoginService> loginServiceProvider, Provider<AppDispatchers> dispatchersProvider) {
        return new LiberarAppRepository_Factory(loginServiceProvider, dispatchersProvider);
    }

    /**
     * Takes dependencies directly, so it can run without any Provider.
     */
    public static LiberarAppRepository newInstance(LoginService loginService, AppDispatchers dispatchers) {
        return new LiberarAppRepository(loginService, dispatchers);
    }
}
