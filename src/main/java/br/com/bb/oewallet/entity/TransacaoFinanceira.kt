/*
 * Represents one financial transaction entry on a timeline. Gson builds it from JSON, using custom
 * deserializers for the coded and date fields, and Android passes it between components as a
 * Parcelable. writeToParcel and createFromParcel must handle the same fields in the same order
 * with matching read and write calls. Coded fields are written as their name and rebuilt with
 * valueOf, and each nullable coded field is preceded by an int presence flag. equals and hashCode
 * use the same full set of constructor fields, so equal objects always hash alike.
 */
package br.com.bb.oewallet.entity

import android.os.Parcel
import android.os.Parcelable

import br.com.bb.oewallet.gson.TipoAutorizacaoDeserializer
import br.com.bb.oewallet.gson.deserializer.BandeiraDeserializer
import br.com.bb.oewallet.gson.deserializer.CategoriaDespesaDeserializer
import br.com.bb.oewallet.gson.deserializer.FormaEntradaDeserializer
import br.com.bb.oewallet.gson.deserializer.LocalDateTimeDeserializer
import br.com.bb.oewallet.gson.deserializer.TipoTransacaoDeserializer

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

import org.threeten.bp.LocalDateTime

/**
 * JSON keys come from SerializedName where present, and Gson's default of the property name
 * otherwise. numeroCartao accepts either the "numeroCartaoCredito" or the "numeroCartaoDebito"
 * key.
 */
