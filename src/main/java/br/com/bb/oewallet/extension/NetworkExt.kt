package br.com.bb.oewallet.extension

import br.com.bb.oewallet.core.Result

import java.net.ConnectException
import java.net.UnknownHostException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import retrofit2.Call

@JvmName("backgroundCallOf")
suspend fun <T> backgroundCall(call: Call<T>, dispatcher: CoroutineDispatcher): Result<T> = call.backgroundCall(dispatcher)

/**
 * The result carries the url of the request, which the screens send with their error events.
 */
suspend fun <T> Call<T>.backgroundCall(dispatcher: CoroutineDispatcher): Result<T> {
    val url = this.request().url.toString()
    return withContext(dispatcher) {
        try {
            // execute blocks, which is why it runs inside withContext on the given dispatcher.
            val response = this@backgroundCall.execute()
            if (response.isSuccessful) {
                Result(response.body(), code = response.code(), url = url)
            } else {
                // Non-2xx responses carry this header's value, which is null when the header is
                // absent, and the status code.
                Result.error<T>(response.headers()["EXTRA_LOGIN_RESPONSE-ERROR"], response.code()).copy(url = url)
            }
        } catch (e: Exception) {
            // Host lookup and connection failures both become the same no-internet message; every
            // other exception is passed on unchanged.
            when (e) {
                is UnknownHostException,
                is ConnectException -> {
                    Result.error<T>(ConnectException("Seu dispositivo está sem internet.")).copy(url = url)
                }
                else -> {
                    Result.error<T>(e).copy(url = url)
                }
            }
        }
    }
}
