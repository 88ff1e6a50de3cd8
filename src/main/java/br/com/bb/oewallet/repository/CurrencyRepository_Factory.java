/*
 * Creates CurrencyRepository objects from an Android Context and the AppDispatchers, both held as
 * providers. get resolves each provider once per call, and newInstance passes the results to the
 * constructor.
 */
package br.com.bb.oewallet.repository;

import android.content.Context;

import br.com.bb.oewallet.AppDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrencyRepository_Factory implements Factory<CurrencyRepository> {
    /**
     * Whatever Context this provider returns is handed to every repository that get builds.
     */
    private final Provider<Context> contextProvider;

    private final Provider<AppDispatchers> dispatchersProvider;

    public CurrencyRepository_Factory(Provider<Context> contextProvider,
            Provider<AppDispatchers> dispatchersProvider) {
        this.contextProvider = contextProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public CurrencyRepository get() {
        // Context is resolved before dispatchers, and a fresh repository is returned on each call.
        return newInstance(contextProvider.get(), dispatchersProvider.get());
    }

    public static CurrencyRepository_Factory create(Provider<Context> contextProvider, Provider<AppDispatchers> dispatchersProvider) {
        return new CurrencyRepository_Factory(contextProvider, dispatchersProvider);
    }

    public static CurrencyRepository newInstance(Context context, AppDispatchers dispatchers) {
        return new CurrencyRepository(context, dispatchers);
    }
}
