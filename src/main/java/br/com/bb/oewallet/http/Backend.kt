/*
 * Builds one Retrofit instance over a supplied OkHttp client and base URL, and hands out the app's
 * HTTP service interfaces from it. The Retrofit object is created lazily when any service property
 * is first read. Each service is likewise created once on first read and then reused, so nothing
 * is built until a caller touches a property. All services share the same client, interceptors,
 * converters and call adapters. Because construction is deferred, a bad base URL does not fail in
 * the constructor but when the first service is read.
 */
package br.com.bb.oewallet.http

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

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Both factory arrays may be null, and then Retrofit gets no extra converters or call adapters of
 * that kind. Otherwise the array order is the order in which the factories are registered.
 */
class Backend(
        private val okHttpClient: OkHttpClient,
        private val converterFactories: Array<out Converter.Factory>?,
        private val callAdapterFactories: Array<out CallAdapter.Factory>?,
        private val apiUrl: String
) {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads from different threads
     * still build a single Retrofit. If build() throws, the value stays unset and the next read
     * tries again.
     */
    private val retrofit: Retrofit by lazy { retrofitBuilder().build() }
    private val networkInterceptors: MutableList<Interceptor> = okHttpClient.networkInterceptors as MutableList<Interceptor>


    /**
     * Every service property below follows this pattern. retrofit.create returns a proxy that
     * implements the interface; the lazy delegate builds it on first read and caches it, so
     * repeated reads return the same object.
     */
    val login: LoginService by lazy {
        retrofit.create(LoginService::class.java)
    }

    val cliente: ClienteService by lazy {
        retrofit.create(ClienteService::class.java)
    }

    val qrCode: QRCodeService by lazy {
        retrofit.create(QRCodeService::class.java)
    }

    val aprovisionamento: AprovisionamentoService by lazy {
        retrofit.create(AprovisionamentoService::class.java)
    }

    val notificacao: NotificacaoService by lazy {
        retrofit.create(NotificacaoService::class.java)
    }

    val token: TokenService by lazy {
        retrofit.create(TokenService::class.java)
    }

    val pushNotificationService: PushNotificationService by lazy {
        retrofit.create(PushNotificationService::class.java)
    }

    val cartao: CartaoService by lazy {
        retrofit.create(CartaoService::class.java)
    }

    val contaCartao: ContaCartaoService by lazy {
        retrofit.create(ContaCartaoService::class.java)
    }

    val comprovante: ComprovanteService by lazy {
        retrofit.create(ComprovanteService::class.java)
    }

    val endereco: EnderecoService by lazy {
        retrofit.create(EnderecoService::class.java)
    }

    val campanha: CampanhaService by lazy {
        retrofit.create(CampanhaService::class.java)
    }

    val limites: LimitesService by lazy {
        retrofit.create(LimitesService::class.java)
    }

    val pagamento: PagamentoService by lazy {
        retrofit.create(PagamentoService::class.java)
    }

    val recepcao: RecepcaoService by lazy {
        retrofit.create(RecepcaoService::class.java)
    }

    val timeline: TimelineService by lazy {
        retrofit.create(TimelineService::class.java)
    }

    val transbordo: TransbordoService by lazy {
        retrofit.create(TransbordoService::class.java)
    }

    val boleto: BoletoService by lazy {
        retrofit.create(BoletoService::class.java)
    }

    val compra: CompraService by lazy {
        retrofit.create(CompraService::class.java)
    }

    val contestacao: ContestacaoService by lazy {
        retrofit.create(ContestacaoService::class.java)
    }

    val cuponeira: CuponeiraService by lazy {
        retrofit.create(CuponeiraService::class.java)
    }

    val desafioTelefone: DesafioTelefoneService by lazy {
        retrofit.create(DesafioTelefoneService::class.java)
    }

    val email: EmailService by lazy {
        retrofit.create(EmailService::class.java)
    }

    val fatura: FaturaService by lazy {
        retrofit.create(FaturaService::class.java)
    }

    val imagem: ImagemService by lazy {
        retrofit.create(ImagemService::class.java)
    }

    val loja: LojaService by lazy {
        retrofit.create(LojaService::class.java)
    }

    val mascara: MascaraService by lazy {
        retrofit.create(MascaraService::class.java)
    }


    /**
     * Among the factories added here, Retrofit asks converter factories in order and uses the
     * first that accepts a type, so the order of converterFactories decides which one handles a
     * body; call adapters are picked the same way. baseUrl rejects an unparseable URL, and
     * Retrofit requires a URL that has path segments to end in a slash, otherwise this throws
     * IllegalArgumentException.
     */
    private fun retrofitBuilder(): Retrofit.Builder = Retrofit.Builder()
            .baseUrl(apiUrl)
            .client(okHttpClient)
            .apply { converterFactories?.forEach { converter: Converter.Factory -> addConverterFactory(converter) } }
            .apply { callAdapterFactories?.forEach { callAdapter -> addCallAdapterFactory(callAdapter) } }
}
