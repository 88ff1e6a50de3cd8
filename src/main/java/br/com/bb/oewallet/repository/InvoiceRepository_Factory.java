/*
 * Assembles InvoiceRepository from a FaturaService, a BoletoService and the AppDispatchers. The
 * constructor stores the three providers without calling them. get resolves them in declaration
 * order on each call and passes the values to newInstance, which runs the repository constructor.
 * create is a static shortcut for building the factory.
 */
package br.com.bb.oewallet.repository;

import br.com.bb.oewallet.AppDispatchers;
import br.com.bb.oewallet.http.service.BoletoService;
import br.com.bb.oewallet.http.service.FaturaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceRepository_Factory implements Factory<InvoiceRepository> {
    /**
     * The two service providers have distinct types, so they cannot be swapped by mistake at
     * compile time.
     */
    private final Provider<FaturaService> faturaServiceProvider;

    private final Provider<BoletoService> boletoServiceProvider;

    private final Provider<AppDispatchers> dispatchersProvider;

    public InvoiceRepository_Factory(
            Provider<FaturaService> faturaServiceProvider,
            Provider<BoletoService> boletoServiceProvider,
            Provider<AppDispatchers> dispatchersProvider) {
        this.faturaServiceProvider = faturaServiceProvider;
        this.boletoServiceProvider = boletoServiceProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public InvoiceRepository get() {
        // Each call resolves all three providers and constructs a new repository. An exception
        // from any provider propagates before construction.
        return newInstance(faturaServiceProvider.get(), boletoServiceProvider.get(), dispatchersProvider.get());
    }

    public static InvoiceRepository_Factory create(Provider<FaturaService> faturaServiceProvider, Provider<BoletoService> boletoServiceProvider, Provider<AppDispatchers> dispatchersProvider) {
        return new InvoiceRepository_Factory(faturaServiceProvider, boletoServiceProvider, dispatchersProvider);
    }

    /**
     * Parameter order follows the InvoiceRepository constructor: fatura service, boleto service,
     * dispatchers.
     */
    public static InvoiceRepository newInstance(FaturaService faturaService, BoletoService boletoService, AppDispatchers dispatchers) {
        return new InvoiceRepository(faturaService, boletoService, dispatchers);
    }
}
