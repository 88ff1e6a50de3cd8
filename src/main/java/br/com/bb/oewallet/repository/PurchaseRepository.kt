/*
 * Forwards installment listing and installment anticipation to CompraService, each through
 * backgroundCall on dispatchers.io, and holds no state between calls.
 */
package br.com.bb.oewallet.repository

import br.com.bb.oewallet.AppDispatchers
import br.com.bb.oewallet.extension.backgroundCall
import br.com.bb.oewallet.http.service.CompraService

class PurchaseRepository(
    private val compraService: CompraService,
    private val dispatchers: AppDispatchers
) {

    suspend fun fetchParcels(cartao: String, conta: String, sequencia: Int) =
        backgroundCall(compraService.listarParcelas(cartao, conta, sequencia), dispatchers.io)

    /**
     * The starting installment and the count are sent as they are, with no range check here.
     */
    suspend fun anticipateParcels(parcelaInicial: Int, quantidadeParcela: Int) =
        backgroundCall(compraService.anteciparParcelas(parcelaInicial, quantidadeParcela), dispatchers.io)

}
