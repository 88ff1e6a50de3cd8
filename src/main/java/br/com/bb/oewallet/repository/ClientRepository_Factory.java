/*
 * Builds ClientRepository from a DAO, four HTTP services, dispatchers and ClientPreferences. get()
 * asks each of the seven providers for a value and passes the values in one fixed order to
 * newInstance(), which calls the ClientRepository constructor. That order runs through the
 * constructor, create(), get() and newInstance(), so a new dependency has to go at the same
 * position in all four. Since every get() re-queries all providers, whether instances are shared
 * between repositories depends on the providers' bindings.
 */
package br.com.bb.oewallet.repository;

import br.com.bb.oewallet.AppDispatchers;
import br.com.bb.oewallet.http.service.CampanhaService;
import br.com.bb.oewallet.http.service.EnderecoService;
import br.com.bb.oewallet.http.service.LoginService;
import br.com.bb.oewallet.http.service.NotificacaoService;
import br.com.bb.oewallet.persistence.dao.ClientDao;
import br.com.bb.oewallet.preference.ClientPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies ClientRepository; the seven providers are only stored here, and none is resolved until
 * get() runs.
 */
public final class ClientRepository_Factory implements Factory<ClientRepository> {
  private final Provider<ClientDao> clientDaoProvider;

  private final Provider<LoginService> loginServiceProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<ClientPreferences> clientPreferencesProvider;

  private final Provider<NotificacaoService> notificacaoServiceProvider;

  private final Provider<EnderecoService> enderecoServiceProvider;

  private final Provider<CampanhaService> campanhaServiceProvider;

  /**
   * Stores the providers only; a null provider is not rejected here and shows up as a
   * NullPointerException on the first get().
   */
  public ClientRepository_Factory(
      Provider<ClientDao> clientDaoProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<ClientPreferences> clientPreferencesProvider,
      Provider<NotificacaoService> notificacaoServiceProvider,
      Provider<EnderecoService> enderecoServiceProvider,
      Provider<CampanhaService> campanhaServiceProvider) {
    this.clientDaoProvider = clientDaoProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.clientPreferencesProvider = clientPreferencesProvider;
    this.notificacaoServiceProvider = notificacaoServiceProvider;
    this.enderecoServiceProvider = enderecoServiceProvider;
    this.campanhaServiceProvider = campanhaServiceProvider;
  }

  @Override
  public ClientRepository get() {
    // Arguments are evaluated left to right, so the DAO provider runs first and the campaign
    // provider last. If one throws, the later providers are never queried and no repository is
    // built.
    return newInstance(
        clientDaoProvider.get(),
        loginServiceProvider.get(),
        dispatchersProvider.get(),
        clientPreferencesProvider.get(),
        notificacaoServiceProvider.get(),
        enderecoServiceProvider.get(),
        campanhaServiceProvider.get());
  }

  /**
   * Static counterpart to the constructor, with the same parameter order.
   */
  public static ClientRepository_Factory create(
      Provider<ClientDao> clientDaoProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<ClientPreferences> clientPreferencesProvider,
      Provider<NotificacaoService> notificacaoServiceProvider,
      Provider<EnderecoService> enderecoServiceProvider,
      Provider<CampanhaService> campanhaServiceProvider) {
    return new ClientRepository_Factory(
        clientDaoProvider,
        loginServiceProvider,
        dispatchersProvider,
        clientPreferencesProvider,
        notificacaoServiceProvider,
        enderecoServiceProvider,
        campanhaServiceProvider);
  }

  /**
   * Direct construction from resolved values, usable without any providers; get() is a thin
   * wrapper over this.
   */
  public static ClientRepository newInstance(
      ClientDao clientDao,
      LoginService loginService,
      AppDispatchers dispatchers,
      ClientPreferences clientPreferences,
      NotificacaoService notificacaoService,
      EnderecoService enderecoService,
      CampanhaService campanhaService) {
    return new ClientRepository(
        clientDao, loginService, dispatchers, clientPreferences, notificacaoService,
        enderecoService, campanhaService);
  }
}
