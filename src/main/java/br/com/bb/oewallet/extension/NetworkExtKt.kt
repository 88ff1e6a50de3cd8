package br.com.bb.oewallet.extension

import br.com.bb.oewallet.core.Result

import java.net.ConnectException
import java.net.UnknownHostException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import retrofit2.Call

suspend fun <T> Call<T>.backgroundCall(dispatcher: CoroutineDispatcher): Result<T?> {
    return withContext(dispatcher) {
        try {
            // execute blocks, which is why it runs inside withContext on the given dispatcher.
            val response = this@backgroundCall.execute()
            if (response.isSuccessful) {
                Result.success(response.body(), response.code())
            } else {
                // Non-2xx responses carry only this header's value, which is null when the header
                // is absent.
                Result.error(response.headers()["EXTRA_LOGIN_RESPONSE-ERROR"])
            }
        } catch (e: Exception) {
            // Host lookup and connection failures both become the same no-internet message; every
            // other exception is passed on unchanged.
            when (e) {
                is UnknownHostException,
                is ConnectException -> {
                    Result.error(ConnectException("Seu dispositivo está sem internet."))
                }
                else -> {
                    Result.error(e)
                }
            }
        }
    }
}
