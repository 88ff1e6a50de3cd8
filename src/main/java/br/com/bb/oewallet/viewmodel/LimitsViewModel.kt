/*
 * Drives a card credit-limit screen: switching automatic limits on or off, loading the limit
 * bounds and the emergency credit rate, and choosing and contracting a new limit value. Each
 * network call runs inside launch and reports its outcome through LiveData fields that the view
 * observes: progress and view-flipper flags for loading, statusState for the switch, and
 * snackbarMessage or errorValue for errors. The getters for minimum, maximum, contracted and used
 * values read from limit, so they return zero until getLimits has stored a response. The expected
 * order is getLimits, then checkValue on each user entry, then confirmLimit, which passes the
 * chosen value to contractLimit.
 */
package br.com.bb.oewallet.viewmodel

import androidx.lifecycle.MutableLiveData
import br.com.bb.oewallet.R
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.core.SingleLiveEvent
import br.com.bb.oewallet.extension.isZero
import br.com.bb.oewallet.extension.moneyStringToBigDecimal
import br.com.bb.oewallet.helper.Messages
import br.com.bb.oewallet.http.request.RequisicaoLimites
import br.com.bb.oewallet.http.response.RespostaLimiteAjuste
import br.com.bb.oewallet.http.response.RespostaParametrosModalidade
import br.com.bb.oewallet.repository.CardRepository
import br.com.bb.oewallet.repository.LimitsRepository
import java.math.BigDecimal
import java.math.RoundingMode

