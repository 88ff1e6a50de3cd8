/*
 * Reads the stored login data on the view model scope and, when it exists, emits its phone list
 * once to an observer; if there is no login data, nothing is emitted.
 */
package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.viewModelScope
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.repository.ClientRepository
import kotlinx.coroutines.launch

class ListaCelularesOpenBankingViewModel(
    private val repository: ClientRepository
) : CoroutineScopeViewModel() {

    val telefones = SingleLiveEvent<ArrayList<String>?>()

    fun findTelefones() {
        viewModelScope.launch {
            repository.findLoginData()?.let { telefones.value = it.telefonesATO }
        }
    }
}
