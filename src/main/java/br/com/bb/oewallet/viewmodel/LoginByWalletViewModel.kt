/*
 * Runs the wallet login screen. On creation it publishes the device's biometric state. Login first
 * syncs the device id with the backend, then checks the password length, then sends the wallet
 * login request and routes the outcome to result, providence, bloqueioFraude or error. A
 * successful login stores the login data and password and recomputes showPromotion from the stored
 * promotion counter and timestamp. forgotPassword moves the wallet to a forgot-password state,
 * clears the user data and fires requestUserAuthentication; toggleBiometricAccess only changes
 * biometricState, which login reads when it builds the saved data.
 */
package br.com.bb.oewallet.viewmodel

import android.content.Context
import android.os.Bundle

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import br.com.bb.android.reactnative.id.IdManager
import br.com.bb.oewallet.R
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.entity.LoginData
import br.com.bb.oewallet.extension.asLoginData
import br.com.bb.oewallet.helper.BiometricHelper
import br.com.bb.oewallet.helper.Messages
import br.com.bb.oewallet.http.exception.BackendException
import br.com.bb.oewallet.http.request.Password
import br.com.bb.oewallet.http.request.RequisicaoAtualizarDeviceId
import br.com.bb.oewallet.http.request.RequisicaoLoginCarteira
import br.com.bb.oewallet.repository.ClientRepository

import com.google.firebase.analytics.FirebaseAnalytics

