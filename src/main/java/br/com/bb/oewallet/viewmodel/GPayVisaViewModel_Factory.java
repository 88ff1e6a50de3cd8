/*
 * Creates GPayVisaViewModel for Dagger from a PushProvisioningRepository provider and a
 * ClientRepository provider. On every get() both providers are asked, and their values are passed
 * in that order to newInstance(), which builds a new view model; create() just wraps the two
 * providers.
 */
package br.com.bb.oewallet.viewmodel;

import br.com.bb.oewallet.repository.ClientRepository;
import br.com.bb.oewallet.repository.PushProvisioningRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GPayVisaViewModel_Factory implements Factory<GPayVisaViewModel> {
  private final Provider<PushProvisioningRepository> repositoryProvider;

  /**
   * Despite its name, this provider supplies the ClientRepository, which becomes the view model's
   * second constructor argument.
   */
  private final Provider<ClientRepository> clientEventProvider;

  public GPayVisaViewModel_Factory(Provider<PushProvisioningRepository> repositoryProvider, Provider<ClientRepository> clientEventProvider) {
    this.repositoryProvider = repositoryProvider;
    this.clientEventProvider = clientEventProvider;
  }

  @Override
  public GPayVisaViewModel get() {
    return newInstance(repositoryProvider.get(), clientEventProvider.get());
  }

  public static GPayVisaViewModel_Factory create(Provider<PushProvisioningRepository> repositoryProvider, Provider<ClientRepository> clientEventProvider) {
    return new GPayVisaViewModel_Factory(repositoryProvider, clientEventProvider);
  }

  public static GPayVisaViewModel newInstance(PushProvisioningRepository repository, ClientRepository clientEvent) {
    return new GPayVisaViewModel(repository, clientEvent);
  }
}
