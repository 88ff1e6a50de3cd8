/*
 * Creates TimelineOurocardEViewModel objects. get() resolves a TimelineRepository and a
 * CurrencyRepository, passes them to the constructor through newInstance, and then injects a
 * ClientRepository with CoroutineScopeViewModel_MembersInjector. The factory stores only the three
 * providers, so dependencies are looked up on each get() call and each call returns a new
 * instance.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.repository.ClientRepository;
import br.com.bb.oewallet.repository.CurrencyRepository;
import br.com.bb.oewallet.repository.TimelineRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TimelineOurocardEViewModel_Factory implements Factory<TimelineOurocardEViewModel> {
  // Supplies the timeline repository, the first constructor argument.
  private final Provider<TimelineRepository> repositoryProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<ClientRepository> clientRepoProvider;

  public TimelineOurocardEViewModel_Factory(Provider<TimelineRepository> repositoryProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<ClientRepository> clientRepoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public TimelineOurocardEViewModel get() {
    // Timeline repository then currency repository, matching the newInstance parameter order;
    // injection follows once the object exists.
    TimelineOurocardEViewModel instance = newInstance(repositoryProvider.get(), currencyRepositoryProvider.get());
    CoroutineScopeViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static TimelineOurocardEViewModel_Factory create(
      Provider<TimelineRepository> repositoryProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<ClientRepository> clientRepoProvider) {
    return new TimelineOurocardEViewModel_Factory(repositoryProvider, currencyRepositoryProvider, clientRepoProvider);
  }

  // Constructor path without member injection; the client repository is set only by get().
  public static TimelineOurocardEViewModel newInstance(TimelineRepository repository,
      CurrencyRepository currencyRepository) {
    return new TimelineOurocardEViewModel(repository, currencyRepository);
  }
}
