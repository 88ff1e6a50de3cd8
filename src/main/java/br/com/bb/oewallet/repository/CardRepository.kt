package br.com.bb.oewallet.repository

import br.com.bb.oewallet.AppDispatchers
import br.com.bb.oewallet.core.Result
import br.com.bb.oewallet.extension.backgroundCall
import br.com.bb.oewallet.http.request.RequisicaoAprovisionamento
import br.com.bb.oewallet.http.response.RespostaAprovisionamento
import br.com.bb.oewallet.http.service.AprovisionamentoService
import br.com.bb.oewallet.http.service.ClienteService
import br.com.bb.oewallet.persistence.dao.ClientDao

class CardRepository(
    private val clienteService: ClienteService,
    private val clientDao: ClientDao,
    private val aprovisionamentoService: AprovisionamentoService,
    private val dispatchers: AppDispatchers
) {

    /**
     * Passes the service call to backgroundCall with the IO dispatcher and returns its outcome as
     * a Result.
     */
    suspend fun payloadVisa(aprovisionamento: RequisicaoAprovisionamento): Result<RespostaAprovisionamento> =
        backgroundCall(
            aprovisionamentoService.payloadVisa(aprovisionamento),
            dispatchers.io
        )

}
