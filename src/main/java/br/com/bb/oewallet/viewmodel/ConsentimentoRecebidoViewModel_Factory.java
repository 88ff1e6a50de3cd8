/*
 * Produces ConsentimentoRecebidoViewModel from a TransbordoService, a RecepcaoService and
 * dispatchers, which newInstance passes to the constructor in that order. get() then assigns the
 * clientRepo field with BaseViewModel_MembersInjector, which compiles only because the view model
 * is a BaseViewModel. The constructor or create() stores the four providers once, and get() reads
 * them again on each call.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.AppDispatchers;
import br.com.bb.oewallet.http.service.RecepcaoService;
import br.com.bb.oewallet.http.service.TransbordoService;
import br.com.bb.oewallet.repository.ClientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsentimentoRecebidoViewModel_Factory implements Factory<ConsentimentoRecebidoViewModel> {
  private final Provider<TransbordoService> transbordoServiceProvider;

  private final Provider<RecepcaoService> recepcaoServiceProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Feeds only the field assignment in get(); the view model's constructor receives no client
   * repository.
   */
  private final Provider<ClientRepository> clientRepoProvider;

  public ConsentimentoRecebidoViewModel_Factory(
      Provider<TransbordoService> transbordoServiceProvider,
      Provider<RecepcaoService> recepcaoServiceProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<ClientRepository> clientRepoProvider) {
    this.transbordoServiceProvider = transbordoServiceProvider;
    this.recepcaoServiceProvider = recepcaoServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public ConsentimentoRecebidoViewModel get() {
    ConsentimentoRecebidoViewModel instance = newInstance(transbordoServiceProvider.get(), recepcaoServiceProvider.get(), dispatchersProvider.get());
    // The field is written after construction, so the value assigned here is not available while
    // the constructor runs.
    BaseViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static ConsentimentoRecebidoViewModel_Factory create(
      Provider<TransbordoService> transbordoServiceProvider,
      Provider<RecepcaoService> recepcaoServiceProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<ClientRepository> clientRepoProvider) {
    return new ConsentimentoRecebidoViewModel_Factory(transbordoServiceProvider, recepcaoServiceProvider, dispatchersProvider, clientRepoProvider);
  }

  /**
   * Skips the clientRepo assignment that get() performs.
   */
  public static ConsentimentoRecebidoViewModel newInstance(
      TransbordoService transbordoService, RecepcaoService recepcaoService,
      AppDispatchers dispatchers) {
    return new ConsentimentoRecebidoViewModel(transbordoService, recepcaoService, dispatchers);
  }
}
