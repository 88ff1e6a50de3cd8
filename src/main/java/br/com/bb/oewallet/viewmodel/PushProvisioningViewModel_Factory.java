/*
 * Creates PushProvisioningViewModel for Dagger from a CardRepository provider, where the other
 * provisioning view models here take a PushProvisioningRepository. Each get() asks the provider
 * and constructs a new view model through newInstance(); create() only wraps the provider.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.repository.CardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushProvisioningViewModel_Factory implements Factory<PushProvisioningViewModel> {
  private final Provider<CardRepository> cardRepositoryProvider;

  public PushProvisioningViewModel_Factory(Provider<CardRepository> cardRepositoryProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  @Override
  public PushProvisioningViewModel get() {
    return newInstance(cardRepositoryProvider.get());
  }

  public static PushProvisioningViewModel_Factory create(Provider<CardRepository> cardRepositoryProvider) {
    return new PushProvisioningViewModel_Factory(cardRepositoryProvider);
  }

  public static PushProvisioningViewModel newInstance(CardRepository cardRepository) {
    return new PushProvisioningViewModel(cardRepository);
  }
}
