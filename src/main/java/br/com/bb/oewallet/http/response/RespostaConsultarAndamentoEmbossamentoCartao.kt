package br.com.bb.oewallet.http.response

/**
 * The delivery progress of a new plastic: its embossment steps and the postal tracking code,
 * which is null or empty while there is none.
 */
data class RespostaConsultarAndamentoEmbossamentoCartao(
    val listaEmbossamento: List<Any> = emptyList(),
    val textoAvisoRecebimento: String? = null
)
