/*
 * Runs the current-account login and the device release as coroutines, and reports each outcome
 * through observable events instead of return values. accountLogin switches loading on, calls
 * repository.account, and routes the response to exactly one outcome: a login result, a list of
 * holders to choose from, a snackbar, a fraud block, or a forbidden state. In the forbidden case
 * it also stores a LoginAccountAppToApp on LoginActivity so the login can be repeated later.
 * selectedClient, set through setClient, is read by the next accountLogin to pick one holder among
 * several. releaseAppToApp reports through appToAppMessage.
 */
package br.com.bb.oewallet.viewmodel

import android.os.Parcel
import android.os.Parcelable

import androidx.lifecycle.MutableLiveData

import br.com.bb.oewallet.R
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.entity.LoginData
import br.com.bb.oewallet.extension.asLoginData
import br.com.bb.oewallet.helper.Messages
import br.com.bb.oewallet.http.exception.BackendException
import br.com.bb.oewallet.http.request.Password
import br.com.bb.oewallet.http.request.RequisicaoLiberarAppToApp
import br.com.bb.oewallet.http.request.RequisicaoLoginContaCorrente
import br.com.bb.oewallet.http.response.Cliente
import br.com.bb.oewallet.repository.ClientRepository
import br.com.bb.oewallet.ui.LoginActivity

import kotlinx.coroutines.launch

