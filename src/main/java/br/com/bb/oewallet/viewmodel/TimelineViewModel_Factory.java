/*
 * Builds TimelineViewModel objects for Dagger from four providers. Each get() call pulls a
 * timeline, coupon and currency repository for the constructor. It then sets the client repository
 * on the new object through CoroutineScopeViewModel_MembersInjector. The static create() wraps
 * providers in a factory, and the static newInstance() only runs the constructor.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.repository.ClientRepository;
import br.com.bb.oewallet.repository.CuponeiraRepository;
import br.com.bb.oewallet.repository.CurrencyRepository;
import br.com.bb.oewallet.repository.TimelineRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimelineViewModel_Factory implements Factory<TimelineViewModel> {
  private final Provider<TimelineRepository> timelineRepositoryProvider;

  private final Provider<CuponeiraRepository> cupomRepositoryProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  /**
   * Not passed to the constructor; it is read only after construction, for member injection.
   */
  private final Provider<ClientRepository> clientRepoProvider;

  public TimelineViewModel_Factory(Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<CuponeiraRepository> cupomRepositoryProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<ClientRepository> clientRepoProvider) {
    this.timelineRepositoryProvider =  timelineRepositoryProvider;
    this.cupomRepositoryProvider = cupomRepositoryProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.clientRepoProvider = clientRepoProvider;
  }

  @Override
  public TimelineViewModel get() {
    // Each provider is asked once per get() call, so whether a fresh or a shared repository comes
    // back depends on how that provider is bound.
    TimelineViewModel instance = newInstance(timelineRepositoryProvider.get(), cupomRepositoryProvider.get(), currencyRepositoryProvider.get());
    // This must follow construction because it writes into the built object, so this value is not
    // yet in place while the constructor runs.
    CoroutineScopeViewModel_MembersInjector.injectClientRepo(instance, clientRepoProvider.get());
    return instance;
  }

  public static TimelineViewModel_Factory create(
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<CuponeiraRepository> cupomRepositoryProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<ClientRepository> clientRepoProvider) {
    return new TimelineViewModel_Factory(timelineRepositoryProvider, cupomRepositoryProvider, currencyRepositoryProvider, clientRepoProvider);
  }

  /**
   * Skips the client repository step, so a caller using this directly must inject that value
   * itself.
   */
  public static TimelineViewModel newInstance(TimelineRepository timelineRepository, CuponeiraRepository cupomRepository, CurrencyRepository currencyRepository) {
    return new TimelineViewModel(timelineRepository, cupomRepository, currencyRepository);
  }
}
