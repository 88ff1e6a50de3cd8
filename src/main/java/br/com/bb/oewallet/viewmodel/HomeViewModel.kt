/*
 * Sends the device's Firebase instance token to the backend, but only when it differs from the
 * token stored locally. A coroutine on the computation dispatcher reads the mci, used only for
 * error logging, and then asks FirebaseInstanceId for the instance ID asynchronously. The
 * completion listener logs an analytics event on failure. Otherwise it starts a second
 * viewModelScope coroutine that compares tokens, builds the registration request and calls
 * updateNotificationToken. The new token is stored only after a successful response.
 */
package br.com.bb.oewallet.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.bb.oewallet.AppDispatchers
import br.com.bb.oewallet.entity.LoginData
import br.com.bb.oewallet.http.request.RequisicaoRegistrarTokenNotificacao
import br.com.bb.oewallet.repository.ClientRepository
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.iid.FirebaseInstanceId
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * ViewModel responsável por gerenciar a home activity
 * @param repo injeção do repositório
 * @param firebaseAnalytics injeção do firebase analytics
 * @param dispatchers injeção do app dispatchers
 */
class HomeViewModel(
        internal val repo: ClientRepository,
        private val firebaseAnalytics: FirebaseAnalytics,
        private val dispatchers: AppDispatchers
) : ViewModel() {

    fun registerNotificationTokenIfNeeded() {
        viewModelScope.launch(dispatchers.computation) {

            // With no login data, mci is null, and the "$mci" template below logs the text "null".
            val mci = repo.findLoginData()?.mci

            // The listener runs as a Task callback outside the enclosing coroutine. That is why it
            // starts its own coroutine for the repository calls.
            FirebaseInstanceId.getInstance()
                .instanceId
                .addOnCompleteListener { task ->

                    if (!task.isSuccessful) {
                        firebaseAnalytics.logEvent("erro_firebase", Bundle().apply {
                                putString("mci", "$mci")
                                putString("msg", "Falha ao acessar o instanceId do firebase")
                        })
                        return@addOnCompleteListener
                    }

                    // A null or empty token ends the flow silently.
                    val newToken = task.result?.token?.takeIf { it.isNotEmpty() } ?: return@addOnCompleteListener


                    // This coroutine is cancelled if the ViewModel is cleared before the
                    // repository calls finish.
                    viewModelScope.launch {
                        val currentToken = repo.findNotificationToken()
                        // Matching tokens skip the network call, so repeated calls are cheap once
                        // registered.
                        if (newToken == currentToken) {
                            Timber.d("Token do FCM já salvo -> %s", newToken)
                            return@launch
                        }

                        Timber.d("Token do FCM está diferente do que estava salvo")
                        val loginData: LoginData = repo.findLoginData() ?: return@launch

                        // Example: a deviceId "abc123" becomes 26 zeros followed by "abc123". An
                        // ID of 32 or more characters is left unchanged.
                        val request = RequisicaoRegistrarTokenNotificacao(
                                loginData.deviceId.padStart(32, '0'),
                                loginData.wallet.id,
                                "ANDROID",
                                newToken
                        )

                        val response = repo.updateNotificationToken(request)
                        // The token is stored only on success, so a failed update is retried on
                        // the next call, when the tokens still differ.
                        if (response.isSuccessful) {
                            Timber.d("Salvando token do FCM -> %s", newToken)
                            repo.storeNotificationToken(newToken)
                        }
                    }
                }
        }
    }
}
