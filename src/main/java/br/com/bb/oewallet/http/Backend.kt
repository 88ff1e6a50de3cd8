package br.com.bb.oewallet.http

import br.com.bb.oewallet.http.service.AprovisionamentoService
import br.com.bb.oewallet.http.service.ClienteService
import br.com.bb.oewallet.http.service.LoginService
import br.com.bb.oewallet.http.service.NotificacaoService
import br.com.bb.oewallet.http.service.PushNotificationService
import br.com.bb.oewallet.http.service.QRCodeService
import br.com.bb.oewallet.http.service.TokenService

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

class Backend(
        private val okHttpClient: OkHttpClient,
        private val converterFactories: Array<out Converter.Factory>?,
        private val callAdapterFactories: Array<out CallAdapter.Factory>?,
        private val apiUrl: String
) {
    private val retrofit: Retrofit by lazy { retrofitBuilder().build() }
    private val networkInterceptors: MutableList<Interceptor> = okHttpClient.networkInterceptors as MutableList<Interceptor>


    val login: LoginService by lazy {
        retrofit.create(LoginService::class.java)
    }

    val cliente: ClienteService by lazy {
        retrofit.create(ClienteService::class.java)
    }

    private val qrCode: QRCodeService by lazy {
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


    private fun retrofitBuilder(): Retrofit.Builder = Retrofit.Builder()
            .baseUrl(apiUrl)
            .client(okHttpClient)
            .apply { converterFactories?.forEach { converter: Converter.Factory -> addConverterFactory(converter) } }
            .apply { callAdapterFactories?.forEach { callAdapter -> addCallAdapterFactory(callAdapter) } }
}