class LimitsViewModel(
    private val cardRepository: CardRepository,
    private val limitsRepository: LimitsRepository,
    private val messages: Messages
) : CoroutineScopeViewModel() {
    /**
     * Only check() toggles this flag; the other loading calls signal progress through
     * viewFlipperChild.
     */
    val progressState = SingleLiveEvent<Boolean>()
    val statusState = SingleLiveEvent<Boolean>()
    val snackbarMessage = SingleLiveEvent<ErrorResource.Snackbar>()
    /**
     * Kept apart from snackbarMessage so range errors from checkValue can be shown differently
     * from request failures.
     */
    val errorValue = SingleLiveEvent<ErrorResource.Snackbar>()

    val limit = MutableLiveData<RespostaLimiteAjuste>()
    val emergencialCreditRate = MutableLiveData<RespostaParametrosModalidade>()
    /**
     * Set to 1 while a request runs and to 0 once content can be shown.
     */
    val viewFlipperChild = MutableLiveData<Int>()
    /**
     * Holds the user's chosen limit; checkValue and getLimits write it, and confirmLimit sends it.
     */
    val selectedValue = MutableLiveData<BigDecimal>()

    fun check(status: Boolean) {
        launch {
            progressState.value = true
            val result =
                if (!status) {
                    cardRepository.disableAutomaticLimits()
                } else {
                    cardRepository.enableAutomaticLimits()
                }
            if (!result.isSuccessful) {
                // On failure the switch goes back to its previous state
                url.value = result.url.orEmpty()
                statusState.value = !status
                snackbarMessage.value = ErrorResource.Snackbar.error(result.throwable?.message)
            }
            progressState.value = false
        }
    }

    fun init() {
        launch {
            val result = cardRepository.statusLimits()
            if (result.isSuccessful) {
                // A successful result with null data is still reported as an error, using a fixed
                // message.
                result.data?.let {
                    statusState.value = it.status
                } ?: run {
                    url.value = result.url.orEmpty()
                    snackbarMessage.value = ErrorResource.Snackbar.error("Erro desconhecido")
                }
            } else {
                url.value = result.url.orEmpty()
                snackbarMessage.value = ErrorResource.Snackbar.error(result.throwable?.message)
            }
        }
    }

    fun getLimits() {
        launch {
            // Acts as a cache: once a response is stored, later calls make no request, while a
            // failed load leaves limit null so the next call tries again.
            if (limit.value != null) {
                return@launch
            }
            viewFlipperChild.value = 1
            val result = limitsRepository.getLimits()
            if (result.isSuccessful) {
                result.data?.let {
                    limit.value = it
                    // This must follow the limit assignment, because getCurrentValue reads limit
                    // through contratedValue and maxValue.
                    selectedValue.value = getCurrentValue()
                    viewFlipperChild.value = 0
                } ?: run {
                    url.value = result.url.orEmpty()
                    snackbarMessage.value = ErrorResource.Snackbar.error("Erro desconhecido")
                }
            } else {
                url.value = result.url.orEmpty()
                snackbarMessage.value = ErrorResource.Snackbar.error(result.throwable?.message)
            }
        }
    }

    fun contractLimit(request: RequisicaoLimites) {
        launch {
            viewFlipperChild.value = 1
            val result = limitsRepository.contractLimit(request)
            if (result.isSuccessful) {
                viewFlipperChild.value = 0
                // A successful contract marks the limit as active on the switch.
                statusState.value = true
            } else {
                viewFlipperChild.value = 0
                url.value = result.url.orEmpty()
                snackbarMessage.value = ErrorResource.Snackbar.error(result.throwable?.message)
            }
        }
    }

    fun getEmergencyCreditRate() {
        launch {
            // The same caching rule as getLimits applies: the rate is fetched only while nothing
            // is stored.
            if (emergencialCreditRate.value != null) {
                return@launch
            }
            viewFlipperChild.value = 1
            val result = cardRepository.getEmergencyCreditRate()
            if (result.isSuccessful) {
                result.data?.let {
                    emergencialCreditRate.value = it
                    viewFlipperChild.value = 0
                } ?: run {
                    url.value = result.url.orEmpty()
                    snackbarMessage.value = ErrorResource.Snackbar.error("Erro desconhecido")
                }
            } else {
                url.value = result.url.orEmpty()
                snackbarMessage.value = ErrorResource.Snackbar.error(result.throwable?.message)
            }
        }
    }

    fun confirmLimit(termsPlus: Boolean, termsCbss: Boolean) {
        // A null selection, or one that isZero reports as zero, shows the error message instead of
        // sending a request.
        selectedValue.value?.takeIf { !it.isZero() }?.let {
            contractLimit(RequisicaoLimites(termsPlus, termsCbss, it))
        } ?: run {
            snackbarMessage.value = ErrorResource.Snackbar.error(
                messages.getMessage(R.string.mensagem_erro_valor_limite_selecionado)
            )
        }
    }

    fun getCurrentValue(): BigDecimal {
        // Caps the contracted amount at the maximum: contracted 5000 with max 3000 gives 3000,
        // while contracted 2000 gives 2000.
        return contratedValue.takeIf { it <= maxValue } ?: maxValue
    }

    val contratedValue: BigDecimal get() {
        return limit.value?.valoresCreditoDinamico?.valorContratadoCartaoCredito ?: BigDecimal("0")
    }

    val minValue: BigDecimal get() {
        return limit.value?.valoresCreditoDinamico?.valorMinimoCartaoCredito ?: BigDecimal("0")
    }

    val maxValue: BigDecimal get() {
        return limit.value?.valoresCreditoDinamico?.valorMaximoCartaoCredito ?: BigDecimal("0")
    }

    val availableValue: BigDecimal get() {
        // With a selection of 3000 and 1200 used, this gives 1800; it turns negative when the
        // selection is below the used amount.
        return selectedValue.value?.subtract(usedValue) ?: BigDecimal("0")
    }

    val usedValue: BigDecimal get() {
        return limit.value?.valorLimiteUtilizadoTotal ?: BigDecimal("0")
    }

    fun checkValue(valueString: String): Boolean {
        val bigValue = valueString.moneyStringToBigDecimal()
        // The getters are read once into locals so both comparisons use the same bounds.
        val minValue = this.minValue
        val maxValue = this.maxValue
        return when {
            bigValue < minValue -> {
                errorValue.value = ErrorResource.Snackbar.error(
                    messages.getMessage(R.string.mensagem_erro_valor_limite)
                )
                false
            }
            bigValue > maxValue -> {
                errorValue.value = ErrorResource.Snackbar.error(
                    messages.getMessage(R.string.mensagem_erro_valor_limite)
                )
                false
            }
            else -> {
                // Rounding up can push a value past the maximum, so min restores the bound: with
                // max 1500.50, input 1500.40 becomes 1501 and is then capped to 1500.50.
                selectedValue.value = bigValue.setScale(0, RoundingMode.UP).min(maxValue)
                true
            }
        }
    }

    /**
     * A null selection also counts as a change, since the safe call yields null, which is never
     * equal to 0.
     */
    fun verifyChangeLimite(): Boolean {
        // compareTo ignores scale, so a selection of 100 (scale 0 from checkValue) against a
        // contracted 100.00 does not count as a change.
        return selectedValue.value?.compareTo(contratedValue) != 0
    }
}
