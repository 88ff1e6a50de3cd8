/*
 * Drives the screen that changes a provisioned wallet token's state. From the token's current
 * status it picks activation, reactivation or suspension, or it deletes the token, and it makes
 * each repository call inside a coroutine started from CoroutineScopeViewModel. Results reach the
 * UI through two single-shot events. updateProvisionedTokenState carries the command that
 * succeeded, and snackbarMessage carries a warning built from the failure. Inactive tokens take a
 * separate path: it first reads the device id from the client repository's login data, then builds
 * a brand-specific release request.
 */
package br.com.bb.oewallet.viewmodel

import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.entity.Bandeira
import br.com.bb.oewallet.entity.ComandoAprovisionamento
import br.com.bb.oewallet.entity.StatusToken
import br.com.bb.oewallet.entity.TokenGoogle
import br.com.bb.oewallet.http.request.RequisicaoLiberarTokenElo
import br.com.bb.oewallet.http.request.RequisicaoLiberarTokenVisa
import br.com.bb.oewallet.repository.ClientRepository
import br.com.bb.oewallet.repository.PushProvisioningRepository
import kotlinx.coroutines.launch

open class EditProvisionedTokensViewModel(
    private val repository: PushProvisioningRepository,
    private val clientRepository: ClientRepository,
) : CoroutineScopeViewModel() {

    /**
     * Fired on any failed repository call, carrying the result throwable's message, or null when
     * the result has no throwable.
     */
    val snackbarMessage = SingleLiveEvent<ErrorResource.Snackbar>()

    /**
     * Fired with the command that was carried out; activating an INATIVO token also reports
     * REATIVAR rather than a separate activation command.
     */
    val updateProvisionedTokenState = SingleLiveEvent<ComandoAprovisionamento>()

    private val ANDROID_PAY_REQUESTOR_ID = "40010075001"
    private val SAMSUNG_PAY_REQUESTOR_ID = "40010043095"

    /**
     * brandCode is read only on the INATIVO path, where Bandeira.from turns it into a brand; every
     * other status ignores it.
     */
    fun updateProvisionedToken(token: TokenGoogle, brandCode: Int) {
        launch {

            // INATIVO tokens are activated through a brand-specific call, SUSPENSO tokens are
            // reactivated, and any other status leads to suspension.
            when (token.codigoEstado) {
                StatusToken.INATIVO -> {

                    // Without stored login data there is no device id, so the coroutine ends here
                    // with no event and no snackbar.
                    val loginData = clientRepository.findLoginData() ?: return@launch
                    val deviceId = loginData.deviceId
                    val bandeira = Bandeira.from(brandCode)
                    // Only VISA gets the Visa-shaped request; every other brand goes to the Elo
                    // activation call.
                    val result = when (bandeira) {
                        Bandeira.VISA -> repository.ativarTokenVisa(token.toRequisicaoLiberarToken(deviceId, bandeira))
                        else -> repository.ativarTokenElo(token.toRequisicaoLiberarToken(deviceId))
                    }
                    if (result.isSuccessful) {
                        updateProvisionedTokenState.value = ComandoAprovisionamento.REATIVAR
                    } else {
                        snackbarMessage.value = ErrorResource.Snackbar.warn(result.throwable?.message)
                    }
                }
                StatusToken.SUSPENSO -> {
                    val result = repository.updateProvisionedToken(token, ComandoAprovisionamento.REATIVAR)
                    if (result.isSuccessful) {
                        updateProvisionedTokenState.value = ComandoAprovisionamento.REATIVAR
                    } else {
                        snackbarMessage.value = ErrorResource.Snackbar.warn(result.throwable?.message)
                    }
                }
                else -> {
                    val result = repository.updateProvisionedToken(token, ComandoAprovisionamento.SUSPENDER)
                    if (result.isSuccessful) {
                        updateProvisionedTokenState.value = ComandoAprovisionamento.SUSPENDER
                    } else {
                        snackbarMessage.value = ErrorResource.Snackbar.warn(result.throwable?.message)
                    }
                }
            }
        }
    }

    fun removeAprovisionedToken(token: TokenGoogle) {
        launch {
            val result = repository.updateProvisionedToken(token, ComandoAprovisionamento.DELETAR)
            if (result.isSuccessful) {
                updateProvisionedTokenState.value = ComandoAprovisionamento.DELETAR
            } else {
                snackbarMessage.value = ErrorResource.Snackbar.warn(result.throwable?.message)
            }
        }
    }

    /**
     * Builds the Visa release request: the token's sequence number, as a string, becomes the
     * requesting client id, and the requestor id is always ANDROID_PAY_REQUESTOR_ID.
     */
    private fun TokenGoogle.toRequisicaoLiberarToken(deviceId: String, bandeira: Bandeira): RequisicaoLiberarTokenVisa {
        return RequisicaoLiberarTokenVisa(
            codigoReferenciaPlastico = codigoReferenciaPlastico,
            codigoReferenciaToken = codigoReferenciaToken,
            codigoIdentificadorDispositivo = deviceId,
            codigoIdentificadorClienteRequisitante = numeroSequencialToken.toString(),
            numeroIdentificacaoRequisitante = ANDROID_PAY_REQUESTOR_ID
        )
    }

    /**
     * The Elo request carries just the device id and the card and token references, with no
     * requestor fields.
     */
    private fun TokenGoogle.toRequisicaoLiberarToken(deviceId: String): RequisicaoLiberarTokenElo {
        return RequisicaoLiberarTokenElo(
            codigoIdentificadorDispositivo = deviceId,
            codigoReferenciaPlastico = codigoReferenciaPlastico,
            codigoReferenciaToken = codigoReferenciaToken
        )
    }
}
