/*
 * Bundles, as one immutable value, the codes and texts for requesting an additional card: linked
 * and additional client, address, annuity, limit and plastic delivery.
 */
package br.com.bb.oewallet.http.request

import java.math.BigDecimal

/**
 * Every property is private and non-null, so each must be supplied at construction and is read
 * only through serialization or the generated toString.
 */
data class RequisicaoSolicitarCartaoAdicional(
    private val codigoDependenciaVinculado: Int,
    private val codigoModalidadeCartao: Int,
    private val codigoClienteAdicional: Int,
    private val codigoAnuidade: Int,
    private val codigoDependenciaAdicional: Int,
    private val numeroContaAdicional: Long,
    private val codigoParticipacaoVinculado: Int,
    private val codigoClienteEndereco: Int,
    private val codigoSequenciaEndereco: Int,
    private val nomePersonalizadoClienteAdicional: String,
    private val textoCodigoUsuario: String,
    private val codigoDependenciaAcesso: Int,
    private val nomeCompletoAdicional: String,
    private val codigoSubModalidade: Int,
    private val valorLimiteDiferente: BigDecimal,
    private val indicadorLimiteDiferente: String,
    private val codigoTipoEnvioPlastico: Int
)
