/*
 * Sets the success screen title inside a coroutine. A non-empty text is used as given; a null or
 * empty one is replaced by a thank-you message built from the stored login name.
 */
package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.MutableLiveData
import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.LoginData
import br.com.bb.oewallet.helper.Messages
import br.com.bb.oewallet.repository.ClientRepository
import kotlinx.coroutines.launch

class SucessoViewModel(
    private val clienteRepository: ClientRepository,
    private val messages: Messages
) : CoroutineScopeViewModel() {

    val title = MutableLiveData<String>()

    fun setTitle(text: String?) {
        launch {
            if (text.isNullOrEmpty()) {
                title.value = messages.getMessage(R.string.mensagem_obrigado_usuario,
                    clienteRepository.findLoginData()?.name ?: "")
            } else {
                title.value = text
            }
        }
    }
}
