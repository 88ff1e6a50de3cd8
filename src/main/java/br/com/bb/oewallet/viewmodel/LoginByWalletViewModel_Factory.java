/*
 * Creates LoginByWalletViewModel for Dagger from four providers: an Android Context, a
 * ClientRepository, FirebaseAnalytics and a Messages helper. Each get() asks every provider and
 * passes their values to newInstance() in that order, which constructs a new view model, so the
 * Context the view model receives is whatever the bound provider returns at that moment. create()
 * only wraps the providers, and newInstance() builds the view model from objects a caller already
 * holds.
 */
package br.com.bb.oewallet.viewmodel;

import android.content.Context;

import br.com.bb.oewallet.helper.Messages;
import br.com.bb.oewallet.repository.ClientRepository;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginByWalletViewModel_Factory implements Factory<LoginByWalletViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ClientRepository> repositoryProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<Messages> messagesProvider;

  public LoginByWalletViewModel_Factory(Provider<Context> contextProvider, Provider<ClientRepository> repositoryProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<Messages> messagesProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.messagesProvider = messagesProvider;
  }

  @Override
  public LoginByWalletViewModel get() {
    // The Context comes first here, ahead of the repository, analytics and messages, matching the
    // constructor.
    return newInstance(contextProvider.get(), repositoryProvider.get(), firebaseAnalyticsProvider.get(), messagesProvider.get());
  }

  public static LoginByWalletViewModel_Factory create(Provider<Context> contextProvider, Provider<ClientRepository> repositoryProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<Messages> messagesProvider) {
    return new LoginByWalletViewModel_Factory(contextProvider, repositoryProvider, firebaseAnalyticsProvider, messagesProvider);
  }

  public static LoginByWalletViewModel newInstance(Context context, ClientRepository repository, FirebaseAnalytics firebaseAnalytics, Messages messages) {
    return new LoginByWalletViewModel(context, repository, firebaseAnalytics, messages);
  }
}
