/*
 * Mutable request holder whose var properties can be filled in one by one after construction.
 * Every field starts null except valorFormaPagamento, which starts at BigDecimal.valueOf(0, 1),
 * that is 0.0 with scale one. requisicaoLoginCartao is private, so outside code can set it only
 * through the constructor or copy.
 */
package br.com.bb.oewallet.entity

import br.com.bb.oewallet.http.request.RequisicaoLoginCartao
import java.math.BigDecimal

data class RequisicaoIncluirPedidoLoja(
        private var requisicaoLoginCartao: RequisicaoLoginCartao? = null,
        var codigoClientePortador: Int? = null,
        var codigoTitularidadePortador: Int? = null,
        var codigoConjuntoImagem: Int? = null,
        var codigoImagem: Int? = null,
        var nomeImagem: String? = null,
        var codigoFormaPagamento: Int? = null,
        var valorFormaPagamento: BigDecimal = BigDecimal.valueOf(0, 1),
        var numeroPrefixoAgencia: Int? = null,
        var numeroContaCorrente: Long? = null,
        var codigoProduto: Int? = null,
        var codigoModalidade: Int? = null,
        var numeroContaCartao: Int? = null
)
