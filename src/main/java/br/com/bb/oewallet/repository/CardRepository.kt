/*
 * Gives callers one suspend function for each card, card-account, address, limit, points and
 * receipt operation of the remote services, and each returns a Result. Every method except
 * username hands its service call to backgroundCall together with dispatchers.io. username reads
 * the DAO under dispatchers.computation instead. Flags and codes that the services take as
 * arguments are fixed here, so pairs such as lock and unlock, or enableForeignUse and
 * disableForeignUse, share one service method and differ only in the value passed.
 * checkAccountRestrictions is the only method that reshapes a result before returning it.
 */
package br.com.bb.oewallet.repository

import br.com.bb.oewallet.AppDispatchers
import br.com.bb.oewallet.core.Result
import br.com.bb.oewallet.entity.AgendamentoHabilitacaoExterior
import br.com.bb.oewallet.entity.ContaCartao
import br.com.bb.oewallet.entity.RespostaEndereco
import br.com.bb.oewallet.entity.TokenGoogle
import br.com.bb.oewallet.extension.backgroundCall
import br.com.bb.oewallet.http.request.RequisicaoAprovisionamento
import br.com.bb.oewallet.http.request.RequisicaoComprovante
import br.com.bb.oewallet.http.request.RequisicaoCriarCartaoVirtual
import br.com.bb.oewallet.http.request.RequisicaoEditarCartaoVirtual
import br.com.bb.oewallet.http.request.RequisicaoSolicitarCartaoAdicional
import br.com.bb.oewallet.http.request.RequisicaoSolicitarSegundaVia
import br.com.bb.oewallet.http.request.RequisicaoValidarCodigoVerificacaoCartao
import br.com.bb.oewallet.http.response.CotacaoDolar
import br.com.bb.oewallet.http.response.RespostaAprovisionamento
import br.com.bb.oewallet.http.response.RespostaCartaoVirtual
import br.com.bb.oewallet.http.response.RespostaComprovante
import br.com.bb.oewallet.http.response.RespostaConsultaDebitoConta
import br.com.bb.oewallet.http.response.RespostaConsultarAndamentoEmbossamentoCartao
import br.com.bb.oewallet.http.response.RespostaConsultarValorSegundaVia
import br.com.bb.oewallet.http.response.RespostaDadosPortadorAdicional
import br.com.bb.oewallet.http.response.RespostaLimiteAjuste
import br.com.bb.oewallet.http.response.RespostaMensagem
import br.com.bb.oewallet.http.response.RespostaParametrosModalidade
import br.com.bb.oewallet.http.response.RespostaPontos
import br.com.bb.oewallet.http.response.RespostaStatusLimiteAutomatico
import br.com.bb.oewallet.http.service.AprovisionamentoService
import br.com.bb.oewallet.http.service.CartaoService
import br.com.bb.oewallet.http.service.ClienteService
import br.com.bb.oewallet.http.service.ComprovanteService
import br.com.bb.oewallet.http.service.ContaCartaoService
import br.com.bb.oewallet.http.service.EnderecoService
import br.com.bb.oewallet.http.service.LimitesService
import br.com.bb.oewallet.persistence.dao.ClientDao

import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import org.threeten.bp.LocalDate

/**
 * Each service serves a group of the methods below. clientDao is read only by username.
 */
