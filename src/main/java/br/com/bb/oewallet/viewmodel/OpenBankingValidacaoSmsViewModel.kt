/*
 * Reads the stored login data and publishes its telefonesATO list for SMS validation. Nothing is
 * posted when no login data exists.
 */
package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.bb.oewallet.repository.ClientRepository
import kotlinx.coroutines.launch

class OpenBankingValidacaoSmsViewModel(private val repository: ClientRepository): CoroutineScopeViewModel() {

    val telefones = MutableLiveData<ArrayList<String>>()

    fun findTelefones() {
        viewModelScope.launch {
            val loginData = repository.findLoginData()
            loginData?.let {
                telefones.value = it.telefonesATO
            }
        }
    }

}
