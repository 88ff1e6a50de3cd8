/*
 * Creates RequestAdditionalCardViewModel objects. Each get() resolves a card repository,
 * AppDispatchers and Messages, builds the view model through newInstance in that order, and then
 * sets a ClientRepository on it with BaseViewModel_MembersInjector. The factory keeps only
 * providers, so it holds no view model state between calls and every get() returns a new instance.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.AppDispatchers;
import br.com.bb.oewallet.helper.Messages;
import br.com.bb.oewallet.repository.CardRepository;
import br.com.bb.oewallet.repository.ClientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequestAdditionalCardViewModel_Factory implements Factory<RequestAdditionalCardViewModel> {
  private final Provider<CardRepository> repoProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<Messages> messagesProvider;

  private final Provider<ClientRepository> clientRepoProvider;

  public RequestAdditionalCardViewModel_Factory(Provider<CardRepository> repoProvider,
      Provider<AppDispatchers> dispatchersProvider, Provider<Messages> messagesProvider,
      Provider<ClientRepository> clientRepoProvider) {
    this.repoProvider = repoProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.messagesProvider = messagesProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public RequestAdditionalCardViewModel get() {
    // Dispatchers come before messages here, matching the constructor; the factory's own
    // constructor takes its providers in the same order.
    RequestAdditionalCardViewModel instance = newInstance(repoProvider.get(), dispatchersProvider.get(), messagesProvider.get());
    BaseViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  // Equivalent to calling the constructor.
  public static RequestAdditionalCardViewModel_Factory create(
      Provider<CardRepository> repoProvider, Provider<AppDispatchers> dispatchersProvider,
      Provider<Messages> messagesProvider, Provider<ClientRepository> clientRepoProvider) {
    return new RequestAdditionalCardViewModel_Factory(repoProvider, dispatchersProvider, messagesProvider, clientRepoProvider);
  }

  // Leaves the client repository unset by this class; get() adds it only after this returns.
  public static RequestAdditionalCardViewModel newInstance(CardRepository repo,
      AppDispatchers dispatchers, Messages messages) {
    return new RequestAdditionalCardViewModel(repo, dispatchers, messages);
  }
}
