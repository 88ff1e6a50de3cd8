/*
 * Exposes each HTTP service held by the singleton Backend as its own binding, so a class can
 * inject just the service type it needs instead of the whole Backend. Every provider here only
 * reads a Backend property. None is scoped, so Dagger calls the getter again for each injection,
 * and whether the same instance comes back depends on Backend. Dagger matches these bindings by
 * return type alone, so a second provider for any of these types fails the build as a duplicate
 * binding.
 */
package br.com.bb.oewallet.di.module

import br.com.bb.oewallet.http.Backend
import br.com.bb.oewallet.http.service.AprovisionamentoService
import br.com.bb.oewallet.http.service.CampanhaService
import br.com.bb.oewallet.http.service.CartaoService
import br.com.bb.oewallet.http.service.ClienteService
import br.com.bb.oewallet.http.service.ComprovanteService
import br.com.bb.oewallet.http.service.ContaCartaoService
import br.com.bb.oewallet.http.service.EnderecoService
import br.com.bb.oewallet.http.service.LimitesService
import br.com.bb.oewallet.http.service.LoginService
import br.com.bb.oewallet.http.service.NotificacaoService
import br.com.bb.oewallet.http.service.PagamentoService
import br.com.bb.oewallet.http.service.PushNotificationService
import br.com.bb.oewallet.http.service.QRCodeService
import br.com.bb.oewallet.http.service.RecepcaoService
import br.com.bb.oewallet.http.service.TimelineService
import br.com.bb.oewallet.http.service.TokenService
import br.com.bb.oewallet.http.service.TransbordoService
import br.com.bb.oewallet.http.service.MascaraService
import br.com.bb.oewallet.http.service.LojaService
import br.com.bb.oewallet.http.service.ImagemService
import br.com.bb.oewallet.http.service.FaturaService
import br.com.bb.oewallet.http.service.EmailService
import br.com.bb.oewallet.http.service.DesafioTelefoneService
import br.com.bb.oewallet.http.service.CuponeiraService
import br.com.bb.oewallet.http.service.ContestacaoService
import br.com.bb.oewallet.http.service.CompraService
import br.com.bb.oewallet.http.service.BoletoService

import dagger.Module
import dagger.Provides

@Module
class BackendServicesModule {

    companion object {

        /**
         * Asking for Backend ties every service to the one Backend built in BackendModule, with
         * its base path, client and converter and adapter factories.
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

        /**
         * Unlike the others, this name lacks the provide prefix. Dagger ignores method names, so
         * the binding works the same.
         */
        @Provides
        @JvmStatic
        internal fun pushNotificationService(backend: Backend): PushNotificationService = backend.pushNotificationService

        @Provides
        @JvmStatic
        internal fun provideQRCodeService(backend: Backend): QRCodeService = backend.qrCode

        @Provides
        @JvmStatic
        internal fun providePagamentoService(backend: Backend): PagamentoService = backend.pagamento

        @Provides
        @JvmStatic
        internal fun provideRecepcaoService(backend: Backend): RecepcaoService = backend.recepcao

        /**
         * These providers take nothing but Backend, so any per-service setup such as base path or
         * client has to happen inside Backend.
         */
        @Provides
        @JvmStatic
        internal fun provideTimelineService(backend: Backend): TimelineService = backend.timeline

        @Provides
        @JvmStatic
        internal fun provideTransbordoService(backend: Backend): TransbordoService = backend.transbordo

        @Provides
        @JvmStatic
        internal fun provideCartaoService(backend: Backend): CartaoService = backend.cartao

        @Provides
        @JvmStatic
        internal fun provideContaCartaoService(backend: Backend): ContaCartaoService = backend.contaCartao

        @Provides
        @JvmStatic
        internal fun provideComprovanteService(backend: Backend): ComprovanteService = backend.comprovante

        @Provides
        @JvmStatic
        internal fun provideEnderecoService(backend: Backend): EnderecoService = backend.endereco

        @Provides
        @JvmStatic
        internal fun provideCampanhaService(backend: Backend): CampanhaService = backend.campanha

        @Provides
        @JvmStatic
        internal fun provideLimitesService(backend: Backend): LimitesService = backend.limites

        @Provides
        @JvmStatic
        internal fun provideBoletoService(backend: Backend): BoletoService = backend.boleto

        @Provides
        @JvmStatic
        internal fun provideCompraService(backend: Backend): CompraService = backend.compra

        @Provides
        @JvmStatic
        internal fun provideContestacaoService(backend: Backend): ContestacaoService = backend.contestacao

        @Provides
        @JvmStatic
        internal fun provideCuponeiraService(backend: Backend): CuponeiraService = backend.cuponeira

        @Provides
        @JvmStatic
        internal fun provideDesafioTelefoneService(backend: Backend): DesafioTelefoneService = backend.desafioTelefone

        @Provides
        @JvmStatic
        internal fun provideEmailService(backend: Backend): EmailService = backend.email

        @Provides
        @JvmStatic
        internal fun provideFaturaService(backend: Backend): FaturaService = backend.fatura

        @Provides
        @JvmStatic
        internal fun provideImagemService(backend: Backend): ImagemService = backend.imagem

        @Provides
        @JvmStatic
        internal fun provideLojaService(backend: Backend): LojaService = backend.loja

        /**
         * A new service needs a property on Backend and a provider of this same form here;
         * injection sites then only declare the service type.
         */
        @Provides
        @JvmStatic
        internal fun provideMascaraService(backend: Backend): MascaraService = backend.mascara
    }
}
