package br.com.bb.oewallet.repository;

import br.com.bb.oewallet.AppDispatchers;
import br.com.bb.oewallet.http.service.AprovisionamentoService;
import br.com.bb.oewallet.http.service.ClienteService;
import br.com.bb.oewallet.persistence.dao.ClientDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies CardRepository with four dependencies, each fetched from its provider only when get()
 * runs, not when the factory is built.
 */
public final class CardRepository_Factory implements Factory<CardRepository> {
  private final Provider<ClienteService> clienteServiceProvider;

  private final Provider<ClientDao> clientDaoProvider;

  private final Provider<AprovisionamentoService> aprovisionamentoServiceProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public CardRepository_Factory(Provider<ClienteService> clienteServiceProvider,
      Provider<ClientDao> clientDaoProvider,
      Provider<AprovisionamentoService> aprovisionamentoServiceProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.clienteServiceProvider = clienteServiceProvider;
    this.clientDaoProvider = clientDaoProvider;
    this.aprovisionamentoServiceProvider = aprovisionamentoServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CardRepository get() {
    // Providers are queried in constructor-argument order on every call, and a new repository is
    // always built, so singleton behaviour depends on the binding's scope.
    return newInstance(clienteServiceProvider.get(), clientDaoProvider.get(),
        aprovisionamentoServiceProvider.get(), dispatchersProvider.get());
  }

  public static CardRepository_Factory create(
      Provider<ClienteService> clienteServiceProvider, Provider<ClientDao> clientDaoProvider,
      Provider<AprovisionamentoService> aprovisionamentoServiceProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new CardRepository_Factory(clienteServiceProvider, clientDaoProvider,
        aprovisionamentoServiceProvider, dispatchersProvider);
  }

  /**
   * Builds directly without providers; the argument order must match the CardRepository
   * constructor.
   */
  public static CardRepository newInstance(ClienteService clienteService, ClientDao clientDao,
      AprovisionamentoService aprovisionamentoService, AppDispatchers dispatchers) {
    return new CardRepository(clienteService, clientDao, aprovisionamentoService, dispatchers);
  }
}
