/*
 * Sits in the OkHttp chain and, for each request, either answers from a bundled mock file or
 * forwards the request with device, locale and auth headers attached. Every request body is first
 * parsed for login fields, and a request ending in login/conta sets or clears mock mode from them;
 * that setting is stored in ClientPreferences and lasts beyond the call. In mock mode the canned
 * entries are loaded once from assets and matched by path suffix, and the network is never
 * reached. Otherwise the stored Authorization token is sent on non-login calls and replaced by the
 * one a successful response returns, so the token rolls forward call by call.
 */
package br.com.bb.oewallet.http

import android.content.Context

import br.com.bb.android.connector.lib.useragent.UserAgent
import br.com.bb.android.reactnative.id.IdManager
import br.com.bb.android.reactnative.utils.DeviceNicknameManager
import br.com.bb.oewallet.OurocardApplication
import br.com.bb.oewallet.extension.bodyToString
import br.com.bb.oewallet.http.exception.BackendExceptionHandler
import br.com.bb.oewallet.http.service.LoginService
import br.com.bb.oewallet.persistence.dao.ClientDao
import br.com.bb.oewallet.preference.ClientPreferences

import com.appdynamics.eumagent.runtime.networkrequests.`OkHttp3$Request$Builder$build`
import com.google.gson.Gson

import java.io.IOException
import java.util.Locale

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONObject

import timber.log.Timber

