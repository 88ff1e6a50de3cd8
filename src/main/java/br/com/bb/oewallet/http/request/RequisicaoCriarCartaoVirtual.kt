/*
 * Describes a virtual card to create: purpose text, validity date, foreign-use flag, total and
 * per-transaction limits, recurrence settings, and the account, holder and product it belongs to.
 * Gson writes three fields through their own adapters: the date through LocalDateSerializer, the
 * recurrence type through TipoRecorrenciaSerializer, and the brand through BandeiraSerializer
 * under the JSON name siglaMarca instead of bandeira.
 */
package br.com.bb.oewallet.http.request

import br.com.bb.oewallet.entity.Bandeira
import br.com.bb.oewallet.entity.TipoRecorrencia
import br.com.bb.oewallet.gson.BandeiraSerializer
import br.com.bb.oewallet.gson.TipoRecorrenciaSerializer
import br.com.bb.oewallet.gson.deserializer.LocalDateSerializer

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

import org.threeten.bp.LocalDate

/**
 * Money amounts are BigDecimal, so limits keep exact decimal values.
 */
data class RequisicaoCriarCartaoVirtual(

    private val textoDestinacaoCartaoVirtual: String,
    @JsonAdapter(LocalDateSerializer::class)
    private val dataVigenciaHabilitacao: LocalDate,
    private val indicadorUtilizacaoExterior: Boolean,
    private val valorLimiteCartaoVirtual: BigDecimal,
    private val quantidadeLimiteTransacao: Int,
    private val valorMaximoTransacao: BigDecimal,
    private val indicadorEnvioStorageManagerSystem: String,
    @JsonAdapter(TipoRecorrenciaSerializer::class)
    private val indicadorPagamentoRecorrente: TipoRecorrencia,
    private val diaBaseRecorrente: Int,
    private val numeroContaCartao: Long,
    private val numeroSequencialTitularidadePortador: Int,
    private val codigoProduto: Int,
    @JsonAdapter(BandeiraSerializer::class)
    @SerializedName("siglaMarca")
    private val bandeira: Bandeira
)
