/*
 * An immutable card-invoice transaction that Gson builds from JSON and that Android can carry
 * between components as a Parcelable. Gson's per-field adapters turn the raw JSON date,
 * expense-category code and indicator into LocalDate, CategoriaDespesa and Boolean values, and two
 * fields are read from JSON keys that differ from their property names. equals, hashCode and
 * toString cover all twenty-one constructor properties, including the private ones. writeToParcel
 * and Creator.createFromParcel form one contract: they must list the fields in the same order with
 * matching write and read calls, so any field added, removed or reordered has to change both.
 */
package br.com.bb.oewallet.entity

import android.os.Parcel
import android.os.Parcelable

import br.com.bb.oewallet.gson.IndicadorDeserializer
import br.com.bb.oewallet.gson.deserializer.CategoriaDespesaDeserializer
import br.com.bb.oewallet.gson.deserializer.LocalDateDeserializer

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

import org.threeten.bp.LocalDate

class TransacaoFatura(@get:JvmName("numeroPlastico") val numeroPlastico: Long,
                      private val numeroSequencialTitularidadePortador: Int,
                      @get:JvmName("numeroSequencialMovimentoContaCartao") val numeroSequencialMovimentoContaCartao: Int,
                      @get:JvmName("textoMovimentoContaCartao") val textoMovimentoContaCartao: String,
                      @JsonAdapter(LocalDateDeserializer::class)
                      @get:JvmName("dataMovimentoContaCartao") val dataMovimentoContaCartao: LocalDate,
                      @get:JvmName("valorMovimentoContaCartao") val valorMovimentoContaCartao: BigDecimal,
                      private val valorDolarMovimentoContaCartao: BigDecimal,
                      private val valorMoedaOriginalMovimento: BigDecimal,
                      private val codigoFormaEntradaTransacao: String,
                      @get:JvmName("codigoModuloProcessador") val codigoModuloProcessador: String,
                      @get:JvmName("codigoAprovacaoTransacao") val codigoAprovacaoTransacao: String,
                      private val codigoTipoTransacao: Int,
                      private val codigoRamoAtividade: Int,
                      @JsonAdapter(CategoriaDespesaDeserializer::class)
                      @SerializedName("codigoCategoriaDespesa")
                      private val categoriaDespesa: CategoriaDespesa,
                      @get:JvmName("quantidadeParcelaMovimentoCompra") val quantidadeParcelaMovimentoCompra: Int,
                      @get:JvmName("numeroParcelaMovimentoCompra") val numeroParcelaMovimentoCompra: Int,
                      @JsonAdapter(IndicadorDeserializer::class)
                      @SerializedName("indicadorUsoAnaliseCredito")
                      private val isUsoAnaliseCredio: Boolean,
                      @get:JvmName("horaTransacao") val horaTransacao: String,
                      @SerializedName("quantidadePontoTransacao")
                      @get:JvmName("quantidadePontosTransacao") val quantidadePontosTransacao: Int,
                      private val codigoMoedaOrigem: Int,
                      private val textoRotuloCliente: String) : Parcelable {

    // Java-style accessors for callers that expect getXxx(); they return the same values as the
    // JvmName-renamed property getters.
    fun getNumeroPlastico() = numeroPlastico

    fun getNumeroSequencialMovimentoContaCartao() = numeroSequencialMovimentoContaCartao

    fun getTextoMovimentoContaCartao() = textoMovimentoContaCartao

    fun getDataMovimentoContaCartao() = dataMovimentoContaCartao

    fun getValorMovimentoContaCartao() = valorMovimentoContaCartao

    // The only accessor that exposes a private constructor property; the dollar value and the
    // other private codes have none.
    fun getValorMoedaOriginalMovimento() = valorMoedaOriginalMovimento

    fun getCodigoModuloProcessador() = codigoModuloProcessador

    fun getCodigoAprovacaoTransacao() = codigoAprovacaoTransacao

    fun getCategoriaDespesa() = categoriaDespesa

    fun getQuantidadeParcelaMovimentoCompra() = quantidadeParcelaMovimentoCompra

    fun getNumeroParcelaMovimentoCompra() = numeroParcelaMovimentoCompra

    fun getHoraTransacao() = horaTransacao

    fun getQuantidadePontosTransacao() = quantidadePontosTransacao

    // Compares every field, so two records with the same card and sequence numbers but any other
    // difference are unequal. BigDecimal equality is scale-sensitive: a value parsed as 10.0 and
    // one parsed as 10.00 make otherwise identical transactions unequal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TransacaoFatura) return false

        return numeroPlastico == other.numeroPlastico
                && numeroSequencialTitularidadePortador == other.numeroSequencialTitularidadePortador
                && numeroSequencialMovimentoContaCartao == other.numeroSequencialMovimentoContaCartao
                && textoMovimentoContaCartao == other.textoMovimentoContaCartao
                && dataMovimentoContaCartao == other.dataMovimentoContaCartao
                && valorMovimentoContaCartao == other.valorMovimentoContaCartao
                && valorDolarMovimentoContaCartao == other.valorDolarMovimentoContaCartao
                && valorMoedaOriginalMovimento == other.valorMoedaOriginalMovimento
                && codigoFormaEntradaTransacao == other.codigoFormaEntradaTransacao
                && codigoModuloProcessador == other.codigoModuloProcessador
                && codigoAprovacaoTransacao == other.codigoAprovacaoTransacao
                && codigoTipoTransacao == other.codigoTipoTransacao
                && codigoRamoAtividade == other.codigoRamoAtividade
                && categoriaDespesa == other.categoriaDespesa
                && quantidadeParcelaMovimentoCompra == other.quantidadeParcelaMovimentoCompra
                && numeroParcelaMovimentoCompra == other.numeroParcelaMovimentoCompra
                && isUsoAnaliseCredio == other.isUsoAnaliseCredio
                && horaTransacao == other.horaTransacao
                && quantidadePontosTransacao == other.quantidadePontosTransacao
                && codigoMoedaOrigem == other.codigoMoedaOrigem
                && textoRotuloCliente == other.textoRotuloCliente
    }

    // Folds the fields in the same set that equals compares, multiplying by 31 at each step, so
    // equal objects hash equally. Int overflow just wraps. Example: numeroPlastico 5 hashes to 5
    // and numeroSequencialTitularidadePortador 2 gives 31*5+2 = 157 before the next field.
    // BigDecimal.hashCode is also scale-sensitive, which keeps it consistent with equals.
    override fun hashCode(): Int {
        var result = numeroPlastico.hashCode()
        result = 31 * result + numeroSequencialTitularidadePortador
        result = 31 * result + numeroSequencialMovimentoContaCartao
        result = 31 * result + textoMovimentoContaCartao.hashCode()
        result = 31 * result + dataMovimentoContaCartao.hashCode()
        result = 31 * result + valorMovimentoContaCartao.hashCode()
        result = 31 * result + valorDolarMovimentoContaCartao.hashCode()
        result = 31 * result + valorMoedaOriginalMovimento.hashCode()
        result = 31 * result + codigoFormaEntradaTransacao.hashCode()
        result = 31 * result + codigoModuloProcessador.hashCode()
        result = 31 * result + codigoAprovacaoTransacao.hashCode()
        result = 31 * result + codigoTipoTransacao
        result = 31 * result + codigoRamoAtividade
        result = 31 * result + categoriaDespesa.hashCode()
        result = 31 * result + quantidadeParcelaMovimentoCompra
        result = 31 * result + numeroParcelaMovimentoCompra
        // Booleans add 1 for true and 0 for false, the same encoding writeToParcel uses.
        result = 31 * result + (if (isUsoAnaliseCredio) 1 else 0)
        result = 31 * result + horaTransacao.hashCode()
        result = 31 * result + quantidadePontosTransacao
        result = 31 * result + codigoMoedaOrigem
        result = 31 * result + textoRotuloCliente.hashCode()
        return result
    }

    // Prints all fields, private ones included, in declaration order.
    override fun toString(): String {
        return "TransacaoFatura(numeroPlastico=$numeroPlastico, numeroSequencialTitularidadePortador=$numeroSequencialTitularidadePortador, numeroSequencialMovimentoContaCartao=$numeroSequencialMovimentoContaCartao, textoMovimentoContaCartao=$textoMovimentoContaCartao, dataMovimentoContaCartao=$dataMovimentoContaCartao, valorMovimentoContaCartao=$valorMovimentoContaCartao, valorDolarMovimentoContaCartao=$valorDolarMovimentoContaCartao, valorMoedaOriginalMovimento=$valorMoedaOriginalMovimento, codigoFormaEntradaTransacao=$codigoFormaEntradaTransacao, codigoModuloProcessador=$codigoModuloProcessador, codigoAprovacaoTransacao=$codigoAprovacaoTransacao, codigoTipoTransacao=$codigoTipoTransacao, codigoRamoAtividade=$codigoRamoAtividade, categoriaDespesa=$categoriaDespesa, quantidadeParcelaMovimentoCompra=$quantidadeParcelaMovimentoCompra, numeroParcelaMovimentoCompra=$numeroParcelaMovimentoCompra, isUsoAnaliseCredio=$isUsoAnaliseCredio, horaTransacao=$horaTransacao, quantidadePontosTransacao=$quantidadePontosTransacao, codigoMoedaOrigem=$codigoMoedaOrigem, textoRotuloCliente=$textoRotuloCliente)"
    }

    // Zero because the parcel holds no file descriptors.
    override fun describeContents() = 0

    // The write order is the read order in Creator.createFromParcel; Parcel stores values
    // positionally, with no field names.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(numeroPlastico)
        dest.writeInt(numeroSequencialTitularidadePortador)
        dest.writeInt(numeroSequencialMovimentoContaCartao)
        dest.writeString(textoMovimentoContaCartao)
        // LocalDate and the three BigDecimal amounts go through Java serialization, and
        // createFromParcel casts them back. If the order drifts, those casts throw
        // ClassCastException.
        dest.writeSerializable(dataMovimentoContaCartao)
        dest.writeSerializable(valorMovimentoContaCartao)
        dest.writeSerializable(valorDolarMovimentoContaCartao)
        dest.writeSerializable(valorMoedaOriginalMovimento)
        dest.writeString(codigoFormaEntradaTransacao)
        dest.writeString(codigoModuloProcessador)
        dest.writeString(codigoAprovacaoTransacao)
        dest.writeInt(codigoTipoTransacao)
        dest.writeInt(codigoRamoAtividade)
        // The enum is stored by constant name and rebuilt with CategoriaDespesa.valueOf. Renaming
        // a constant makes valueOf throw IllegalArgumentException for a parcel written with the
        // old name.
        dest.writeString(categoriaDespesa.name)
        dest.writeInt(quantidadeParcelaMovimentoCompra)
        dest.writeInt(numeroParcelaMovimentoCompra)
        // Parcel has no boolean write here, so the flag becomes 1 or 0, and the read side treats
        // any nonzero int as true.
        dest.writeInt(if (isUsoAnaliseCredio) 1 else 0)
        dest.writeString(horaTransacao)
        dest.writeInt(quantidadePontosTransacao)
        dest.writeInt(codigoMoedaOrigem)
        dest.writeString(textoRotuloCliente)
    }

    // A named nested class rather than an object expression, instantiated once for CREATOR below.
    class Creator : Parcelable.Creator<TransacaoFatura> {
        /**
         * Arguments are evaluated left to right, so each read lines up with the matching write in
         * writeToParcel. The !! on readString throws NullPointerException if a null string comes
         * back. That cannot happen for parcels written by this class, because every String
         * property is non-null.
         */
        override fun createFromParcel(parcel: Parcel) = TransacaoFatura(parcel.readLong(),
                                                                        parcel.readInt(),
                                                                        parcel.readInt(),
                                                                        parcel.readString()!!,
                                                                        parcel.readSerializable() as LocalDate,
                                                                        parcel.readSerializable() as BigDecimal,
                                                                        parcel.readSerializable() as BigDecimal,
                                                                        parcel.readSerializable() as BigDecimal,
                                                                        parcel.readString()!!,
                                                                        parcel.readString()!!,
                                                                        parcel.readString()!!,
                                                                        parcel.readInt(),
                                                                        parcel.readInt(),
                                                                        CategoriaDespesa.valueOf(parcel.readString()!!),
                                                                        parcel.readInt(),
                                                                        parcel.readInt(),
                                                                        parcel.readInt() != 0,
                                                                        parcel.readString()!!,
                                                                        parcel.readInt(),
                                                                        parcel.readInt(),
                                                                        parcel.readString()!!)

        /**
         * Returns a nullable array of the requested size. Parcel fills it when it unmarshals
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<TransacaoFatura?> = arrayOfNulls(size)
    }

    // Android finds the unmarshaller through a static field named CREATOR on the Parcelable class.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransacaoFatura> = Creator()
    }
}