class TransacaoFinanceira(

        @JsonAdapter(TipoTransacaoDeserializer::class)
        @SerializedName("codigoFormaPagamento")
        val tipoTransacao: TipoTransacao,

        @SerializedName("textoTituloTransacao")
        override val texto: String,

        @JsonAdapter(LocalDateTimeDeserializer::class)
        @SerializedName("dataTransacao")
        override val dataHoraTransacao: LocalDateTime?,

        @JsonAdapter(BandeiraDeserializer::class)
        @SerializedName("codigoMarcaCartao")
        private val bandeira: Bandeira,

        val valorTransacaoReal: BigDecimal,

        @JsonAdapter(FormaEntradaDeserializer::class)
        val codigoFormaEntrada: FormaEntrada,

        @JsonAdapter(CategoriaDespesaDeserializer::class)
        @SerializedName("codigoCategoriaDespesa")
        val categoriaDespesa: CategoriaDespesa?,

        @SerializedName("quantidadePontoTransacao")
        val quantidadePontosTransacao: Long,

        @JsonAdapter(TipoAutorizacaoDeserializer::class)
        @SerializedName("codigoTipoAutorizacao")
        val tipoAutorizacao: TipoAutorizacao?,

        private val codigoClientePortador: Long,
        val nomeAdicional: String?,
        val numeroSequencialTitularidadePortador: Int,
        val subModalidade: String,
        val codigoMoedaOriginal: Int,
        private val valorTransacaoDolar: BigDecimal?,
        val valorTransacaoMoedaOriginal: BigDecimal?,
        val codigoModuloProcessador: String?,
        val codigoAprovacaoTransacao: String,
        val numeroContaCartao: Int,

        @SerializedName("quantidadeParcelaTransacao")
        val quantidadeParcelasTransacao: Int,

        @SerializedName(value = "numeroCartaoCredito", alternate = ["numeroCartaoDebito"])
        val numeroCartao: Long

) : TimelineItem(TipoItemTimeline.FINANCIAL) {

    // Value equality over every constructor field, including the private ones. BigDecimal fields
    // compare through equals, which checks scale, so 10.0 and 10.00 count as different.
    override fun equals(other: Any?): Boolean {
        // The same reference skips all field checks and returns true through the else branch.
        return if (this !== other) {
            when (other) {
                // A null other also lands here, because `null !is TransacaoFinanceira` is true.
                !is TransacaoFinanceira -> false
                else -> tipoTransacao == other.tipoTransacao
                        && texto == other.texto
                        && dataHoraTransacao == other.dataHoraTransacao
                        && bandeira == other.bandeira
                        && valorTransacaoReal == other.valorTransacaoReal
                        && codigoFormaEntrada == other.codigoFormaEntrada
                        && categoriaDespesa == other.categoriaDespesa
                        && quantidadePontosTransacao == other.quantidadePontosTransacao
                        && tipoAutorizacao == other.tipoAutorizacao
                        && codigoClientePortador == other.codigoClientePortador
                        && nomeAdicional == other.nomeAdicional
                        && numeroSequencialTitularidadePortador == other.numeroSequencialTitularidadePortador
                        && subModalidade == other.subModalidade
                        && codigoMoedaOriginal == other.codigoMoedaOriginal
                        && valorTransacaoDolar == other.valorTransacaoDolar
                        && valorTransacaoMoedaOriginal == other.valorTransacaoMoedaOriginal
                        && codigoModuloProcessador == other.codigoModuloProcessador
                        && codigoAprovacaoTransacao == other.codigoAprovacaoTransacao
                        && numeroContaCartao == other.numeroContaCartao
                        && quantidadeParcelasTransacao == other.quantidadeParcelasTransacao
                        && numeroCartao == other.numeroCartao
            }
        } else true


    }

    // Folds the same fields that equals checks into a 31-multiplier chain. Int overflow wraps
    // silently, which is expected for a hash.
    override fun hashCode(): Int {
        var result = tipoTransacao.hashCode()
        // After two fields the result is 31*h + t, where h and t are the hashes of tipoTransacao
        // and texto.
        result = 31 * result + texto.hashCode()
        // A null nullable field contributes 0, so null and a value whose hash is 0 mix in the same
        // way.
        result = 31 * result + (dataHoraTransacao?.hashCode() ?: 0)
        result = 31 * result + bandeira.hashCode()
        result = 31 * result + valorTransacaoReal.hashCode()
        result = 31 * result + codigoFormaEntrada.hashCode()
        result = 31 * result + (categoriaDespesa?.hashCode() ?: 0)
        // Long.hashCode folds the high and low 32 bits together, so large point counts still
        // spread across the hash.
        result = 31 * result + quantidadePontosTransacao.hashCode()
        result = 31 * result + (tipoAutorizacao?.hashCode() ?: 0)
        result = 31 * result + codigoClientePortador.hashCode()
        result = 31 * result + (nomeAdicional?.hashCode() ?: 0)
        // Int fields are their own hash and are added directly.
        result = 31 * result + numeroSequencialTitularidadePortador
        result = 31 * result + subModalidade.hashCode()
        result = 31 * result + codigoMoedaOriginal
        result = 31 * result + (valorTransacaoDolar?.hashCode() ?: 0)
        result = 31 * result + (valorTransacaoMoedaOriginal?.hashCode() ?: 0)
        result = 31 * result + (codigoModuloProcessador?.hashCode() ?: 0)
        result = 31 * result + codigoAprovacaoTransacao.hashCode()
        result = 31 * result + numeroContaCartao
        result = 31 * result + quantidadeParcelasTransacao
        result = 31 * result + numeroCartao.hashCode()
        return result
    }

    override fun toString(): String {
        // Lists every constructor field, including the private bandeira, codigoClientePortador and
        // valorTransacaoDolar.
        return "TransacaoFinanceira(tipoTransacao=$tipoTransacao, texto=$texto, dataHoraTransacao=$dataHoraTransacao, bandeira=$bandeira, valorTransacaoReal=$valorTransacaoReal, codigoFormaEntrada=$codigoFormaEntrada, categoriaDespesa=$categoriaDespesa, quantidadePontosTransacao=$quantidadePontosTransacao, tipoAutorizacao=$tipoAutorizacao, codigoClientePortador=$codigoClientePortador, nomeAdicional=$nomeAdicional, numeroSequencialTitularidadePortador=$numeroSequencialTitularidadePortador, subModalidade=$subModalidade, codigoMoedaOriginal=$codigoMoedaOriginal, valorTransacaoDolar=$valorTransacaoDolar, valorTransacaoMoedaOriginal=$valorTransacaoMoedaOriginal, codigoModuloProcessador=$codigoModuloProcessador, codigoAprovacaoTransacao=$codigoAprovacaoTransacao, numeroContaCartao=$numeroContaCartao, quantidadeParcelasTransacao=$quantidadeParcelasTransacao, numeroCartao=$numeroCartao)"
    }


    // Returns 0 because the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The write order here is the contract that createFromParcel reads back. Adding, removing or
    // reordering a field on one side without the other shifts every later read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the name is written, so renaming a constant makes valueOf fail on data written
        // before the rename.
        parcel.writeString(tipoTransacao.name)
        parcel.writeString(texto)
        // The nullable date goes through writeSerializable, which handles null. readSerializable
        // then returns null, and the cast to LocalDateTime? accepts it.
        parcel.writeSerializable(dataHoraTransacao)
        parcel.writeString(bandeira.name)
        parcel.writeSerializable(valorTransacaoReal)
        parcel.writeString(codigoFormaEntrada.name)
        // The let block ends in writeString, which returns Unit and is never null, so the elvis
        // branch runs only when categoriaDespesa itself is null. The stream gets 1 followed by the
        // name, or just 0.
        categoriaDespesa?.let {
            parcel.writeInt(1)
            parcel.writeString(categoriaDespesa.name)
        } ?: parcel.writeInt(0)
        parcel.writeLong(quantidadePontosTransacao)
        // Uses the same presence-flag scheme as categoriaDespesa.
        tipoAutorizacao?.let {
            parcel.writeInt(1)
            parcel.writeString(tipoAutorizacao.name)
        } ?: parcel.writeInt(0)
        parcel.writeLong(codigoClientePortador)
        // writeString accepts null, and readString returns it unchanged, so no flag is needed for
        // nullable strings.
        parcel.writeString(nomeAdicional)
        parcel.writeInt(numeroSequencialTitularidadePortador)
        parcel.writeString(subModalidade)
        parcel.writeInt(codigoMoedaOriginal)
        // Both nullable amounts rely on writeSerializable writing null as a marker that reads back
        // as null.
        parcel.writeSerializable(valorTransacaoDolar)
        parcel.writeSerializable(valorTransacaoMoedaOriginal)
        parcel.writeString(codigoModuloProcessador)
        parcel.writeString(codigoAprovacaoTransacao)
        parcel.writeInt(numeroContaCartao)
        parcel.writeInt(quantidadeParcelasTransacao)
        // Written last, and so it must also be read last.
        parcel.writeLong(numeroCartao)
    }

    // Naming the companion CREATOR exposes a static CREATOR field, which is where Android's
    // Parcelable machinery looks for the factory.
    companion object CREATOR : Parcelable.Creator<TransacaoFinanceira> {
        override fun createFromParcel(parcel: Parcel): TransacaoFinanceira {
            // Arguments are evaluated in source order, which here mirrors writeToParcel step by
            // step. The `!!` on non-null fields throws if a null string comes back, for example
            // when the read and write orders drift apart.
            return TransacaoFinanceira(
                    tipoTransacao = TipoTransacao.valueOf(parcel.readString()!!),
                    texto = parcel.readString()!!,
                    dataHoraTransacao = parcel.readSerializable() as LocalDateTime?,
                    bandeira = Bandeira.valueOf(parcel.readString()!!),
                    valorTransacaoReal = parcel.readSerializable() as BigDecimal,
                    codigoFormaEntrada = FormaEntrada.valueOf(parcel.readString()!!),
                    categoriaDespesa = when (parcel.readInt() != 0) {
                        // A nonzero flag means a name follows. This consumes the extra string only
                        // in that case, matching the write side.
                        true -> CategoriaDespesa.valueOf(parcel.readString()!!)
                        // Flag 0 means no string was written, so nothing more is read for this
                        // field.
                        false -> null
                    },
                    quantidadePontosTransacao = parcel.readLong(),
                    tipoAutorizacao = when (parcel.readInt() != 0) {
                        // The same flag handling as categoriaDespesa, keeping the stream aligned
                        // for the fields that follow.
                        true -> TipoAutorizacao.valueOf(parcel.readString()!!)
                        false -> null
                    },
                    codigoClientePortador = parcel.readLong(),
                    nomeAdicional = parcel.readString(),
                    numeroSequencialTitularidadePortador = parcel.readInt(),
                    subModalidade = parcel.readString()!!,
                    codigoMoedaOriginal = parcel.readInt(),
                    valorTransacaoDolar = parcel.readSerializable() as BigDecimal?,
                    valorTransacaoMoedaOriginal = parcel.readSerializable() as BigDecimal?,
                    codigoModuloProcessador = parcel.readString(),
                    codigoAprovacaoTransacao = parcel.readString()!!,
                    numeroContaCartao = parcel.readInt(),
                    quantidadeParcelasTransacao = parcel.readInt(),
                    numeroCartao = parcel.readLong()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, which the Parcel code fills in
         * when reading typed arrays.
         */
        override fun newArray(size: Int): Array<TransacaoFinanceira?> {
            return arrayOfNulls(size)
        }
    }
}
