/*
 * Reads coupon lists, details and availability from the coupon service on the computation
 * dispatcher, and keeps the availability flag in client preferences so it can be read later
 * without a network call.
 */
package br.com.bb.oewallet.repository

import br.com.bb.oewallet.AppDispatchers
import br.com.bb.oewallet.extension.backgroundCall
import br.com.bb.oewallet.http.service.CuponeiraService
import br.com.bb.oewallet.preference.ClientPreferences

class CuponeiraRepository(
    private val cuponeiraService: CuponeiraService,
    private val clientPreferences: ClientPreferences,
    private val dispatchers: AppDispatchers
) {

    suspend fun listarCupons() =
        cuponeiraService.getCupons().backgroundCall(dispatchers.computation)

    /**
     * Busca e salva a disponibilidade dos "cupons" do usuário
     */
    suspend fun disponibilidade(recuperarPreferencia: Boolean = false): Boolean? {
        // When true, returns the stored flag without calling the service.
        return if (recuperarPreferencia) {
            clientPreferences.disponibilityCupons
        } else {
            val call = cuponeiraService.disponibilidade().backgroundCall(dispatchers.computation)
            if (call.isSuccessful) {
                // apply returns the fetched value itself; a non-null value overwrites the stored
                // flag, while a null one leaves the flag as it was and is returned as null.
                val disponibilidade = call.data?.disponibilidade.apply {
                    if (this != null) {
                        clientPreferences.disponibilityCupons = this
                    }
                }
                disponibilidade
            } else {
                // A failed call returns false and leaves the stored flag unchanged.
                false
            }
        }
    }

    suspend fun detailCupom(id: Int?) =
        cuponeiraService.detailCupom(id).backgroundCall(dispatchers.computation)
}
