/*
 * Creates HomeViewModel for Dagger from providers of a ClientRepository, FirebaseAnalytics and
 * AppDispatchers. Every get() asks all three providers and passes their values to newInstance() in
 * that order, which constructs a new view model; create() merely wraps the providers, and
 * newInstance() also serves callers that already hold the three objects.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.AppDispatchers;
import br.com.bb.oewallet.repository.ClientRepository;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<ClientRepository> repoProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public HomeViewModel_Factory(Provider<ClientRepository> repoProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<AppDispatchers> dispatchersProvider) {
    this.repoProvider = repoProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public HomeViewModel get() {
    // The argument order must match HomeViewModel's constructor: repository, analytics, then
    // dispatchers; the three types differ, so a swap would not compile.
    return newInstance(repoProvider.get(), firebaseAnalyticsProvider.get(), dispatchersProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<ClientRepository> repoProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<AppDispatchers> dispatchersProvider) {
    return new HomeViewModel_Factory(repoProvider, firebaseAnalyticsProvider, dispatchersProvider);
  }

  public static HomeViewModel newInstance(ClientRepository repo, FirebaseAnalytics firebaseAnalytics, AppDispatchers dispatchers) {
    return new HomeViewModel(repo, firebaseAnalytics, dispatchers);
  }
}
