/*
 * Holds one address record with every field defaulted, so an instance can be built with no
 * arguments. Only street, neighbourhood, municipality name, state abbreviation and postal code are
 * readable from outside; the private fields still count in the generated equals, hashCode,
 * toString and copy.
 */
package br.com.bb.oewallet.entity

data class RespostaEndereco(
        private val codigoCliente: Int = 0,
        private val codigoTipoCliente: Int = 0,
        private val nomeCliente: String? = "",
        private val numeroCpfCgc: Long = 0,
        private val numeroSequencialEndereco: Int = 0,
        private val codigoTipoEndereco: Int = 0,
        val nomeEndereco: String? = "",
        val nomeBairro: String? = "",
        val nomeMunicipio: String? = "",
        private val codigoMunicipio: Int = 0,
        val siglaUf: String? = "",
        val numeroCep: Int = 0,
        private val codigoFormaCorrespondencia: Int = 0,
        private val dataInicio: Int = 0,
        private val codigoTipoPropriedade: Int = 0,
        private val textoContato: String? = "",
        private val codigoEstadoProcessamento: Int = 0,
        private val codigoMercado: Int = 0,
        private val codigoCategoria: Int = 0,
        private val indicadorComprovacao: String? = ""
)
