package br.com.bb.oewallet.di.module

import br.com.bb.oewallet.http.Backend
import br.com.bb.oewallet.http.service.AprovisionamentoService
import br.com.bb.oewallet.http.service.ClienteService
import br.com.bb.oewallet.http.service.LoginService
import br.com.bb.oewallet.http.service.NotificacaoService
import br.com.bb.oewallet.http.service.PushNotificationService
import br.com.bb.oewallet.http.service.TokenService

import dagger.Module
import dagger.Provides

@Module
class BackendServicesModule {

    companion object {

        /**
         * These providers are unscoped, but all read from the singleton Backend, so every service
         * comes from the same Backend.
         */
        @Provides
        @JvmStatic
        internal fun provideLoginService(backend: Backend): LoginService = backend.login

        @Provides
        @JvmStatic
        internal fun provideClienteService(backend: Backend): ClienteService = backend.cliente

        @Provides
        @JvmStatic
        internal fun provideAprovisionamentoService(backend: Backend): AprovisionamentoService = backend.aprovisionamento

        @Provides
        @JvmStatic
        internal fun provideNotificacaoService(backend: Backend): NotificacaoService = backend.notificacao

        @Provides
        @JvmStatic
        internal fun provideTokenService(backend: Backend): TokenService = backend.token

        @Provides
        @JvmStatic
        internal fun pushNotificationService(backend: Backend): PushNotificationService = backend.pushNotificationService
    }
}
