/*
 * Flips whether a card may be used abroad and returns the card with the new state, paired with an
 * optional message. Cards classified as OUROCARD_E go through a full virtual-card edit request,
 * built from the card's fields and the logged-in client's mci. All other cards call the
 * repository's enable or disable operation, chosen by the current flag. The non-OUROCARD_E path
 * throws when data is missing or a call fails. The OUROCARD_E path never throws for these cases
 * and reports them as an error message instead.
 */
package br.com.bb.oewallet.usecase

import br.com.bb.oewallet.AppDispatchers
import br.com.bb.oewallet.entity.Cartao
import br.com.bb.oewallet.entity.ClassificacaoCartao
import br.com.bb.oewallet.entity.TipoRecorrencia
import br.com.bb.oewallet.http.request.RequisicaoEditarCartaoVirtual
import br.com.bb.oewallet.http.response.RespostaMensagem
import br.com.bb.oewallet.repository.CardRepository
import br.com.bb.oewallet.repository.ClientRepository
import java.math.BigDecimal
import org.threeten.bp.LocalDate
import timber.log.Timber

class ForeignUseUseCase(private val repository: CardRepository, private val clientRepository: ClientRepository, dispatchers: AppDispatchers) :
    BaseUseCase<Cartao, Pair<Cartao, RespostaMensagem?>>(dispatchers) {

    /**
     * The returned card always carries the flipped foreign-use flag on success, but the two
     * branches differ: one returns a fresh copy, the other mutates and returns the passed
     * instance.
     */
    override suspend fun  execute(cartao: Cartao): Pair<Cartao, RespostaMensagem?> {

        if(cartao.classificacaoCartao == ClassificacaoCartao.OUROCARD_E) {
            return toggleOurocardEForeignUse(cartao)
        } else {

            // The current flag picks the call: a disabled card is enabled and an enabled one is
            // disabled. codigoProduto and mciPortador must be present before either request is
            // made, or an IllegalArgumentException naming the field is thrown.
            val result =
                if (!cartao.isHabilitadoUsoExterior) {
                    Timber.d("Habilitando cartão ${cartao.numeroPlastico} para uso no exterior")
                    repository.enableForeignUse(cartao.numeroPlastico,
                        cartao.codigoProduto?.toInt() ?: throw IllegalArgumentException("codigoProduto"),
                        cartao.mciPortador?.toInt() ?: throw IllegalArgumentException("mciPortador")
                    )
                } else {
                    Timber.d("Desabilitando cartão ${cartao.numeroPlastico} para uso no exterior")
                    repository.disableForeignUse(cartao.numeroPlastico,
                        cartao.codigoProduto?.toInt() ?: throw IllegalArgumentException("codigoProduto"),
                        cartao.mciPortador?.toInt() ?: throw IllegalArgumentException("mciPortador")
                    )
                }

            // On success the passed card is left untouched; the copy has the inverted flag and is
            // paired with result.data, which may be null.
            return if (result.containsError()) {
                throw Exception(result.throwable?.message)
            } else {
                cartao.copy(
                    isHabilitadoUsoExterior = !cartao.isHabilitadoUsoExterior
                ) to result.data
            }
        }
    }

    private suspend fun toggleOurocardEForeignUse(cartao: Cartao): Pair<Cartao, RespostaMensagem> {

        var cartao = cartao
        // Each required value short-circuits: if any is absent, the unchanged card is returned
        // with a generic error message and no request is sent. The mci comes from stored login
        // data, not from the card.
        val mci = clientRepository.findLoginData()?.mci ?:
            return cartao to RespostaMensagem("Erro ao executar a operação")
        val quantidadeMaximaAutorizacoes =
            cartao.quantidadeMaximaAutorizacoes?.toInt() ?:
            return cartao to RespostaMensagem("Erro ao executar a operação")
        val dataBasePeriodicidade =
            cartao.dataBasePeriodicidade ?:
            return cartao to RespostaMensagem("Erro ao executar a operação")
        val bandeira =
            cartao.bandeira ?:
            return cartao to RespostaMensagem("Erro ao executar a operação")
        val codigoProduto =
            cartao.codigoProduto?.toInt() ?:
            return cartao to RespostaMensagem("Erro ao executar a operação")
        val numeroContaCartao =
            cartao.numeroContaCartao?.toLong() ?:
            return cartao to RespostaMensagem("Erro ao executar a operação")

        val requisiceEditarCartaoVirtual = RequisicaoEditarCartaoVirtual(
            textoDestinacaoCartaoVirtual = cartao.nomePersonalizado?:"",
            dataVigenciaHabilitacao = cartao.dataValidadePlastico ?: LocalDate.now(),
            indicadorUtilizacaoExterior = if (cartao.isHabilitadoUsoExterior) "N" else "S",
            valorLimiteCartaoVirtual = cartao.valorLimite,
            quantidadeLimiteTransacao = quantidadeMaximaAutorizacoes,
            valorMaximoTransacao = cartao.valorMaximoTransacao ?: BigDecimal.ZERO,
            estadoAtivoAtual = cartao.isHabilitadoUso,
            estadoAtivo = cartao.isHabilitadoUso,
            indicadorEnvioStorageManagerSystem = "S",
            indicadorPagamentoRecorrente = cartao.tipoRecorrencia ?: TipoRecorrencia.NENHUMA,
            // Only recurrences other than none, weekly and daily carry a base day
            diaBaseRecorrente = if (cartao.tipoRecorrencia != TipoRecorrencia.NENHUMA &&
                cartao.tipoRecorrencia != TipoRecorrencia.SEMANAL &&
                cartao.tipoRecorrencia != TipoRecorrencia.DIARIA)
                dataBasePeriodicidade.toInt() else 0,
            numeroContaCartao = numeroContaCartao,
            numeroPlastico = cartao.numeroPlastico,
            codigoProduto = codigoProduto,
            bandeira = bandeira,
            mci = mci
        )

        val response = repository.editVirtualCard(
            numeroPlastico = cartao.numeroPlastico,
            requisiceEditarCartaoVirtual
        )

        // On success the flag is flipped in place and the message matches the new state; a card
        // that was enabled ends up disabled and gets the disabled message. On failure the card is
        // returned unchanged.
        return if (response.isSuccessful) {
            cartao.isHabilitadoUsoExterior = !cartao.isHabilitadoUsoExterior
            if (!cartao.isHabilitadoUsoExterior) {
                cartao to RespostaMensagem("Cartão desabilidado para uso no exterior")
            } else {
                cartao to RespostaMensagem("Cartão habilidado para uso no exterior")
            }
        } else {
            cartao to RespostaMensagem("Erro ao executar a operação")
        }

    }

}
