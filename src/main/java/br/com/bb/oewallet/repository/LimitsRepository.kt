/*
 * Forwards limit queries, limit contracting, and emergency-credit reads and writes to the limits
 * service, each through backgroundCall on the io dispatcher.
 */
package br.com.bb.oewallet.repository

import br.com.bb.oewallet.AppDispatchers
import br.com.bb.oewallet.extension.backgroundCall
import br.com.bb.oewallet.http.request.RequisicaoLimites
import br.com.bb.oewallet.http.service.LimitesService

class LimitsRepository(
    private val limitesService: LimitesService,
    private val dispatchers: AppDispatchers
) {

    suspend fun getLimits() =
        limitesService.getLimits().backgroundCall(dispatchers.io)

    suspend fun contractLimit(limites: RequisicaoLimites) =
        limitesService.contractLimit(limites).backgroundCall(dispatchers.io)

    suspend fun getEmergencyCredit() =
        limitesService.getEmergencyCredit().backgroundCall(dispatchers.io)

    /**
     * The flag goes to the service unchanged; this class keeps no local copy, so its current value
     * is read only through getEmergencyCredit.
     */
    suspend fun setEmergencyCredit(creditoEmergencial: Boolean) =
        limitesService.setEmergencyCredit(creditoEmergencial).backgroundCall(dispatchers.io)
}
