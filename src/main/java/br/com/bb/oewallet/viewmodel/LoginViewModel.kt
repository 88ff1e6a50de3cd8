/*
 * Decides which login applies when the screen starts: a stored wallet in state CRIADA or
 * HABILITADA selects the wallet login with that data, and any other case uses the requested type.
 */
package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.MutableLiveData

import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.entity.LoginData
import br.com.bb.oewallet.http.request.RequisicaoLoginCartao
import br.com.bb.oewallet.http.response.EstadoCarteira
import br.com.bb.oewallet.repository.ClientRepository
import kotlinx.coroutines.launch

class LoginViewModel(private val repository: ClientRepository) : CoroutineScopeViewModel() {

    val loginType = MutableLiveData<Login>()
    val loginData = MutableLiveData<LoginData>()
    private val savedDeviceIdState = MutableLiveData<String>()
    private val emptyDeviceIdState = SingleLiveEvent<Unit>()
    private val login = MutableLiveData<RequisicaoLoginCartao>()


    /**
     * With no argument the fallback is a card login; missing data, a missing wallet, or any other
     * state all reach that fallback.
     */
    fun init(typeLogin: Login = Login.Card()) {
        launch {
            val data = repository.findLoginData()
            if (data?.wallet?.estadoCarteira == EstadoCarteira.CRIADA ||
                data?.wallet?.estadoCarteira == EstadoCarteira.HABILITADA
            ) {
                loginType.value = Login.Wallet(data)
            } else {
                loginType.value = typeLogin
            }
        }
    }

    /**
     * Publishes the given login data to observers as it is, with no check or request.
     */
    fun setupLoginData(it: LoginData) {
        loginData.value = it
    }
}
