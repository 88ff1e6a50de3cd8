/*
 * Builds CardRepository from nine collaborators. get() resolves each stored provider and hands the
 * results to newInstance(), which calls the CardRepository constructor. Every get() queries all
 * providers again, so whether two repositories share a service depends on how those providers are
 * bound, not on this class. The parameter order is the same in the constructor, create(), get()
 * and newInstance(), and it must stay aligned with the CardRepository constructor when a
 * dependency is added or removed.
 */
package br.com.bb.oewallet.repository;

import br.com.bb.oewallet.AppDispatchers;
import br.com.bb.oewallet.http.service.AprovisionamentoService;
import br.com.bb.oewallet.http.service.CartaoService;
import br.com.bb.oewallet.http.service.ClienteService;
import br.com.bb.oewallet.http.service.ComprovanteService;
import br.com.bb.oewallet.http.service.ContaCartaoService;
import br.com.bb.oewallet.http.service.EnderecoService;
import br.com.bb.oewallet.http.service.LimitesService;
import br.com.bb.oewallet.persistence.dao.ClientDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies CardRepository with nine dependencies, each fetched from its provider only when get()
 * runs, not when the factory is built.
 */
public final class CardRepository_Factory implements Factory<CardRepository> {
  private final Provider<ClienteService> clienteServiceProvider;

  private final Provider<ClientDao> clientDaoProvider;

  private final Provider<AprovisionamentoService> aprovisionamentoServiceProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<CartaoService> cartaoServiceProvider;

  private final Provider<ContaCartaoService> contaCartaoServiceProvider;

  private final Provider<EnderecoService> enderecoServiceProvider;

  private final Provider<ComprovanteService> comprovanteServiceProvider;

  private final Provider<LimitesService> limitesServiceProvider;

  /**
   * Keeps each provider without checking it; a null provider is accepted here and fails with a
   * NullPointerException only when get() calls it.
   */
  public CardRepository_Factory(Provider<ClienteService> clienteServiceProvider,
      Provider<ClientDao> clientDaoProvider,
      Provider<AprovisionamentoService> aprovisionamentoServiceProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<CartaoService> cartaoServiceProvider,
      Provider<ContaCartaoService> contaCartaoServiceProvider,
      Provider<EnderecoService> enderecoServiceProvider,
      Provider<ComprovanteService> comprovanteServiceProvider,
      Provider<LimitesService> limitesServiceProvider) {
    this.clienteServiceProvider = clienteServiceProvider;
    this.clientDaoProvider = clientDaoProvider;
    this.aprovisionamentoServiceProvider = aprovisionamentoServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.cartaoServiceProvider = cartaoServiceProvider;
    this.contaCartaoServiceProvider = contaCartaoServiceProvider;
    this.enderecoServiceProvider = enderecoServiceProvider;
    this.comprovanteServiceProvider = comprovanteServiceProvider;
    this.limitesServiceProvider = limitesServiceProvider;
  }

  @Override
  public CardRepository get() {
    // Java evaluates these arguments left to right, so the providers are invoked in field order,
    // from the client service first to the limits service last. An exception from any one of them
    // stops the build before the CardRepository constructor runs.
    return newInstance(clienteServiceProvider.get(), clientDaoProvider.get(),
        aprovisionamentoServiceProvider.get(), dispatchersProvider.get(),
        cartaoServiceProvider.get(), contaCartaoServiceProvider.get(),
        enderecoServiceProvider.get(), comprovanteServiceProvider.get(),
        limitesServiceProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same nine providers in the same order.
   */
  public static CardRepository_Factory create(
      Provider<ClienteService> clienteServiceProvider, Provider<ClientDao> clientDaoProvider,
      Provider<AprovisionamentoService> aprovisionamentoServiceProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<CartaoService> cartaoServiceProvider,
      Provider<ContaCartaoService> contaCartaoServiceProvider,
      Provider<EnderecoService> enderecoServiceProvider,
      Provider<ComprovanteService> comprovanteServiceProvider,
      Provider<LimitesService> limitesServiceProvider) {
    return new CardRepository_Factory(clienteServiceProvider, clientDaoProvider,
        aprovisionamentoServiceProvider, dispatchersProvider, cartaoServiceProvider,
        contaCartaoServiceProvider, enderecoServiceProvider, comprovanteServiceProvider,
        limitesServiceProvider);
  }

  /**
   * Builds CardRepository straight from dependencies that are already resolved, with no provider
   * involved, so a caller can pass instances it made itself. get() funnels through here.
   */
  public static CardRepository newInstance(ClienteService clienteService, ClientDao clientDao,
      AprovisionamentoService aprovisionamentoService, AppDispatchers dispatchers,
      CartaoService cartaoService, ContaCartaoService contaCartaoService,
      EnderecoService enderecoService, ComprovanteService comprovanteService,
      LimitesService limitesService) {
    return new CardRepository(clienteService, clientDao, aprovisionamentoService, dispatchers,
        cartaoService, contaCartaoService, enderecoService, comprovanteService, limitesService);
  }
}
