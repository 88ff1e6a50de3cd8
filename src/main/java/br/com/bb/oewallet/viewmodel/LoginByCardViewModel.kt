/*
 * Runs the card login and the device release as coroutines, and reports each outcome through
 * observable events. cardLogin switches loading on, sends the card number and password through
 * clientRepository.card, and routes the response to one outcome: a login result, a snackbar, a
 * fraud block, or a forbidden state. In the forbidden case it also stores a LoginCardAppToApp on
 * LoginActivity for a later retry. LoginCardAppToApp is the parcelable carrier of that request,
 * with a single login result and no holder choice.
 */
package br.com.bb.oewallet.viewmodel

import android.os.Parcel
import android.os.Parcelable

import br.com.bb.oewallet.R
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.entity.LoginData
import br.com.bb.oewallet.extension.asLoginData
import br.com.bb.oewallet.helper.Messages
import br.com.bb.oewallet.http.exception.BackendException
import br.com.bb.oewallet.http.request.Password
import br.com.bb.oewallet.http.request.RequisicaoLiberarAppToApp
import br.com.bb.oewallet.http.request.RequisicaoLoginCartao
import br.com.bb.oewallet.repository.ClientRepository
import br.com.bb.oewallet.ui.LoginActivity
import br.com.bb.oewallet.usecase.CardLoginUseCase

import kotlinx.coroutines.launch

class LoginByCardViewModel(
    private val clientRepository: ClientRepository,
    private val cardLoginUseCase: CardLoginUseCase,
    private val messages: Messages
) : CoroutineScopeViewModel() {

    /**
     * Six strings, all written with writeString, so unlike the account version there is no
     * presence flag; mci is the only non-null field.
     */
    class LoginCardAppToApp(
        private val mci: String,
        var numeroPlastico: String?,
        var senha: String?,
        var apelido: String?,
        var idDispositivo: String?,
        private var sistemaOperacional: String?
    ) : Parcelable {

        override fun describeContents() = 0

        /**
         * run makes the body's value the Unit from the last writeString, which matches the
         * override's return type; createFromParcel reads the fields back in this order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = out.run {
            writeString(mci)
            writeString(numeroPlastico)
            writeString(senha)
            writeString(apelido)
            writeString(idDispositivo)
            writeString(sistemaOperacional)
        }

        /**
         * Covers all six fields, including the private ones, so a parcel round trip yields an
         * equal instance.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoginCardAppToApp) return false

            if (mci != other.mci) return false
            if (numeroPlastico != other.numeroPlastico) return false
            if (senha != other.senha) return false
            if (apelido != other.apelido) return false
            if (idDispositivo != other.idDispositivo) return false
            if (sistemaOperacional != other.sistemaOperacional) return false

            return true
        }

        /**
         * Uses the same six fields as equals, with 31 as the multiplier and 0 for a null field.
         */
        override fun hashCode(): Int {
            var result = mci.hashCode()
            result = 31 * result + (numeroPlastico?.hashCode() ?: 0)
            result = 31 * result + (senha?.hashCode() ?: 0)
            result = 31 * result + (apelido?.hashCode() ?: 0)
            result = 31 * result + (idDispositivo?.hashCode() ?: 0)
            result = 31 * result + (sistemaOperacional?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "LoginCardAppToApp(mci=$mci," +
                    " numeroPlastico=$numeroPlastico," +
                    " senha=$senha," +
                    " apelido=$apelido," +
                    " idDispositivo=$idDispositivo," +
                    " sistemaOperacional=$sistemaOperacional)"
        }

        /**
         * The companion's name provides the static CREATOR field that Android uses to rebuild the
         * object.
         */
        companion object CREATOR : Parcelable.Creator<LoginCardAppToApp> {
            /**
             * Throws NullPointerException if the first string in the parcel is null, because mci
             * may not be null.
             */
            override fun createFromParcel(parcel: Parcel): LoginCardAppToApp {
                return LoginCardAppToApp(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            /**
             * Returns an array of nulls for the framework to fill.
             */
            override fun newArray(size: Int): Array<LoginCardAppToApp?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Receives the backend's message and providencia for an unprocessable response.
     */
    val providence = SingleLiveEvent<ErrorResource.Snackbar>()
    /**
     * Set only when the call succeeds and returns data.
     */
    val result = SingleLiveEvent<LoginData>()
    val tutorialState = SingleLiveEvent<String>()
    /**
     * Fired without a value on a failed precondition.
     */
    val bloqueioFraude = SingleLiveEvent<Unit>()
    /**
     * True while a request runs, set back to false once its outcome has been posted.
     */
    val loading = SingleLiveEvent<Boolean>()
    val snackbarMessage = SingleLiveEvent<ErrorResource.Snackbar>()

    /**
     * The device is not released for this client: mci, holder (0 for a card login) and nickname.
     */
    val forbbidenState = SingleLiveEvent<Triple<Int, Int, String>>()

    /**
     * Outcome of a device release: the message and whether it succeeded.
     */
    val appToAppMessage = SingleLiveEvent<Pair<String, Boolean>>()

    /**
     * Events are assigned through value, so this must run on the main thread like the account
     * login.
     */
    fun cardLogin(numeroPlastico: String?, senha: String?, idDispositivo: String?, apelido: String?) {
        launch {
            loading.value = true
            val response = clientRepository.card(
                RequisicaoLoginCartao(
                    numeroPlastico,
                    Password.Card(senha),
                    idDispositivo,
                    apelido = apelido
                )
            )
            val data = response.data
            when {
                // A success with null data falls through to the later branches, usually the
                // generic error snackbar.
                response.isSuccessful && data != null ->
                    result.value = data.asLoginData(false, apelido ?: "", idDispositivo ?: "")
                response.isUnprocessable -> {
                    // Relies on the repository setting an UnprocessableException whenever
                    // isUnprocessable is true.
                    val e = response.throwable as BackendException.UnprocessableException
                    providence.value = ErrorResource.Snackbar.info(e.message, e.providencia)
                }
                response.isPreConditionFailed -> bloqueioFraude.call()
                // Checked only after the unprocessable and precondition branches.
                response.code == 403 -> {
                    // Kept so the release tutorial can repeat this login once the device is free.
                    LoginActivity.loginCardAppToApp =
                        LoginCardAppToApp("", numeroPlastico, senha, apelido, idDispositivo, "ANDROID")
                    // Both numbers are 0, and a null nickname becomes an empty string.
                    forbbidenState.value = Triple(0, 0, apelido ?: "")
                }
                else -> snackbarMessage.value = ErrorResource.Snackbar.error(response.throwable?.message)
            }
            loading.value = false
        }
    }

    /**
     * Success posts the localized release message with true, and failure posts the response's
     * error message with false.
     */
    fun releaseAppToApp(liberarApp: RequisicaoLiberarAppToApp) {
        launch {
            loading.value = true
            val response = clientRepository.liberarAppToApp(liberarApp)
            appToAppMessage.value = if (response.isSuccessful) {
                Pair(messages.getMessage(R.string.dispositivo_liberado), true)
            } else {
                Pair(response.errorMessage(), false)
            }
            loading.value = false
        }
    }

}