class LoginByAccountViewModel (
    private val repository: ClientRepository,
    private val messages: Messages
) : CoroutineScopeViewModel() {

    /**
     * Carries the data needed to repeat an account login across a Parcel; mci is the only non-null
     * field, and accountLogin fills it with an empty string and titularidade with null.
     */
    class LoginAccountAppToApp(
        private val mci: String,
        var agencia: String?,
        var conta: String?,
        var password: String?,
        var apelido: String?,
        var idDispositivo: String?,
        private var sistemaOperacional: String?,
        var titularidade: Int?
    ) : Parcelable {

        /**
         * Writes the seven strings in declaration order and then titularidade; createFromParcel
         * reads in exactly this order, so a new field must be added at the same position on both
         * sides.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(mci)
            out.writeString(agencia)
            out.writeString(conta)
            out.writeString(password)
            out.writeString(apelido)
            out.writeString(idDispositivo)
            out.writeString(sistemaOperacional)
            // Presence flag followed by the value when titularidade is set
            val value = titularidade
            // For titularidade = 2 the parcel receives 1 then 2, and for null it receives only 0,
            // so the reader consumes one or two ints.
            if (value == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(value)
            }
        }

        /**
         * Returns 0 because the object holds only strings and an int, with no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Compares all eight fields, including the private ones, so an instance rebuilt from a
         * parcel equals the one that was written.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoginAccountAppToApp) return false

            if (mci != other.mci) return false
            if (agencia != other.agencia) return false
            if (conta != other.conta) return false
            if (password != other.password) return false
            if (apelido != other.apelido) return false
            if (idDispositivo != other.idDispositivo) return false
            if (sistemaOperacional != other.sistemaOperacional) return false
            if (titularidade != other.titularidade) return false

            return true
        }

        /**
         * Folds the same eight fields that equals compares, with multiplier 31 and 0 for a null
         * field, so equal instances get equal hashes.
         */
        override fun hashCode(): Int {
            var result = mci.hashCode()
            result = 31 * result + (agencia?.hashCode() ?: 0)
            result = 31 * result + (conta?.hashCode() ?: 0)
            result = 31 * result + (password?.hashCode() ?: 0)
            result = 31 * result + (apelido?.hashCode() ?: 0)
            result = 31 * result + (idDispositivo?.hashCode() ?: 0)
            result = 31 * result + (sistemaOperacional?.hashCode() ?: 0)
            result = 31 * result + (titularidade?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "LoginAccountAppToApp(" +
                    "mci=$mci" +
                    ", agencia=$agencia" +
                    ", conta=$conta" +
                    ", password=$password" +
                    ", apelido=$apelido" +
                    ", idDispositivo=$idDispositivo" +
                    ", sistemaOperacional=$sistemaOperacional" +
                    ", titularidade=$titularidade)"
        }

        /**
         * Naming the companion CREATOR produces the static CREATOR field that Android looks up to
         * rebuild Parcelable objects.
         */
        companion object CREATOR : Parcelable.Creator<LoginAccountAppToApp> {
            override fun createFromParcel(parcel: Parcel): LoginAccountAppToApp {
                // The !! on the first string throws NullPointerException if mci was written as
                // null; the last argument reads the presence int and reads a second int only when
                // the first is nonzero.
                return LoginAccountAppToApp(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<LoginAccountAppToApp?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Receives the backend's message and providencia when the response is unprocessable.
     */
    val providence = SingleLiveEvent<ErrorResource.Snackbar>()
    /**
     * Set only once a single holder has been settled on.
     */
    val client = SingleLiveEvent<LoginData>()
    val tutorialState = SingleLiveEvent<String>()
    /**
     * Fired without a value when the backend reports a failed precondition.
     */
    val bloqueioFraude = SingleLiveEvent<Unit>()
    /**
     * Read by accountLogin through its mci to choose among several holders returned for one
     * account.
     */
    val selectedClient = MutableLiveData<Cliente>()
    /**
     * Set to true before each request and back to false after the outcome event has been posted.
     */
    val loading = SingleLiveEvent<Boolean>()
    /**
     * Filled when several holders come back and none matches selectedClient's mci.
     */
    val clientList = MutableLiveData<List<Cliente>>()
    val snackbarMessage = SingleLiveEvent<ErrorResource.Snackbar>()

    /**
     * The device is not released for this client: mci, holder and nickname.
     */
    val forbbidenState = SingleLiveEvent<Triple<Int, Int, String>>()

    /**
     * Outcome of a device release: the message and whether it succeeded.
     */
    val appToAppMessage = SingleLiveEvent<Pair<String, Boolean>>()

    /**
     * Passing null clears the choice, so the next multi-holder answer produces the list again.
     */
    fun setClient(cliente: Cliente?) {
        selectedClient.value = cliente
    }

    /**
     * An account with several holders answers with all of them: the list is offered for a choice,
     * and the next call logs in the chosen one.
     */
    fun accountLogin(agencia: String?, conta: String?, senha: String?, idDispositivo: String?, apelido: String?) {
        // The events are assigned through value, which LiveData accepts only on the main thread,
        // so this scope has to dispatch there.
        launch {
            loading.value = true
            val response = repository.account(
                RequisicaoLoginContaCorrente(
                    agencia,
                    conta,
                    Password.Account(senha),
                    apelido = apelido,
                    idDispositivo = idDispositivo
                )
            )
            val clientes = response.data
            when {
                response.isSuccessful && !clientes.isNullOrEmpty() -> {
                    // With one holder that holder is used whatever was selected; with three
                    // holders and a selected mci equal to the second one's, the second is used;
                    // with no match, chosen is null.
                    val chosen = if (clientes.size == 1) clientes.first()
                    else clientes.firstOrNull { it.mci == selectedClient.value?.mci }
                    if (chosen == null) {
                        clientList.value = clientes
                    } else {
                        // A null nickname or device id becomes an empty string in the login data.
                        client.value = chosen.asLoginData(false, apelido ?: "", idDispositivo ?: "")
                    }
                }
                // Reached when the call succeeded but the holder list is null or empty.
                response.isSuccessful ->
                    snackbarMessage.value = ErrorResource.Snackbar.error(messages.getMessage(R.string.erro))
                response.isUnprocessable -> {
                    // The cast holds only while the repository pairs isUnprocessable with an
                    // UnprocessableException; any other throwable raises ClassCastException here.
                    val e = response.throwable as BackendException.UnprocessableException
                    providence.value = ErrorResource.Snackbar.info(e.message, e.providencia)
                }
                response.isPreConditionFailed -> bloqueioFraude.call()
                // The branches are tried in order, so a 403 lands here only if no earlier flag
                // matched.
                response.code == 403 -> {
                    // Kept so the release tutorial can repeat this login once the device is free.
                    LoginActivity.loginAccountAppToApp = LoginAccountAppToApp(
                        "", agencia, conta, senha, apelido, idDispositivo, "ANDROID", null
                    )
                    // Both numbers are 0 because the forbidden response supplies neither here.
                    forbbidenState.value = Triple(0, 0, apelido ?: "")
                }
                else -> snackbarMessage.value = ErrorResource.Snackbar.error(response.throwable?.message)
            }
            // No branch returns early, so every handled outcome ends with loading set back to
            // false.
            loading.value = false
        }
    }

    /**
     * Observers tell success from failure by the Boolean, not by the text, since both outcomes
     * carry a message.
     */
    fun releaseAppToApp(liberarApp: RequisicaoLiberarAppToApp) {
        launch {
            loading.value = true
            val response = repository.liberarAppToApp(liberarApp)
            appToAppMessage.value = if (response.isSuccessful) {
                Pair(messages.getMessage(R.string.dispositivo_liberado), true)
            } else {
                Pair(response.errorMessage(), false)
            }
            loading.value = false
        }
    }

}