class BackendInterceptor(
        private val gson: Gson,
        private val clientPreferences: ClientPreferences,
        private val exceptionHandler: BackendExceptionHandler?,
        private val mContext: Context,
        private val clientDao: ClientDao
) : Interceptor {

    companion object {
        private val URL_REQUIRED_MCI = arrayOf("/cupons")
    }

    /**
     * These hold the last values read from a request body. They persist between requests and are
     * consulted only when a login/conta call arrives.
     */
    private var agencia = ""
    private var contaCorrente = ""
    private var senha = ""
    /**
     * Filled by readJson under its own lock. It stays empty if the asset cannot be opened, so
     * loading is tried again on the next mock request.
     */
    private val mockArray = arrayListOf<Mock>()
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Runs for every request, login or not, so the check below sees the fields parsed from
        // this same call whenever its body held them.
        getLoginArgs(request)
        val endpoint = request.url.toString()
        if (endpoint.endsWith("login/conta")) {
            verifyIfIsMock()
        }
        if (clientPreferences.isMock) {
            // The lock guards only the load. Without it, two concurrent first requests could both
            // append the file's entries, every path would then match twice, and single would
            // throw.
            synchronized(mockArray) {
                if (mockArray.isEmpty()) {
                    readJson()
                }
            }
            return prepareMockResponse(request, chain)
        } else {
            val deviceNickname = DeviceNicknameManager.getDeviceNickname(mContext)
            val builderAux = request.newBuilder()

            builderAux.addHeader("accept", "application/json")
            builderAux.addHeader("apelido", deviceNickname)
            builderAux.addHeader("Device-Info", UserAgent.getUserAgent(mContext).deviceInfo)
            builderAux.addHeader("host", "Grafeno")
            builderAux.addHeader("iddispositivo", IdManager.getInstance().id)
            builderAux.addHeader("User-Agent",UserAgent.getUserAgent(mContext).toString())
            // For example, a default locale of pt_BR is sent as pt-BR.
            builderAux.addHeader("Accept-Language", Locale.getDefault().toString().replace("_","-"))


            val mPreferences = mContext.getSharedPreferences("migration_preferences", Context.MODE_PRIVATE)
            // When a migration stored an older device id, the three-argument form also carries
            // that id. Otherwise only the current id and the nickname are passed.
            if (mPreferences.getString("oldDeviceId", null) != null) {
                builderAux.addHeader("X-CFE-Deviceinfo", UserAgent.getCfeDeviceInfo(IdManager.getInstance().id, deviceNickname,
                        mPreferences.getString("oldDeviceId", null)))
            } else {
                builderAux.addHeader("X-CFE-Deviceinfo", UserAgent.getCfeDeviceInfo(IdManager.getInstance().id, deviceNickname))
            }

            // Login endpoints are recognised by URL suffix against LoginService.LOGIN_ENDPOINTS
            // and never get the stored token. A null or empty token is simply not sent.
            if (!isLogin(request.url)) {
                clientPreferences.authorization.takeIf { !it.isNullOrEmpty() }?.also {
                    builderAux.addHeader("Authorization", it)
                }
            }

            `OkHttp3$Request$Builder$build`.Enter(builderAux)
                val response = chain.proceed(builderAux.build())
                if (!response.isSuccessful) {
                    sendEventToPiwik(response, "Erro")
                } else {
                    sendEventToPiwik(response, "Sucesso")

                    // Only successful responses can update the token. A missing or empty header
                    // leaves the previous token in place and is just logged.
                    val authorization = response.header("Authorization")
                    if (!authorization.isNullOrEmpty()) {
                        clientPreferences.authorization = authorization
                    } else {
                        Timber.w("Token = null ou vazio")
                    }
                }
                return response
            }



    }

    private fun prepareMockResponse(request: Request, chain: Interceptor.Chain): Response {
        // single throws if no mock path is a suffix of the URL, or if more than one is, so every
        // mocked endpoint needs exactly one entry.
        val mock = mockArray.single {
            request.url.toString().endsWith(it.path)
        }
        lateinit var response: Response

        // endsWith above implies contains, so this branch is always taken and response is always
        // assigned.
        if (request.url.toString().contains(mock.path)) {
            // Plain text is preferred over the encoded form, and if neither is present the body is
            // empty. A status that is not a number makes parseInt throw NumberFormatException.
            val body = mock.response.body.text ?: mock.response.body.encoded ?: ""
            response = Response.Builder()
                    .code(Integer.parseInt(mock.response.status))
                    .message("Resposta local")
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .body(ResponseBody.create("application/json".toMediaTypeOrNull(), body))
                    .addHeader("content-type", "application/json")
                    .build()
        }
        return response

    }

    /**
     * Mock mode needs all three captured fields to equal fixed values. The flag is overwritten
     * rather than only set, so any other login switches it off.
     */
    private fun verifyIfIsMock() {
        clientPreferences.isMock = agencia == "9999-6" && contaCorrente == "99999999-0" && senha == "88888888"
    }

    /**
     * Any exception is swallowed, whether from a missing body, non-JSON text or a missing key.
     * Keys are read in order, so a body holding only dependenciaOrigem updates agencia and leaves
     * the other two unchanged.
     */
    private fun getLoginArgs(request: Request) {
        try {
            val requestBody = request.body
            val objeto = JSONObject(requestBody?.bodyToString())
            agencia = objeto.getString("dependenciaOrigem")
            contaCorrente = objeto.getString("numeroContratoOrigem")
            senha = objeto.getString("senhaConta")
        } catch (e: Exception) {
        }
    }

    private fun sendEventToPiwik(response: Response, event: String) {
        val loginData = clientDao.findLoginData()
        val mci: String? = loginData?.mci?.toString()
        val app = (mContext as OurocardApplication)
    }

    private fun isLogin(url: HttpUrl) = LoginService.LOGIN_ENDPOINTS
            .any {
                url.toString().endsWith(it)
            }

    /**
     * Only IOException from opening or reading the asset is caught. A JSONException from malformed
     * content or a missing method, path, response or status key escapes through intercept.
     */
    private fun readJson() {
        try {
            val application = mContext.assets
            val inputStream = application.open("mocks.json")

            val jsonString = inputStream.bufferedReader().use { it.readText() }
            val jsonArray = JSONArray(jsonString)


            for (i in 0 until jsonArray.length()) {
                val mockJson = jsonArray.getJSONObject(i)
                val responseJson = mockJson.getJSONObject("response")

                val mockResponse = MockResponse(responseJson.getString("status"), getMockBody(responseJson))
                mockArray.add(Mock(mockJson.getString("method"), mockJson.getString("path"), mockResponse))
            }
        } catch (e: IOException) {
        }
    }

    /**
     * Falls back to encoded when text is missing or unreadable. If encoded is missing too, the
     * JSONException escapes to the caller.
     */
    private fun getMockBody(obj: JSONObject): MockBody {
        var body: MockBody
        val objBody = obj.getJSONObject("body")
        try {
            body = MockBody(objBody.getString("text"))
        } catch (e: Exception) {
            body = MockBody(encoded = objBody.getString("encoded"))
        }
        return body
    }
}
