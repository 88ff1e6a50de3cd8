/*
 * Decides which Google Pay action a card offers (ignore, add or edit) from its brand, its block
 * flags and the states of its wallet tokens.
 */
package br.com.bb.oewallet.viewmodel

import androidx.arch.core.util.Function

import br.com.bb.oewallet.entity.Cartao
import br.com.bb.oewallet.entity.StatusToken
import br.com.bb.oewallet.viewmodel.CardAccountViewModel.EstadoGPay

internal object PushProvisioningStateFunction : Function<Cartao, EstadoGPay> {
    override fun apply(input: Cartao): EstadoGPay {
        return when {
            // A card without a brand, or with either block flag set, is never offered an action,
            // whatever its tokens are.
            input.bandeira == null -> EstadoGPay.IGNORAR
            input.isBloqueadoProvisoriamente -> EstadoGPay.IGNORAR
            input.isBloqueadoDefinitivamente -> EstadoGPay.IGNORAR
            else -> {
                // Any token already registered in the wallet turns the result into "edit"
                val editable = input.tokens?.fold(null as Boolean?) { acc, token ->
                    when (token.codigoEstado) {
                        StatusToken.NAO_REGISTRADO -> if (acc != false) true else false
                        StatusToken.ATIVO -> false
                        StatusToken.SUSPENSO -> false
                        StatusToken.INATIVO -> false
                        else -> acc
                    }
                }
                when (editable) {
                    null -> EstadoGPay.IGNORAR
                    true -> EstadoGPay.ADICIONAR
                    false -> EstadoGPay.EDITAR
                }
            }
        }
    }
}
