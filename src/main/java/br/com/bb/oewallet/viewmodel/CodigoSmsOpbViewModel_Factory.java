/*
 * Builds CodigoSmsOpbViewModel. newInstance passes a client repository, DesafioTelefoneService and
 * dispatchers to the constructor, then get() assigns the clientRepo field through
 * BaseViewModel_MembersInjector. Unlike the factories that use
 * CoroutineScopeViewModel_MembersInjector, this one needs the view model to be a BaseViewModel,
 * since that is the type the injector takes.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.AppDispatchers;
import br.com.bb.oewallet.http.service.DesafioTelefoneService;
import br.com.bb.oewallet.repository.ClientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see CodigoSmsOpbViewModel
 */
public final class CodigoSmsOpbViewModel_Factory implements Factory<CodigoSmsOpbViewModel> {
  private final Provider<ClientRepository> repositoryProvider;

  private final Provider<DesafioTelefoneService> desafioTelefoneServiceProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<ClientRepository> clientRepoProvider;

  public CodigoSmsOpbViewModel_Factory(Provider<ClientRepository> repositoryProvider,
      Provider<DesafioTelefoneService> desafioTelefoneServiceProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<ClientRepository> clientRepoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.desafioTelefoneServiceProvider = desafioTelefoneServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public CodigoSmsOpbViewModel get() {
    CodigoSmsOpbViewModel instance = newInstance(repositoryProvider.get(), desafioTelefoneServiceProvider.get(), dispatchersProvider.get());
    // Writes instance.clientRepo directly after construction. The constructor's repository
    // argument and this field come from two different providers, so they are the same object only
    // if the binding returns a shared one.
    BaseViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static CodigoSmsOpbViewModel_Factory create(
      Provider<ClientRepository> repositoryProvider,
      Provider<DesafioTelefoneService> desafioTelefoneServiceProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<ClientRepository> clientRepoProvider) {
    return new CodigoSmsOpbViewModel_Factory(repositoryProvider, desafioTelefoneServiceProvider, dispatchersProvider, clientRepoProvider);
  }

  /**
   * Callers using only this method get a view model whose clientRepo field is not assigned by this
   * factory.
   */
  public static CodigoSmsOpbViewModel newInstance(ClientRepository repository,
      DesafioTelefoneService desafioTelefoneService, AppDispatchers dispatchers) {
    return new CodigoSmsOpbViewModel(repository, desafioTelefoneService, dispatchers);
  }
}
