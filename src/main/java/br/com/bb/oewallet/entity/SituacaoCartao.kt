package br.com.bb.oewallet.entity

import androidx.annotation.ColorRes

import br.com.bb.oewallet.R

/**
 * The state the card screen shows for a card, with its text and text colour.
 */
enum class SituacaoCartao(val situacao: String, @ColorRes val corTexto: Int) {
    ATIVO("Ativo", R.color.blue),
    BLOQUEADO("Bloqueado", R.color.gray),
    CANCELADO("Cancelado", R.color.gray),
    AGUARDANDO_LIBERACAO("Aguardando liberação", R.color.yellow_dark);

    companion object {
        fun of(cartao: Cartao?): SituacaoCartao = when {
            cartao == null -> ATIVO
            cartao.isBloqueadoDefinitivamente -> CANCELADO
            cartao.isBloqueadoProvisoriamente -> BLOQUEADO
            cartao.isPendenteLiberacaoPrimeiroUso -> AGUARDANDO_LIBERACAO
            else -> ATIVO
        }
    }
}
