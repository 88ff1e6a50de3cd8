/*
 * Loads the stored login data once and reports through loadedClient whether any exists.
 */
package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.MutableLiveData

import br.com.bb.oewallet.entity.LoginData
import br.com.bb.oewallet.repository.ClientRepository
import kotlinx.coroutines.launch

class MigrationViewModel( private val clientRepository: ClientRepository) : CoroutineScopeViewModel() {

    val loadedClient = MutableLiveData<Boolean>()
    val loginData = MutableLiveData<LoginData>()

    fun loadData() {
        launch {
            // loginData is set before loadedClient becomes true, so an observer of the flag can
            // read it; when nothing is stored, only loadedClient changes and turns false.
            clientRepository.findLoginData()?.let { data ->
                loginData.value = data
                loadedClient.value = true
            } ?: run {
                loadedClient.value = false
            }

        }
    }
}