import java.util.Calendar

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LoginByWalletViewModel(
    private val context: Context,
    internal val repository: ClientRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val messages: Messages
) : BaseViewModel() {

    /**
     * Starts true and is replaced only after a successful login, just before result is emitted.
     */
    var showPromotion: Boolean = true
    val providence = SingleLiveEvent<ErrorResource.Snackbar>()
    val result: SingleLiveEvent<LoginData> = SingleLiveEvent()
    val bloqueioFraude: SingleLiveEvent<LoginData> = SingleLiveEvent()
    val cuponeiraDisponibilidade = MutableLiveData<Boolean>()

    /**
     * Init sets UNSUPPORTED, ENABLED or DISABLED; JUST_ENABLED comes only from
     * toggleBiometricAccess.
     */
    val biometricState: SingleLiveEvent<BiometricState> = SingleLiveEvent()
    val requestUserAuthentication: SingleLiveEvent<Unit> = SingleLiveEvent()


    init {
        // Until this coroutine assigns a value, biometricState is null, and login then counts
        // biometrics as not enabled.
        viewModelScope.launch {
            biometricState.value =
                if (!BiometricHelper.isSupported(context)) BiometricState.UNSUPPORTED
                else if (repository.isBiometricAccessEnabled()) BiometricState.ENABLED
                else BiometricState.DISABLED
        }
    }

    // Registers the current device id with the backend when it differs from the stored one
    private suspend fun updateDeviceId(data: LoginData?): String {
        // The catch in login turns this into an error snackbar, so a null data never reaches the
        // password check.
        if (data == null) throw Exception("Erro na atualização do id do dispositivo")

        val oldDeviceId = data.deviceId
        val currentDeviceId = IdManager.getInstance().id

        // Equal ids skip the backend call entirely.
        if (oldDeviceId == currentDeviceId) return currentDeviceId

        val nickname = data.nickname
        val walletId = data.wallet.id

        val deviceIdRequest =
            RequisicaoAtualizarDeviceId(walletId, oldDeviceId, currentDeviceId, nickname)

        val response = repository.changeDeviceId(deviceIdRequest)

        // A precondition-failed answer counts as success. Any other failure keeps the old id, and
        // login is then sent with it: with stored A, current B and a failed call, the request uses
        // A.
        return if (response.isSuccessful || response.isPreConditionFailed) {
            repository.saveLoginData(data.copy(deviceId = currentDeviceId))
            currentDeviceId
        } else {
            oldDeviceId
        }
    }

    /**
     * Reads the stored password and hands off to the two-argument overload, which starts its own
     * coroutine.
     */
    fun login(data: LoginData?) = viewModelScope.launch {
        val perina = repository.findWalletPassword()
        login(perina, data)
    }

    fun login(perina: String?, data: LoginData?) = viewModelScope.launch {
        loading.value = true

        try {
            val deviceId = updateDeviceId(data)

            // The device id update has already run by this point. An empty password or one shorter
            // than R.integer.wallet_password only shows a warning and sends no request.
            if (perina.isNullOrEmpty() || perina.length < messages.getInteger(R.integer.wallet_password)) {
                error.value = ErrorResource.Snackbar.warn(messages.getMessage(R.string.senha_invalida))
            } else {
                data?.let {
                    val request = RequisicaoLoginCarteira(
                        it.wallet.id,
                        Password.Wallet(perina),
                        apelido = it.nickname,
                        idDispositivo = deviceId
                    )

                    call(
                        { repository.loginByWallet(request) },
                        {
                            // The saved flag is true only for ENABLED or JUST_ENABLED; a null
                            // state gives false.
                            val result = it?.asLoginData(
                                biometricState.value?.let { state -> state == BiometricState.ENABLED || state == BiometricState.JUST_ENABLED }
                                    ?: false,
                                data.nickname, deviceId
                            )
                            // When the body or its mapping is null, nothing is saved and result is
                            // not emitted.
                            result ?: return@call

                            repository.saveLoginData(result)
                            // Storing the typed password lets login(data) reuse it later.
                            repository.saveWalletPassword(perina)
                            // Set before result is emitted, so observers reacting to result read
                            // the updated value.
                            showPromotion = getPreferenceShowPromotion()
                            this@LoginByWalletViewModel.result.value = result
                        },
                        { e: BackendException.UnprocessableException ->
                            logFirebase(data.mci, e.message)
                            providence.value = ErrorResource.Snackbar.info(
                                e.message,
                                e.providencia,
                                mci = data.mci
                            )
                        },
                        { e: BackendException.PreConditonFailed ->
                            logFirebase(data.mci, e.message)
                            // Emits the login data passed in, not anything from the response.
                            bloqueioFraude.value = data
                        },
                        { e ->
                            logFirebase(data.mci, e?.message)
                            ErrorResource.Snackbar.error(e?.message)
                        }
                    )
                }
            }
        } catch (e: Exception) {
            // Catches the null-data exception and any exception thrown by the repository during
            // the device id update.
            error.value = ErrorResource.Snackbar.error(e.message)
        }

        loading.value = false
    }

    // The promotion is no longer valid after 20 January 2020 or once it has been shown 4 times
    private fun checkPromotionIsNotValidity(dateNow: Calendar): Boolean {
        val limitDate = Calendar.getInstance()
        limitDate.set(Calendar.DAY_OF_MONTH, 20)
        limitDate.set(Calendar.MONTH, 0)
        limitDate.set(Calendar.YEAR, 2020)
        // Once past the limit, the counter is raised by 4 and the promotion is invalid. Before it,
        // the promotion is invalid once the count reaches 4: a count of 3 stays valid, 4 does not.
        val notShowPromotion = dateNow.after(limitDate)

        return when (notShowPromotion) {
            true -> {
                repository.addCountShowPromotion(4); true
            }
            false -> {
                repository.countShowPromotion >= 4
            }
        }
    }

    @VisibleForTesting
    internal fun getPreferenceShowPromotion(): Boolean {
        val dateNow: Calendar = Calendar.getInstance()

        if (checkPromotionIsNotValidity(dateNow)) return false

        // The stored value is epoch millis. A future timestamp hides the promotion; a timestamp of
        // 0 shows it whenever the checks above pass.
        val dateSaved = Calendar.getInstance().apply { timeInMillis =  repository.timestampToShowPromotion }

        return dateNow.after(dateSaved)
    }

    @VisibleForTesting
    internal fun logFirebase(mci: Int, message: String?) {
        // mci is sent as a string, and msg may be null.
        val bundle = Bundle()
        bundle.putString("mci", mci.toString())
        bundle.putString("msg", message)
        firebaseAnalytics.logEvent("erro_autenticacao", bundle)
    }

    fun toggleBiometricAccess() {
        // UNSUPPORTED and a null state both become JUST_ENABLED. Nothing is persisted here; only
        // the login save carries the choice.
        biometricState.value = if (biometricState.value == BiometricState.ENABLED || biometricState.value == BiometricState.JUST_ENABLED)
            BiometricState.DISABLED else BiometricState.JUST_ENABLED
    }

    fun forgotPassword() = viewModelScope.launch {
        loading.value = true

        val loginData = repository.findLoginData()
        // Without stored login data, loading is cleared and no request is made.
        if (loginData == null) {
            loading.value = false
            return@launch
        }
        val response =
            repository.updateWalletStateToForgotPassword(loginData.wallet.id, loginData.mci, loginData.deviceId)

        // On success, the stored data for that mci is cleared before authentication is requested.
        // On failure, the throwable's message is shown.
        if (response.isSuccessful) {
            this@LoginByWalletViewModel.repository.clearUserData(loginData.mci)
            requestUserAuthentication.call()
        } else error.value = ErrorResource.Snackbar.error(response.throwable?.message)

        loading.value = false
    }

    fun disponibilidadeCupons() = viewModelScope.launch {
    }

    companion object {}
}
