/*
 * Pairs an identifier with a list of ObjetosOpb items.
 */
package br.com.bb.oewallet.http.request

import java.util.ArrayList

data class RequisicaoBBTransmissorSalvarAgrupamentos(
    private val identifier: String,
    private val objects: ArrayList<ObjetosOpb>
)
