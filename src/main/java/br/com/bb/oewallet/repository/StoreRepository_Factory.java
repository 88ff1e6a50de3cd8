/*
 * Assembles StoreRepository from three services (LojaService, MascaraService, ImagemService) and
 * the AppDispatchers. The constructor stores four providers without calling them. get resolves all
 * four in declaration order on each call and passes them to newInstance, which invokes the
 * repository constructor. The static create builds a factory from the same four providers, and
 * newInstance works without any.
 */
package br.com.bb.oewallet.repository;

import br.com.bb.oewallet.AppDispatchers;
import br.com.bb.oewallet.http.service.ImagemService;
import br.com.bb.oewallet.http.service.LojaService;
import br.com.bb.oewallet.http.service.MascaraService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreRepository_Factory implements Factory<StoreRepository> {
    /**
     * The first of four providers; all are final and set only in the constructor.
     */
    private final Provider<LojaService> lojaServiceProvider;

    private final Provider<MascaraService> mascaraServiceProvider;

    private final Provider<ImagemService> imagemServiceProvider;

    private final Provider<AppDispatchers> dispatchersProvider;

    /**
     * The parameter order here must match create and the field assignments below, since every
     * parameter is a differently typed Provider.
     */
    public StoreRepository_Factory(
            Provider<LojaService> lojaServiceProvider,
            Provider<MascaraService> mascaraServiceProvider,
            Provider<ImagemService> imagemServiceProvider,
            Provider<AppDispatchers> dispatchersProvider) {
        this.lojaServiceProvider = lojaServiceProvider;
        this.mascaraServiceProvider = mascaraServiceProvider;
        this.imagemServiceProvider = imagemServiceProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public StoreRepository get() {
        // The four providers are evaluated left to right: loja, mascara, imagem, dispatchers. If
        // any provider throws, the providers after it are not called and no repository is built;
        // otherwise each call returns a new StoreRepository.
        return newInstance(lojaServiceProvider.get(), mascaraServiceProvider.get(), imagemServiceProvider.get(), dispatchersProvider.get());
    }

    public static StoreRepository_Factory create(Provider<LojaService> lojaServiceProvider, Provider<MascaraService> mascaraServiceProvider, Provider<ImagemService> imagemServiceProvider, Provider<AppDispatchers> dispatchersProvider) {
        return new StoreRepository_Factory(lojaServiceProvider, mascaraServiceProvider, imagemServiceProvider, dispatchersProvider);
    }

    /**
     * Arguments follow the StoreRepository constructor order, with dispatchers last.
     */
    public static StoreRepository newInstance(LojaService lojaService, MascaraService mascaraService, ImagemService imagemService, AppDispatchers dispatchers) {
        return new StoreRepository(lojaService, mascaraService, imagemService, dispatchers);
    }
}
