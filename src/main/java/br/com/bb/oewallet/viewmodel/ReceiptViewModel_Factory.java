/*
 * Creates ReceiptViewModel objects from five providers. get() pulls a card repository, a currency
 * repository, Messages and AppDispatchers in that order and passes them to the constructor through
 * newInstance, then injects a ClientRepository into the finished object with
 * BaseViewModel_MembersInjector. Each call to get() yields a new view model and calls every
 * provider's get() once.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.AppDispatchers;
import br.com.bb.oewallet.helper.Messages;
import br.com.bb.oewallet.repository.CardRepository;
import br.com.bb.oewallet.repository.ClientRepository;
import br.com.bb.oewallet.repository.CurrencyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReceiptViewModel_Factory implements Factory<ReceiptViewModel> {
  private final Provider<CardRepository> cardRepositoryProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<Messages> messagesProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<ClientRepository> clientRepoProvider;

  public ReceiptViewModel_Factory(Provider<CardRepository> cardRepositoryProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<Messages> messagesProvider, Provider<AppDispatchers> dispatchersProvider,
      Provider<ClientRepository> clientRepoProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.messagesProvider = messagesProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public ReceiptViewModel get() {
    // The arguments follow the constructor's order: card repository, currency repository,
    // messages, dispatchers.
    ReceiptViewModel instance = newInstance(cardRepositoryProvider.get(), currencyRepositoryProvider.get(), messagesProvider.get(), dispatchersProvider.get());
    BaseViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  // Static counterpart of the constructor; it takes the same five providers in the same order and
  // leaves them unresolved until get() runs.
  public static ReceiptViewModel_Factory create(
      Provider<CardRepository> cardRepositoryProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<Messages> messagesProvider, Provider<AppDispatchers> dispatchersProvider,
      Provider<ClientRepository> clientRepoProvider) {
    return new ReceiptViewModel_Factory(cardRepositoryProvider, currencyRepositoryProvider, messagesProvider, dispatchersProvider, clientRepoProvider);
  }

  // Builds from already resolved values and leaves client repository injection to the caller,
  // which get() does on its next step.
  public static ReceiptViewModel newInstance(CardRepository cardRepository,
      CurrencyRepository currencyRepository, Messages messages, AppDispatchers dispatchers) {
    return new ReceiptViewModel(cardRepository, currencyRepository, messages, dispatchers);
  }
}
