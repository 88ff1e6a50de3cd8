/*
 * Holds one transaction receipt response, filled from JSON by Gson and then passed between Android
 * components as a Parcelable. Gson maps JSON keys onto the constructor properties, using the
 * SerializedName keys and the JsonAdapter deserializers where they are given. writeToParcel
 * flattens every property into a Parcel, and Creator.createFromParcel rebuilds the object by
 * reading the same values back in the same order and with the same types. equals, hashCode and
 * toString cover every property, private ones included, so two receipts are equal only when all
 * their values match. possuiIOF is the only derived value.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable

import br.com.bb.oewallet.entity.Bandeira
import br.com.bb.oewallet.entity.CategoriaDespesa
import br.com.bb.oewallet.entity.IndicadorContestacao
import br.com.bb.oewallet.gson.IndicadorContestacaoDeserializer
import br.com.bb.oewallet.gson.deserializer.BandeiraStringDeserializer
import br.com.bb.oewallet.gson.deserializer.CategoriaDespesaDeserializer

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * The JSON keys codigoCategoriaDespesa, nomeMarcaCartao, antecipavel, dolar, real and
 * moedaEstrangeira land in properties with different names. categoriaDespesa, bandeira and
 * indicadorContestacao are built by their own deserializer classes rather than by Gson's default
 * enum handling. Private properties are still filled, parcelled and compared, but code outside the
 * class cannot read them. Renaming a property that has no SerializedName changes the JSON key it
 * reads.
 */
