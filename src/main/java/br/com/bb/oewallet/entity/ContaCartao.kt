/*
 * Holds one card account as received from the JSON service and lets it pass between Android
 * components as a Parcelable. Gson fills the fields, and custom adapters turn indicator codes into
 * Booleans and codes into the TipoServicoEnvio, Bandeira and TipoPessoa values. The derived
 * display properties read the first card in cartoes, and the due-date helper builds a date in the
 * current month. writeToParcel and CREATOR.createFromParcel must handle the same fields in the
 * same order with the same encodings, because a Parcel carries no field names.
 */
package br.com.bb.oewallet.entity

import android.os.Parcel
import android.os.Parcelable
import br.com.bb.oewallet.gson.FormaEnvioFaturaDeserializer
import br.com.bb.oewallet.gson.IndicadorDeserializer
import br.com.bb.oewallet.gson.TipoPessoaDeserializer
import br.com.bb.oewallet.gson.deserializer.BandeiraDeserializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

data class ContaCartao(
    val numeroContaCartao: Long,
    val numeroSequencialTitularidadePortador: Int,
    val codigoProduto: Int,
    val codigoModalidadeCartao: Int,
    val diaVencimentoConta: Int,
    @SerializedName("indicadorDebitoContaCorrente") @JsonAdapter(IndicadorDeserializer::class) val isDebitoEmConta: Boolean,
    @SerializedName("codigoFormaEmissaoExtrato") @JsonAdapter(FormaEnvioFaturaDeserializer::class) val tipoServicoEnvio: TipoServicoEnvio,
    @SerializedName("siglaMarca") @JsonAdapter(BandeiraDeserializer::class) val bandeira: Bandeira,
    @SerializedName("quantidadePontoModalidade") val quantidadePontosModalidade: Float,
    @SerializedName("indicadorFuncaoCredito") @JsonAdapter(IndicadorDeserializer::class) private val isFuncaoCreditoAtiva: Boolean,
    @SerializedName("indicadorFuncaoPrePago") @JsonAdapter(IndicadorDeserializer::class) private val isFuncaoPrePagoAtiva: Boolean,
    @SerializedName("indicadorFuncaoDebito") @JsonAdapter(IndicadorDeserializer::class) private val isFuncaoDebitoAtiva: Boolean,
    @JsonAdapter(TipoPessoaDeserializer::class) private val codigoTipoPessoa: TipoPessoa?,
    val cartoes: List<Cartao>,
    @SerializedName("valorLimiteConta") val valorLimite: BigDecimal,
    val limites: LimiteCartao?,
    val detalhamentoPortador: DetalhamentoPortador?,
    private val plasticosComErro: List<Int>?,
    val limitesCartaoCliente: LimitesCartaoCliente?
) : Parcelable {

    /**
     * A diaVencimentoConta past the end of the current month falls on that month's last day.
     * For example, day 5 read in March gives "05/03/" followed by the current
     * year.
     */
    /** The account's first card stands for it on the card screen. */
    private val cartaoPrincipal: Cartao?
        get() = cartoes.firstOrNull()

    /**
     * Gives an empty string when cartoes is empty, and also when the first card yields no image
     * URL.
     */
    val imgPlastico: String
        get() = cartaoPrincipal?.urlImagem ?: ""

    /** Titularity sequence 1 is the account's main holder; additional holders come after. */
    val isFromPortadorPrincipal: Boolean
        get() = numeroSequencialTitularidadePortador == 1

    /**
     * Gives an empty string under the same conditions as imgPlastico, so callers never receive
     * null.
     */
    val numeroCompleto: String
        get() = cartaoPrincipal?.numeroPlasticoFormatado ?: ""

    /**
     * When cartoes is empty, SituacaoCartao.of receives null.
     */
    val situacaoCodigo: SituacaoCartao
        get() = SituacaoCartao.of(cartaoPrincipal)

    /**
     * The day is capped at the current month's length, so day 31 becomes the 30th in a 30-day
     * month and the 28th in a 28-day February. A diaVencimentoConta below 1 makes LocalDate.of
     * throw a DateTimeException.
     */
    fun dataVencimentoFaturaFormatada(): String =
        LocalDate.of(
            LocalDate.now().year,
            LocalDate.now().month,
            minOf(diaVencimentoConta, LocalDate.now().lengthOfMonth())
        ).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))

    companion object {
        // @JvmField exposes CREATOR as a static field, which Android looks up by reflection when
        // it recreates the object from a Parcel.
        @JvmField
        val CREATOR: Parcelable.Creator<ContaCartao> = object : Parcelable.Creator<ContaCartao> {
            override fun createFromParcel(parcel: Parcel): ContaCartao {
                // Each read matches writeToParcel in position and type. Reading one field out of
                // order shifts every value that follows it.
                val numeroContaCartao: Long = parcel.readLong()
                val numeroSequencialTitularidadePortador: Int = parcel.readInt()
                val codigoProduto: Int = parcel.readInt()
                val codigoModalidadeCartao: Int = parcel.readInt()
                val diaVencimentoConta: Int = parcel.readInt()
                // Booleans are stored as ints, and any nonzero value reads back as true.
                val isDebitoEmConta: Boolean = parcel.readInt() != 0
                // Enums are stored by constant name. enumValueOf throws an
                // IllegalArgumentException for a name the enum lacks, and readString()!! throws if
                // the string is null.
                val tipoServicoEnvio: TipoServicoEnvio = enumValueOf(parcel.readString()!!)
                val bandeira: Bandeira = enumValueOf(parcel.readString()!!)
                val quantidadePontosModalidade: Float = parcel.readFloat()
                val isFuncaoCreditoAtiva: Boolean = parcel.readInt() != 0
                val isFuncaoPrePagoAtiva: Boolean = parcel.readInt() != 0
                val isFuncaoDebitoAtiva: Boolean = parcel.readInt() != 0
                // A presence flag of 1 is followed by the enum name, and a flag of 0 means null
                // with nothing following.
                val codigoTipoPessoa: TipoPessoa? =
                    if (parcel.readInt() != 0) enumValueOf<TipoPessoa>(parcel.readString()!!) else null
                // The count is followed by that many Cartao records. Each record is parsed by
                // Cartao.CREATOR, which must consume exactly what Cartao.writeToParcel wrote.
                val cartoesTamanho: Int = parcel.readInt()
                val cartoes: MutableList<Cartao> = arrayListOf()
                var currentCount = cartoesTamanho
                while (currentCount != 0) {
                    cartoes.add(Cartao.CREATOR.createFromParcel(parcel))
                    currentCount--
                }
                // The BigDecimal goes through Java serialization. The cast throws a
                // ClassCastException if a different object sits at this position.
                val valorLimite: BigDecimal = parcel.readSerializable() as BigDecimal
                val limites: LimiteCartao? =
                    if (parcel.readInt() != 0) LimiteCartao.CREATOR.createFromParcel(parcel) else null
                val detalhamentoPortador: DetalhamentoPortador? =
                    if (parcel.readInt() != 0) DetalhamentoPortador.CREATOR.createFromParcel(parcel) else null
                // A presence flag precedes the size of the list
                val plasticosComErro =
                    if (parcel.readInt() != 0) {
                        val plasticosComErroTamanho: Int = parcel.readInt()
                        val list = arrayListOf<Int>()
                        var plasticosRestantes = plasticosComErroTamanho
                        while (plasticosRestantes != 0) {
                            list.add(parcel.readInt())
                            plasticosRestantes--
                        }
                        list
                    } else null
                val limitesCartaoCliente: LimitesCartaoCliente? =
                    if (parcel.readInt() != 0) LimitesCartaoCliente.CREATOR.createFromParcel(parcel) else null
                return ContaCartao(
                    numeroContaCartao,
                    numeroSequencialTitularidadePortador,
                    codigoProduto,
                    codigoModalidadeCartao,
                    diaVencimentoConta,
                    isDebitoEmConta,
                    tipoServicoEnvio,
                    bandeira,
                    quantidadePontosModalidade,
                    isFuncaoCreditoAtiva,
                    isFuncaoPrePagoAtiva,
                    isFuncaoDebitoAtiva,
                    codigoTipoPessoa,
                    cartoes,
                    valorLimite,
                    limites,
                    detalhamentoPortador,
                    plasticosComErro,
                    limitesCartaoCliente
                )
            }

            // Android calls this to allocate arrays of the given size, and every slot starts as
            // null.
            override fun newArray(i: Int): Array<ContaCartao?> {
                return arrayOfNulls(i)
            }
        }
    }

    /**
     * Returns 0 because none of the written contents are file descriptors.
     */
    override fun describeContents() = 0

    /**
     * The flags argument is ignored, and nested objects are always written with flags 0.
     */
    override fun writeToParcel(parcel: Parcel, ignored: Int) {
        parcel.writeLong(numeroContaCartao)
        parcel.writeInt(numeroSequencialTitularidadePortador)
        parcel.writeInt(codigoProduto)
        parcel.writeInt(codigoModalidadeCartao)
        parcel.writeInt(diaVencimentoConta)
        parcel.writeInt(if (isDebitoEmConta) 1 else 0)
        parcel.writeString(tipoServicoEnvio.name)
        parcel.writeString(bandeira.name)
        parcel.writeFloat(quantidadePontosModalidade)
        parcel.writeInt(if (isFuncaoCreditoAtiva) 1 else 0)
        parcel.writeInt(if (isFuncaoPrePagoAtiva) 1 else 0)
        parcel.writeInt(if (isFuncaoDebitoAtiva) 1 else 0)
        // Each nullable field is written as 0, or as 1 followed by its value, which matches the
        // flag checks in createFromParcel.
        if (codigoTipoPessoa == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(codigoTipoPessoa.name)
        }
        // The size comes first so the reader knows how many Cartao records follow. An empty list
        // writes only a 0.
        parcel.writeInt(cartoes.size)
        cartoes.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeSerializable(valorLimite)
        if (limites == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            limites.writeToParcel(parcel, 0)
        }
        if (detalhamentoPortador == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            detalhamentoPortador.writeToParcel(parcel, 0)
        }
        if (plasticosComErro == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size follows the presence flag, then each Int is written in list order. A
            // non-null empty list therefore writes 1 and then 0.
            parcel.writeInt(plasticosComErro.size)
            plasticosComErro.forEach {
                parcel.writeInt(it)
            }
        }
        // This must stay the last write, because createFromParcel reads limitesCartaoCliente last.
        if (limitesCartaoCliente == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            limitesCartaoCliente.writeToParcel(parcel, 0)
        }
    }
}
