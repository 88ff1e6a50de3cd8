/*
 * Immutable request body for editing a virtual card, which Gson turns into JSON. Most properties
 * are written under their own Kotlin names. The date, recurrence and brand fields go through their
 * own serializers instead of Gson's default reflective handling.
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

data class RequisicaoEditarCartaoVirtual(
                            val textoDestinacaoCartaoVirtual: String,
                            @JsonAdapter(LocalDateSerializer::class)
                            val dataVigenciaHabilitacao: LocalDate,
                            val indicadorUtilizacaoExterior: String,
                            val valorLimiteCartaoVirtual: BigDecimal,
                            val quantidadeLimiteTransacao: Int,
                            val valorMaximoTransacao: BigDecimal,
                            val estadoAtivoAtual: Boolean,
                            val estadoAtivo: Boolean,
                            val indicadorEnvioStorageManagerSystem: String,
                            @JsonAdapter(TipoRecorrenciaSerializer::class)
                            val indicadorPagamentoRecorrente: TipoRecorrencia,
                            val diaBaseRecorrente: Int,
                            val numeroContaCartao: Long,
                            val numeroPlastico: Long,
                            val codigoProduto: Int,
                            @JsonAdapter(BandeiraSerializer::class)
                            @SerializedName("siglaMarca")
                            val bandeira: Bandeira,
                            @SerializedName("codigoClienteContaCartao")
                            val mci: Int)