class CardRepository(
    private val clienteService: ClienteService,
    private val clientDao: ClientDao,
    private val aprovisionamentoService: AprovisionamentoService,
    private val dispatchers: AppDispatchers,
    private val cartaoService: CartaoService,
    private val contaCartaoService: ContaCartaoService,
    private val enderecoService: EnderecoService,
    private val comprovanteService: ComprovanteService,
    private val limitesService: LimitesService
) {

    /**
     * The service expression is an ordinary argument, so the service method runs on the caller's
     * dispatcher before backgroundCall starts. Only what backgroundCall does with its return value
     * is tied to dispatchers.io. The same holds for every method built this way.
     */
    suspend fun payloadVisa(aprovisionamento: RequisicaoAprovisionamento): Result<RespostaAprovisionamento> =
        backgroundCall(
            aprovisionamentoService.payloadVisa(aprovisionamento),
            dispatchers.io
        )

    suspend fun fetchCards(): Result<List<ContaCartao>> =
        backgroundCall(contaCartaoService.listar(), dispatchers.io)

    /**
     * numeroContaCartao is an Int here, while changeShippingType, changeInvoiceDueDay and the
     * debit methods take a Long, so callers must convert to each signature.
     */
    suspend fun fetchEmbossmentDetails(numeroContaCartao: Int, numeroPlastico: Long): Result<RespostaConsultarAndamentoEmbossamentoCartao> =
        backgroundCall(contaCartaoService.detalheCartao(numeroContaCartao, numeroPlastico), dispatchers.io)

    /**
     * The Result's value type is itself nullable, so a success can still carry no token list, and
     * callers must check for both cases.
     */
    suspend fun fetchProvisioned(numeroPlastico: Long): Result<MutableList<TokenGoogle>?> =
        backgroundCall(aprovisionamentoService.recuperar(numeroPlastico), dispatchers.io)

    /**
     * Unlike lock and unlock, the answer here is parsed into a RespostaMensagem instead of being
     * returned as a raw body.
     */
    suspend fun release(numeroPlastico: Long, cvv: Int): Result<RespostaMensagem> =
        backgroundCall(cartaoService.liberar(numeroPlastico, cvv), dispatchers.io)

    /**
     * lock and unlock call the same bloquear method: true blocks the card and false unblocks it.
     */
    suspend fun lock(numeroPlastico: Long): Result<ResponseBody> =
        backgroundCall(cartaoService.bloquear(numeroPlastico, true), dispatchers.io)

    suspend fun unlock(numeroPlastico: Long): Result<ResponseBody> =
        backgroundCall(cartaoService.bloquear(numeroPlastico, false), dispatchers.io)

    /**
     * "N" turns contactless payment off and "S" turns it on, the values the card reports in
     * nfcEstaHabilitado.
     */
    suspend fun bloquearNFC(numeroPlastico: Long): Result<ResponseBody> =
        backgroundCall(cartaoService.alternarNFC(numeroPlastico, "N"), dispatchers.io)

    suspend fun desbloquearNFC(numeroPlastico: Long): Result<ResponseBody> =
        backgroundCall(cartaoService.alternarNFC(numeroPlastico, "S"), dispatchers.io)

    /**
     * The CVV travels inside the request object, and the answer is returned as an unparsed
     * ResponseBody.
     */
    suspend fun verifyCVV(numeroPlastico: Long, requisicao: RequisicaoValidarCodigoVerificacaoCartao): Result<ResponseBody> =
        backgroundCall(cartaoService.validarCVV(numeroPlastico, requisicao), dispatchers.io)

    suspend fun delete(numeroPlastico: Long): Result<RespostaMensagem> =
        backgroundCall(cartaoService.excluir(numeroPlastico), dispatchers.io)

    /**
     * A creation sends only the request. editVirtualCard below also needs the numeroPlastico of
     * the card it changes.
     */
    suspend fun createVirtualCard(requisicao: RequisicaoCriarCartaoVirtual): Result<RespostaCartaoVirtual> =
        backgroundCall(cartaoService.criarOurocardE(requisicao), dispatchers.io)

    suspend fun editVirtualCard(numeroPlastico: Long, requisicao: RequisicaoEditarCartaoVirtual): Result<RespostaCartaoVirtual> =
        backgroundCall(cartaoService.editarOurocardE(numeroPlastico, requisicao), dispatchers.io)

    /**
     * codigoProduto and mciTitular are passed through unchanged. Only the Boolean differs from
     * disableForeignUse.
     */
    suspend fun enableForeignUse(numeroPlastico: Long, codigoProduto: Int, mciTitular: Int): Result<RespostaMensagem> =
        backgroundCall(cartaoService.habilitarUsoExterior(numeroPlastico, true, codigoProduto, mciTitular), dispatchers.io)

    suspend fun disableForeignUse(numeroPlastico: Long, codigoProduto: Int, mciTitular: Int): Result<RespostaMensagem> =
        backgroundCall(cartaoService.habilitarUsoExterior(numeroPlastico, false, codigoProduto, mciTitular), dispatchers.io)

    /**
     * Only the dates are passed by name, so numeroUnicoHabilitacao keeps the default that
     * agendarUsoExterior declares, the reverse of the cancel call below.
     */
    suspend fun enableScheduledForeignUseRequest(numeroPlastico: Long, dataInicial: LocalDate, dataFinal: LocalDate): Result<AgendamentoHabilitacaoExterior> =
        backgroundCall(
            cartaoService.agendarUsoExterior(numeroPlastico, true, dataInicial = dataInicial, dataFinal = dataFinal),
            dispatchers.io
        )

    /**
     * Cancels the schedule with this unique number; the dates are not sent.
     */
    suspend fun disableScheduledForeignUseRequest(numeroPlastico: Long, numeroUnicoHabilitacao: Long): Result<AgendamentoHabilitacaoExterior> =
        backgroundCall(
            cartaoService.agendarUsoExterior(numeroPlastico, false, numeroUnicoHabilitacao = numeroUnicoHabilitacao),
            dispatchers.io
        )

    suspend fun fetchReissueValue(numeroPlastico: Long): Result<RespostaConsultarValorSegundaVia> =
        backgroundCall(cartaoService.consultarValorSegundaVia(numeroPlastico), dispatchers.io)

    suspend fun requestReissue(numeroPlastico: Long, requisicao: RequisicaoSolicitarSegundaVia): Result<RespostaMensagem> =
        backgroundCall(cartaoService.solicitarSegundaVia(numeroPlastico, requisicao), dispatchers.io)

    suspend fun getEmergencyCreditRate(): Result<RespostaParametrosModalidade> =
        backgroundCall(cartaoService.getEmergencyCreditRate(), dispatchers.io)

    /**
     * changeShippingType and changeCardShippingType take the same account number but call
     * different address-service methods, each with its own code parameter.
     */
    suspend fun changeShippingType(numeroContaCartao: Long, codigoTipoEnvio: Int): Result<RespostaMensagem> =
        backgroundCall(enderecoService.alterar(numeroContaCartao, codigoTipoEnvio), dispatchers.io)

    suspend fun changeCardShippingType(numeroContaCartao: Long, codigoTipoEnvioPlastico: Int): Result<RespostaMensagem> =
        backgroundCall(enderecoService.alterarTipoEnvioPlastico(numeroContaCartao, codigoTipoEnvioPlastico), dispatchers.io)

    /**
     * Makes the same call as ClientRepository.fetchClientAddress: both send an Int account number
     * to enderecoService.recuperar.
     */
    suspend fun fetchClientAddressList(numeroContaCartao: Int): Result<RespostaEndereco> =
        backgroundCall(enderecoService.recuperar(numeroContaCartao), dispatchers.io)

    /**
     * Takes a modality code, not an account, and returns plain day numbers. changeInvoiceDueDay
     * then takes a day for a given account.
     */
    suspend fun fetchInvoiceDueDays(codigoModalidade: Int): Result<List<Int>> =
        backgroundCall(contaCartaoService.vencimentos(codigoModalidade), dispatchers.io)

    suspend fun changeInvoiceDueDay(numeroContaCartao: Long, diaVencimento: Int): Result<RespostaMensagem> =
        backgroundCall(contaCartaoService.alterarDiaVencimento(numeroContaCartao, diaVencimento), dispatchers.io)

    /**
     * The answer holds the current debit settings that changeAccountDebitV2 or changeAccountDebit
     * can then change.
     */
    suspend fun checkAccountDebitStatus(numeroContaCartao: Long): Result<RespostaConsultaDebitoConta> =
        backgroundCall(contaCartaoService.consultaDebitoConta(numeroContaCartao), dispatchers.io)

    /**
     * Sends three separate flags and returns a raw body, whereas changeAccountDebit below sends
     * one habilitar flag and parses a RespostaMensagem.
     */
    suspend fun changeAccountDebitV2(numeroContaCartao: Long, debitoConta: Boolean, chequeEspecial: Boolean, debitoParcial: Boolean): Result<ResponseBody> =
        backgroundCall(
            contaCartaoService.alterarDebitoEmContaV2(numeroContaCartao, debitoConta, chequeEspecial, debitoParcial),
            dispatchers.io
        )

    suspend fun changeAccountDebit(numeroContaCartao: Long, habilitar: Boolean): Result<RespostaMensagem> =
        backgroundCall(contaCartaoService.alterarDebitoEmConta(numeroContaCartao, habilitar), dispatchers.io)

    /**
     * The service answers the restriction check with a bare body: a successful answer means the
     * account may request an additional card, so it becomes true; a failure keeps its error.
     */
    suspend fun checkAccountRestrictions(numeroContaCartao: Int, mci: Int): Result<Boolean> {
        // Whatever body the service sends is not read. Only the success flag, code, url and
        // throwable are used below.
        val result = backgroundCall(contaCartaoService.consultarRestricoes(numeroContaCartao, mci), dispatchers.io)
        return if (result.isSuccessful) {
            // code and url are copied so callers can still see which request answered and with
            // what status.
            Result(true, code = result.code, url = result.url)
        } else {
            // The type argument is written out because no value is passed from which to infer it.
            // The result carries only the failure's throwable, code and url.
            Result<Boolean>(throwable = result.throwable, code = result.code, url = result.url)
        }
    }

    /**
     * The CPF is passed as a Long, and both this call and requestAdditionalCard also take the Int
     * account number.
     */
    suspend fun fetchPersonDetails(numeroContaCartao: Int, cpf: Long, mciTitular: Int): Result<RespostaDadosPortadorAdicional> =
        backgroundCall(contaCartaoService.buscarDadosPortadorAdicional(numeroContaCartao, cpf, mciTitular), dispatchers.io)

    suspend fun requestAdditionalCard(numeroContaCartao: Int, cpf: Long, requisicao: RequisicaoSolicitarCartaoAdicional): Result<ResponseBody> =
        backgroundCall(contaCartaoService.solicitarCartaoAdicional(numeroContaCartao, cpf, requisicao), dispatchers.io)

    suspend fun fetchLimits(): Result<RespostaLimiteAjuste> =
        backgroundCall(limitesService.getLimits(), dispatchers.io)

    suspend fun statusLimits(): Result<RespostaStatusLimiteAutomatico> =
        backgroundCall(limitesService.getAutomaticLimitStatus(), dispatchers.io)

    /**
     * enableAutomaticLimits and disableAutomaticLimits call setAutomaticLimit with true or false.
     * A success carries Unit, so its only information is the success itself.
     */
    suspend fun enableAutomaticLimits(): Result<Unit> =
        backgroundCall(limitesService.setAutomaticLimit(true), dispatchers.io)

    suspend fun disableAutomaticLimits(): Result<Unit> =
        backgroundCall(limitesService.setAutomaticLimit(false), dispatchers.io)

    suspend fun fetchPoints(): Result<RespostaPontos> =
        backgroundCall(clienteService.pontos(), dispatchers.io)

    suspend fun fetchReceipt(comprovante: RequisicaoComprovante): Result<RespostaComprovante> =
        backgroundCall(comprovanteService.buscar(comprovante), dispatchers.io)

    /**
     * time is the day asked for, in epoch milliseconds, passed on unchanged.
     */
    suspend fun fetchCambio(time: Long): Result<CotacaoDolar> =
        backgroundCall(comprovanteService.cotacaoDolar(time), dispatchers.io)

    /**
     * The name of the stored login, or null when nobody is logged in.
     */
    suspend fun username(): String? =
        withContext(dispatchers.computation) {
            // When findLoginData returns null, the safe call yields null instead of reading name.
            clientDao.findLoginData()?.name
        }

}
