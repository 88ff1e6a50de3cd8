/*
 * Wraps the wallet's provisioning and token HTTP services so that each operation becomes a suspend
 * function returning a Result. Every method builds its service call and hands it, with the
 * injected io dispatcher, to backgroundCall. The repository keeps no state of its own.
 */
package br.com.bb.oewallet.repository

import br.com.bb.oewallet.AppDispatchers
import br.com.bb.oewallet.core.Result
import br.com.bb.oewallet.entity.ComandoAprovisionamento
import br.com.bb.oewallet.entity.TokenGoogle
import br.com.bb.oewallet.extension.backgroundCall
import br.com.bb.oewallet.http.request.RequisicaoLiberarTokenElo
import br.com.bb.oewallet.http.request.RequisicaoLiberarTokenVisa
import br.com.bb.oewallet.http.service.AprovisionamentoService
import br.com.bb.oewallet.http.service.TokenService
import okhttp3.ResponseBody

class PushProvisioningRepository(private val aprovisionamentoService: AprovisionamentoService,
                                 private val tokenService: TokenService,
                                 private val dispatchers: AppDispatchers) {

    suspend fun fetchProvisioned(id: Long): Result<MutableList<TokenGoogle>?> =
            backgroundCall(aprovisionamentoService.recuperar(id), dispatchers.io)

    /**
     * Only the token's numeroSequencialToken and the command's codigo are passed to the service.
     * No other field of either object is passed.
     */
    suspend fun updateProvisionedToken(token: TokenGoogle, aprovisionamento: ComandoAprovisionamento): Result<ResponseBody?> {
        return backgroundCall(aprovisionamentoService.update(token.numeroSequencialToken, aprovisionamento.codigo), dispatchers.io)
    }

    suspend fun ativarTokenVisa(visa: RequisicaoLiberarTokenVisa): Result<ResponseBody?> {
        return backgroundCall(tokenService.ativarToken(visa), dispatchers.io)
    }

    /**
     * Both activations call tokenService.ativarToken. The compiler picks the overload from the
     * request type, Visa or Elo.
     */
    suspend fun ativarTokenElo(elo: RequisicaoLiberarTokenElo): Result<ResponseBody?> {
        return backgroundCall(tokenService.ativarToken(elo), dispatchers.io)
    }
}
