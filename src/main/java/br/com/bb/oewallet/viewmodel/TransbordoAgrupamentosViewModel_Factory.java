/*
 * Builds TransbordoAgrupamentosViewModel objects for Dagger from four providers. Each get() call
 * passes an OpenBankingRepository, Messages and AppDispatchers to the constructor. It then sets
 * the client repository through BaseViewModel_MembersInjector, not the coroutine-scope injector
 * used elsewhere. The static create() and newInstance() offer the same wiring without a component.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.AppDispatchers;
import br.com.bb.oewallet.helper.Messages;
import br.com.bb.oewallet.repository.ClientRepository;
import br.com.bb.oewallet.repository.OpenBankingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransbordoAgrupamentosViewModel_Factory implements Factory<TransbordoAgrupamentosViewModel> {
  private final Provider<OpenBankingRepository> openBakingRepositoryProvider;

  private final Provider<Messages> messagesProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Used only after construction for member injection, never as a constructor argument.
   */
  private final Provider<ClientRepository> clientRepoProvider;

  public TransbordoAgrupamentosViewModel_Factory(
      Provider<OpenBankingRepository> openBakingRepositoryProvider,
      Provider<Messages> messagesProvider, Provider<AppDispatchers> dispatchersProvider,
      Provider<ClientRepository> clientRepoProvider) {
    this.openBakingRepositoryProvider = openBakingRepositoryProvider;
    this.messagesProvider = messagesProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public TransbordoAgrupamentosViewModel get() {
    // The three constructor providers are each queried once per call, in argument order.
    TransbordoAgrupamentosViewModel instance = newInstance(openBakingRepositoryProvider.get(), messagesProvider.get(), dispatchersProvider.get());
    // Runs after the constructor returns, so any constructor logic sees this value unset.
    BaseViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static TransbordoAgrupamentosViewModel_Factory create(
      Provider<OpenBankingRepository> openBakingRepositoryProvider,
      Provider<Messages> messagesProvider, Provider<AppDispatchers> dispatchersProvider,
      Provider<ClientRepository> clientRepoProvider) {
    return new TransbordoAgrupamentosViewModel_Factory(openBakingRepositoryProvider, messagesProvider, dispatchersProvider, clientRepoProvider);
  }

  /**
   * Omits the client repository; callers that use this directly must inject it themselves.
   */
  public static TransbordoAgrupamentosViewModel newInstance(
      OpenBankingRepository openBakingRepository, Messages messages, AppDispatchers dispatchers) {
    return new TransbordoAgrupamentosViewModel(openBakingRepository, messages, dispatchers);
  }
}
