package br.com.bb.oewallet.viewmodel

import br.com.bb.oewallet.core.SingleLiveEvent
import kotlinx.coroutines.launch

/**
 * Esse view model tem a responsabilidade de realizar o logout no app.
 */
class SemCelularOpenBankingViewModel : CoroutineScopeViewModel() {

    /** SingleLiveEvent de logout */
    val logout = SingleLiveEvent<Unit>()

    /**
     * Realiza o logout
     */
    fun logout() {
        // The event carries no data; observers react only to its firing.
        launch {
            logout.call()
        }
    }
}
