/*
 * Wraps the contestation service in suspend calls, each run through backgroundCall on the io
 * dispatcher: one reads parameters for a catalog code and table key, the other submits a filled
 * contestation request.
 */
package br.com.bb.oewallet.repository

import br.com.bb.oewallet.AppDispatchers
import br.com.bb.oewallet.extension.backgroundCall
import br.com.bb.oewallet.http.request.RequisicaoIncluirContestacao
import br.com.bb.oewallet.http.service.ContestacaoService

class ContestationRepository(
    private val service: ContestacaoService,
    private val dispatchers: AppDispatchers
) {

    suspend fun fetchParameters(codigoCatalogo: Int, chaveTabela: String) =
        service.listaParametros(codigoCatalogo, chaveTabela).backgroundCall(dispatchers.io)

    suspend fun finishContestation(contestacao: RequisicaoIncluirContestacao) =
        service.incluirPedidoContestacao(contestacao).backgroundCall(dispatchers.io)
}
