/*
 * Produces QRCodeRepository objects from a QRCodeService and the AppDispatchers. The factory holds
 * providers for both; get pulls a value from each and hands them to newInstance. The static create
 * gives an alternative to calling the constructor.
 */
package br.com.bb.oewallet.repository;

import br.com.bb.oewallet.AppDispatchers;
import br.com.bb.oewallet.http.service.QRCodeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QRCodeRepository_Factory implements Factory<QRCodeRepository> {
    private final Provider<QRCodeService> qrCodeServiceProvider;

    private final Provider<AppDispatchers> dispatchersProvider;

    /**
     * Does not invoke either provider, so building the factory has no side effects on its
     * dependencies.
     */
    public QRCodeRepository_Factory(Provider<QRCodeService> qrCodeServiceProvider,
            Provider<AppDispatchers> dispatchersProvider) {
        this.qrCodeServiceProvider = qrCodeServiceProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public QRCodeRepository get() {
        // The service provider is called first, then the dispatchers provider, and a new
        // repository is constructed each call.
        return newInstance(qrCodeServiceProvider.get(), dispatchersProvider.get());
    }

    public static QRCodeRepository_Factory create(Provider<QRCodeService> qrCodeServiceProvider, Provider<AppDispatchers> dispatchersProvider) {
        return new QRCodeRepository_Factory(qrCodeServiceProvider, dispatchersProvider);
    }

    /**
     * Passes the two values straight to the QRCodeRepository constructor in its declared order.
     */
    public static QRCodeRepository newInstance(QRCodeService qrCodeService, AppDispatchers dispatchers) {
        return new QRCodeRepository(qrCodeService, dispatchers);
    }
}
