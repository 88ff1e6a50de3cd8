/*
 * Holds a list of Termos records plus private paging fields. Only listaRegistro, which may be
 * null, is public.
 */
package br.com.bb.oewallet.http.response

data class TermoAdesaoOPB(
        private val numeroUltimoRegistro: Int,
        private val indiceLista: String?,
        private val indicadorContinuidade: String?,
        val listaRegistro: ArrayList<Termos>?)