class RespostaComprovante(
        val quantidadeErro: Int,
        private val numeroSequencialTitularidadePortador: Int,
        private val numeroSequencialTransacao: Int,
        private val textoTituloHistoricoTransacao: String,
        @JsonAdapter(CategoriaDespesaDeserializer::class) @SerializedName("codigoCategoriaDespesa") val categoriaDespesa: CategoriaDespesa,
        val textoHistoricoTransacao: String,
        val valorTransacao: BigDecimal,
        val valorDolarTransacao: BigDecimal,
        val valorMoedaOriginalTransacao: BigDecimal,
        private val codigoFormaEntradaTransacao: String,
        val codigoMoedaOrigem: Int,
        private val indicadorUsoAnaliseEspecialCredito: Boolean,
        private val horaTransacaoRetorno: String,
        val quantidadeParcelaTransacao: Int,
        private val numeroParcelaTransacao: Int,
        private val codigoProduto: Int,
        private val codigoModalidadeCartao: Int,
        private val codigoSubModalidadeCartao: Int,
        @JsonAdapter(BandeiraStringDeserializer::class) @SerializedName("nomeMarcaCartao") val bandeira: Bandeira,
        val textoTipoTransacao: String,
        val quantidadePontoTransacao: Int,
        private val indicadorPontuacaoReal: String,
        private val codigoFormaEntrada: Int,
        private val numeroPrefixoAgencia: Int,
        private val numeroContaCorrente: Int,
        private val valorAltitudeTransacao: BigDecimal,
        private val valorLatitudeTransacao: BigDecimal,
        private val valorLongitudeTransacao: BigDecimal,
        private val numeroNivelPrecisao: Int,
        @JsonAdapter(IndicadorContestacaoDeserializer::class) val indicadorContestacao: IndicadorContestacao,
        private val textoEstadoContestacao: String,
        val numeroProtocolo: Int,
        val valorIofTransacao: Double,
        private val valorJamTransacao: Double,
        private val valorTarifaTransacao: Double,
        val subModalidade: String?,
        @SerializedName("antecipavel") val isAntecipavel: Boolean,
        val valorTransacaoTotal: BigDecimal,
        val numeroLoteCobranca: BigDecimal,
        @SerializedName("dolar") private val isDolar: Boolean,
        @SerializedName("real") val isReal: Boolean,
        @SerializedName("moedaEstrangeira") val isMoedaEstrangeira: Boolean
) : Parcelable {

    // Returns true only for a strictly positive IOF value: 0.0 or any negative amount gives false,
    // while 0.01 gives true.
    fun possuiIOF() = valorIofTransacao > 0

    // Returning zero declares that the parcel carries no file descriptors; every property is
    // written as a plain value.
    override fun describeContents() = 0

    // The write order here must match the read order in Creator.createFromParcel. Adding, removing
    // or moving a property means changing both places in the same way, or later reads pick up
    // values of the wrong field or type.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(quantidadeErro)
        out.writeInt(numeroSequencialTitularidadePortador)
        out.writeInt(numeroSequencialTransacao)
        out.writeString(textoTituloHistoricoTransacao)
        // Enums are written by constant name and rebuilt with valueOf, so renaming a constant
        // makes reading a parcel that holds the old name fail with IllegalArgumentException.
        out.writeString(categoriaDespesa.name)
        out.writeString(textoHistoricoTransacao)
        // BigDecimal goes through Java serialization here and is cast back to BigDecimal on read,
        // which keeps its exact unscaled value and scale.
        out.writeSerializable(valorTransacao)
        out.writeSerializable(valorDolarTransacao)
        out.writeSerializable(valorMoedaOriginalTransacao)
        out.writeString(codigoFormaEntradaTransacao)
        out.writeInt(codigoMoedaOrigem)
        // Booleans are stored as 1 or 0 and read back as "not zero", so any non-zero int decodes
        // as true.
        out.writeInt(if (indicadorUsoAnaliseEspecialCredito) 1 else 0)
        out.writeString(horaTransacaoRetorno)
        out.writeInt(quantidadeParcelaTransacao)
        out.writeInt(numeroParcelaTransacao)
        out.writeInt(codigoProduto)
        out.writeInt(codigoModalidadeCartao)
        out.writeInt(codigoSubModalidadeCartao)
        out.writeString(bandeira.name)
        out.writeString(textoTipoTransacao)
        out.writeInt(quantidadePontoTransacao)
        out.writeString(indicadorPontuacaoReal)
        out.writeInt(codigoFormaEntrada)
        out.writeInt(numeroPrefixoAgencia)
        out.writeInt(numeroContaCorrente)
        out.writeSerializable(valorAltitudeTransacao)
        out.writeSerializable(valorLatitudeTransacao)
        out.writeSerializable(valorLongitudeTransacao)
        out.writeInt(numeroNivelPrecisao)
        out.writeString(indicadorContestacao.name)
        out.writeString(textoEstadoContestacao)
        out.writeInt(numeroProtocolo)
        // The three fee amounts are plain doubles, unlike the other money values, which are
        // BigDecimal.
        out.writeDouble(valorIofTransacao)
        out.writeDouble(valorJamTransacao)
        out.writeDouble(valorTarifaTransacao)
        // subModalidade is the only nullable text. writeString accepts null, and the reader uses
        // readString without a non-null assertion for it. Every other string is read with !!, so a
        // null there throws on read.
        out.writeString(subModalidade)
        out.writeInt(if (isAntecipavel) 1 else 0)
        out.writeSerializable(valorTransacaoTotal)
        out.writeSerializable(numeroLoteCobranca)
        out.writeInt(if (isDolar) 1 else 0)
        out.writeInt(if (isReal) 1 else 0)
        out.writeInt(if (isMoedaEstrangeira) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        // The same reference skips all field checks.
        if (this === other) return true
        // Any object that is not a RespostaComprovante, including null, is unequal.
        if (other !is RespostaComprovante) return false

        // Fields are compared in declaration order, and the first mismatch returns false.
        if (quantidadeErro != other.quantidadeErro) return false
        if (numeroSequencialTitularidadePortador != other.numeroSequencialTitularidadePortador) return false
        if (numeroSequencialTransacao != other.numeroSequencialTransacao) return false
        if (textoTituloHistoricoTransacao != other.textoTituloHistoricoTransacao) return false
        if (categoriaDespesa != other.categoriaDespesa) return false
        if (textoHistoricoTransacao != other.textoHistoricoTransacao) return false
        // BigDecimal equality counts scale, so 10.5 and 10.50 are unequal here.
        // BigDecimal.hashCode, used below, is scale-aware too, so the two methods stay consistent.
        if (valorTransacao != other.valorTransacao) return false
        if (valorDolarTransacao != other.valorDolarTransacao) return false
        if (valorMoedaOriginalTransacao != other.valorMoedaOriginalTransacao) return false
        if (codigoFormaEntradaTransacao != other.codigoFormaEntradaTransacao) return false
        if (codigoMoedaOrigem != other.codigoMoedaOrigem) return false
        if (indicadorUsoAnaliseEspecialCredito != other.indicadorUsoAnaliseEspecialCredito) return false
        if (horaTransacaoRetorno != other.horaTransacaoRetorno) return false
        if (quantidadeParcelaTransacao != other.quantidadeParcelaTransacao) return false
        if (numeroParcelaTransacao != other.numeroParcelaTransacao) return false
        if (codigoProduto != other.codigoProduto) return false
        if (codigoModalidadeCartao != other.codigoModalidadeCartao) return false
        if (codigoSubModalidadeCartao != other.codigoSubModalidadeCartao) return false
        if (bandeira != other.bandeira) return false
        if (textoTipoTransacao != other.textoTipoTransacao) return false
        if (quantidadePontoTransacao != other.quantidadePontoTransacao) return false
        if (indicadorPontuacaoReal != other.indicadorPontuacaoReal) return false
        if (codigoFormaEntrada != other.codigoFormaEntrada) return false
        if (numeroPrefixoAgencia != other.numeroPrefixoAgencia) return false
        if (numeroContaCorrente != other.numeroContaCorrente) return false
        if (valorAltitudeTransacao != other.valorAltitudeTransacao) return false
        if (valorLatitudeTransacao != other.valorLatitudeTransacao) return false
        if (valorLongitudeTransacao != other.valorLongitudeTransacao) return false
        if (numeroNivelPrecisao != other.numeroNivelPrecisao) return false
        if (indicadorContestacao != other.indicadorContestacao) return false
        if (textoEstadoContestacao != other.textoEstadoContestacao) return false
        if (numeroProtocolo != other.numeroProtocolo) return false
        // Doubles are compared with compareTo rather than ==, and hashCode below hashes the same
        // three doubles.
        if (valorIofTransacao.compareTo(other.valorIofTransacao) != 0) return false
        if (valorJamTransacao.compareTo(other.valorJamTransacao) != 0) return false
        if (valorTarifaTransacao.compareTo(other.valorTarifaTransacao) != 0) return false
        // A null subModalidade equals only another null subModalidade.
        if (subModalidade != other.subModalidade) return false
        if (isAntecipavel != other.isAntecipavel) return false
        if (valorTransacaoTotal != other.valorTransacaoTotal) return false
        if (numeroLoteCobranca != other.numeroLoteCobranca) return false
        if (isDolar != other.isDolar) return false
        if (isReal != other.isReal) return false
        if (isMoedaEstrangeira != other.isMoedaEstrangeira) return false

        // Reaching this point means every property matched.
        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier fold over the same properties equals compares, in the same
        // order, so equal objects get equal hashes; Int overflow simply wraps around.
        var result = quantidadeErro
        result = 31 * result + numeroSequencialTitularidadePortador
        result = 31 * result + numeroSequencialTransacao
        // The safe call with ?: 0 lets a null in a non-null-typed reference field hash as 0
        // instead of throwing.
        result = 31 * result + (textoTituloHistoricoTransacao?.hashCode() ?: 0)
        result = 31 * result + (categoriaDespesa?.hashCode() ?: 0)
        result = 31 * result + (textoHistoricoTransacao?.hashCode() ?: 0)
        result = 31 * result + (valorTransacao?.hashCode() ?: 0)
        result = 31 * result + (valorDolarTransacao?.hashCode() ?: 0)
        result = 31 * result + (valorMoedaOriginalTransacao?.hashCode() ?: 0)
        result = 31 * result + (codigoFormaEntradaTransacao?.hashCode() ?: 0)
        result = 31 * result + codigoMoedaOrigem
        // Booleans fold in as 1 or 0, the same encoding used when parcelling.
        result = 31 * result + (if (indicadorUsoAnaliseEspecialCredito) 1 else 0)
        result = 31 * result + (horaTransacaoRetorno?.hashCode() ?: 0)
        result = 31 * result + quantidadeParcelaTransacao
        result = 31 * result + numeroParcelaTransacao
        result = 31 * result + codigoProduto
        result = 31 * result + codigoModalidadeCartao
        result = 31 * result + codigoSubModalidadeCartao
        result = 31 * result + (bandeira?.hashCode() ?: 0)
        result = 31 * result + (textoTipoTransacao?.hashCode() ?: 0)
        result = 31 * result + quantidadePontoTransacao
        result = 31 * result + (indicadorPontuacaoReal?.hashCode() ?: 0)
        result = 31 * result + codigoFormaEntrada
        result = 31 * result + numeroPrefixoAgencia
        result = 31 * result + numeroContaCorrente
        result = 31 * result + (valorAltitudeTransacao?.hashCode() ?: 0)
        result = 31 * result + (valorLatitudeTransacao?.hashCode() ?: 0)
        result = 31 * result + (valorLongitudeTransacao?.hashCode() ?: 0)
        result = 31 * result + numeroNivelPrecisao
        result = 31 * result + (indicadorContestacao?.hashCode() ?: 0)
        result = 31 * result + (textoEstadoContestacao?.hashCode() ?: 0)
        result = 31 * result + numeroProtocolo
        // Double.hashCode derives the hash from the value's bit pattern.
        result = 31 * result + valorIofTransacao.hashCode()
        result = 31 * result + valorJamTransacao.hashCode()
        result = 31 * result + valorTarifaTransacao.hashCode()
        result = 31 * result + (subModalidade?.hashCode() ?: 0)
        result = 31 * result + (if (isAntecipavel) 1 else 0)
        result = 31 * result + (valorTransacaoTotal?.hashCode() ?: 0)
        result = 31 * result + (numeroLoteCobranca?.hashCode() ?: 0)
        result = 31 * result + (if (isDolar) 1 else 0)
        result = 31 * result + (if (isReal) 1 else 0)
        result = 31 * result + (if (isMoedaEstrangeira) 1 else 0)
        return result
    }

    // Lists every property, private ones included, as name=value pairs in declaration order.
    override fun toString(): String {
        return "RespostaComprovante(quantidadeErro=$quantidadeErro, numeroSequencialTitularidadePortador=$numeroSequencialTitularidadePortador, numeroSequencialTransacao=$numeroSequencialTransacao, textoTituloHistoricoTransacao=$textoTituloHistoricoTransacao, categoriaDespesa=$categoriaDespesa, textoHistoricoTransacao=$textoHistoricoTransacao, valorTransacao=$valorTransacao, valorDolarTransacao=$valorDolarTransacao, valorMoedaOriginalTransacao=$valorMoedaOriginalTransacao, codigoFormaEntradaTransacao=$codigoFormaEntradaTransacao, codigoMoedaOrigem=$codigoMoedaOrigem, indicadorUsoAnaliseEspecialCredito=$indicadorUsoAnaliseEspecialCredito, horaTransacaoRetorno=$horaTransacaoRetorno, quantidadeParcelaTransacao=$quantidadeParcelaTransacao, numeroParcelaTransacao=$numeroParcelaTransacao, codigoProduto=$codigoProduto, codigoModalidadeCartao=$codigoModalidadeCartao, codigoSubModalidadeCartao=$codigoSubModalidadeCartao, bandeira=$bandeira, textoTipoTransacao=$textoTipoTransacao, quantidadePontoTransacao=$quantidadePontoTransacao, indicadorPontuacaoReal=$indicadorPontuacaoReal, codigoFormaEntrada=$codigoFormaEntrada, numeroPrefixoAgencia=$numeroPrefixoAgencia, numeroContaCorrente=$numeroContaCorrente, valorAltitudeTransacao=$valorAltitudeTransacao, valorLatitudeTransacao=$valorLatitudeTransacao, valorLongitudeTransacao=$valorLongitudeTransacao, numeroNivelPrecisao=$numeroNivelPrecisao, indicadorContestacao=$indicadorContestacao, textoEstadoContestacao=$textoEstadoContestacao, numeroProtocolo=$numeroProtocolo, valorIofTransacao=$valorIofTransacao, valorJamTransacao=$valorJamTransacao, valorTarifaTransacao=$valorTarifaTransacao, subModalidade=$subModalidade, isAntecipavel=$isAntecipavel, valorTransacaoTotal=$valorTransacaoTotal, numeroLoteCobranca=$numeroLoteCobranca, isDolar=$isDolar, isReal=$isReal, isMoedaEstrangeira=$isMoedaEstrangeira)"
    }

    // Rebuilds a receipt by reading the values in exactly the order writeToParcel wrote them.
    class Creator : Parcelable.Creator<RespostaComprovante> {
        /**
         * Argument positions follow constructor order. For example, the fourth read is
         * textoTituloHistoricoTransacao, then the enum name for categoriaDespesa, then three
         * Serializable reads for valorTransacao, valorDolarTransacao and
         * valorMoedaOriginalTransacao. Int reads compared with != 0 rebuild the booleans, and the
         * plain readString() for subModalidade keeps a null.
         */
        override fun createFromParcel(`in`: Parcel) =
                RespostaComprovante(`in`.readInt(), `in`.readInt(), `in`.readInt(), `in`.readString()!!,
                        CategoriaDespesa.valueOf(`in`.readString()!!), `in`.readString()!!, `in`.readSerializable() as BigDecimal,
                        `in`.readSerializable() as BigDecimal, `in`.readSerializable() as BigDecimal, `in`.readString()!!,
                        `in`.readInt(), `in`.readInt() != 0, `in`.readString()!!, `in`.readInt(), `in`.readInt(),
                        `in`.readInt(), `in`.readInt(), `in`.readInt(), Bandeira.valueOf(`in`.readString()!!), `in`.readString()!!,
                        `in`.readInt(), `in`.readString()!!, `in`.readInt(), `in`.readInt(), `in`.readInt(),
                        `in`.readSerializable() as BigDecimal, `in`.readSerializable() as BigDecimal,
                        `in`.readSerializable() as BigDecimal, `in`.readInt(), IndicadorContestacao.valueOf(`in`.readString()!!),
                        `in`.readString()!!, `in`.readInt(), `in`.readDouble(), `in`.readDouble(), `in`.readDouble(),
                        `in`.readString(), `in`.readInt() != 0, `in`.readSerializable() as BigDecimal,
                        `in`.readSerializable() as BigDecimal, `in`.readInt() != 0, `in`.readInt() != 0, `in`.readInt() != 0)

        /**
         * Returns an array of the requested size with every slot null, for Parcel code that reads
         * arrays of this type.
         */
        override fun newArray(size: Int) = arrayOfNulls<RespostaComprovante>(size)
    }

    // Android looks up a static field named CREATOR on Parcelable classes. @JvmField exposes this
    // companion property as that static field rather than behind a getter.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RespostaComprovante> = Creator()
    }
}
