/*
 * Creates LoginByCardViewModel for Dagger from providers of a ClientRepository, a CardLoginUseCase
 * and a Messages helper. Each get() asks all three providers and hands their values to
 * newInstance() in constructor order, so every call constructs a new view model. create() only
 * wraps the providers; newInstance() builds the view model for callers that already hold the three
 * objects.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.helper.Messages;
import br.com.bb.oewallet.repository.ClientRepository;
import br.com.bb.oewallet.usecase.CardLoginUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginByCardViewModel_Factory implements Factory<LoginByCardViewModel> {
  private final Provider<ClientRepository> clientRepositoryProvider;

  private final Provider<CardLoginUseCase> cardLoginUseCaseProvider;

  private final Provider<Messages> messagesProvider;

  public LoginByCardViewModel_Factory(Provider<ClientRepository> clientRepositoryProvider, Provider<CardLoginUseCase> cardLoginUseCaseProvider, Provider<Messages> messagesProvider) {
    this.clientRepositoryProvider = clientRepositoryProvider;
    this.cardLoginUseCaseProvider = cardLoginUseCaseProvider;
    this.messagesProvider = messagesProvider;
  }

  @Override
  public LoginByCardViewModel get() {
    // The order is repository, use case, then messages, matching LoginByCardViewModel's
    // constructor.
    return newInstance(clientRepositoryProvider.get(), cardLoginUseCaseProvider.get(), messagesProvider.get());
  }

  public static LoginByCardViewModel_Factory create(Provider<ClientRepository> clientRepositoryProvider, Provider<CardLoginUseCase> cardLoginUseCaseProvider, Provider<Messages> messagesProvider) {
    return new LoginByCardViewModel_Factory(clientRepositoryProvider, cardLoginUseCaseProvider, messagesProvider);
  }

  public static LoginByCardViewModel newInstance(ClientRepository clientRepository, CardLoginUseCase cardLoginUseCase, Messages messages) {
    return new LoginByCardViewModel(clientRepository, cardLoginUseCase, messages);
  }
}
