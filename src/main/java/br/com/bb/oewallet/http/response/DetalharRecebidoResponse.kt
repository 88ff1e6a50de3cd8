package br.com.bb.oewallet.http.response

/**
 * The detail of a received sharing consent: the holder, its dates and the shared categories.
 */
data class DetalharRecebidoResponse(
    val codigoCpfCadastroNacPessoasJuridicas: Long,
    val textoNome: String,
    val timestampCriacaoAutorizacao: String,
    val timestampValidadeAutorizacao: String,
    val timestampEstadoAutorizacaoCompartilhamento: String,
    val listaCategoria: List<Categoria>
)
