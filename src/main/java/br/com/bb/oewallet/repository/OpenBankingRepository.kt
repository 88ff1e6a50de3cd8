/*
 * Exposes Open Banking operations as suspend functions that each return a Result: grouping lists
 * and saving them, the adhesion term, active and revoked consents, purpose details and consent
 * revocation. Every method passes its arguments unchanged to one TransbordoService call and hands
 * that call's value, with dispatchers.io, to backgroundCall. The class keeps no state of its own,
 * so the calls need no particular order.
 */
package br.com.bb.oewallet.repository

import br.com.bb.oewallet.AppDispatchers
import br.com.bb.oewallet.core.Result
import br.com.bb.oewallet.extension.backgroundCall
import br.com.bb.oewallet.http.request.RequisicaoBBTransmissorAgrupamentos
import br.com.bb.oewallet.http.request.RequisicaoBBTransmissorSalvarAgrupamentos
import br.com.bb.oewallet.http.response.Consentimento
import br.com.bb.oewallet.http.response.ConsentimentoDetalhado
import br.com.bb.oewallet.http.response.RespostaBBTransmissorAgrupamentos
import br.com.bb.oewallet.http.response.RespostaOPBRevogarConsentimento
import br.com.bb.oewallet.http.response.TermoAdesaoOPB
import br.com.bb.oewallet.http.service.TransbordoService
import okhttp3.ResponseBody

class OpenBankingRepository(
    private val transbordoService: TransbordoService,
    private val dispatchers: AppDispatchers
) {

    suspend fun listarAgrupamentos(agrupamentos: RequisicaoBBTransmissorAgrupamentos): Result<RespostaBBTransmissorAgrupamentos> {
        // Kotlin evaluates the service call first, in the caller's context, and then passes its
        // value to backgroundCall along with dispatchers.io; every method below follows the same
        // pattern.
        return backgroundCall(transbordoService.listarAgrupamentos(agrupamentos), dispatchers.io)
    }

    /**
     * The save result is typed as a raw ResponseBody, not a parsed model, so callers receive the
     * body unparsed.
     */
    suspend fun salvarAgrupamentos(agrupamentos: RequisicaoBBTransmissorSalvarAgrupamentos): Result<ResponseBody> {
        return backgroundCall(transbordoService.salvarAgrupamentos(agrupamentos), dispatchers.io)
    }

    suspend fun consultarTermoAdesao(): Result<TermoAdesaoOPB> {
        return backgroundCall(transbordoService.consultarTermoAdesao(), dispatchers.io)
    }

    suspend fun buscarConsentimentos(): Result<List<Consentimento>> {
        return backgroundCall(transbordoService.buscarConsentimentos(), dispatchers.io)
    }

    /**
     * This returns the same type as buscarConsentimentos, and only the service method differs, so
     * callers know a list is the revoked one only by which method they called.
     */
    suspend fun buscarConsentimentosRevogados(): Result<List<Consentimento>> {
        return backgroundCall(transbordoService.buscarConsentimentosRevogados(), dispatchers.io)
    }

    suspend fun detalharTipoFinalidade(tipo: String): Result<ConsentimentoDetalhado> {
        return backgroundCall(transbordoService.detalharTipoFinalidade(tipo), dispatchers.io)
    }

    /**
     * id is forwarded without any check here, so an empty or unknown id reaches the service as it
     * is.
     */
    suspend fun revogarConsentimento(id: String): Result<RespostaOPBRevogarConsentimento> {
        return backgroundCall(transbordoService.revogarConsentimento(id), dispatchers.io)
    }

}
