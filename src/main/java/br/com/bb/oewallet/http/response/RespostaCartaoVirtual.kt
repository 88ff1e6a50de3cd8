/*
 * Carries one virtual card's details as Gson reads them from a JSON response, and lets the same
 * object be passed between Android components as a Parcelable. Gson maps the JSON keys through
 * @SerializedName and turns the coded values into enums, booleans and LocalDate through the
 * @JsonAdapter classes. writeToParcel writes every field in one fixed sequence, and
 * CREATOR.createFromParcel reads them back in that same sequence. Enums travel as their names,
 * booleans as 1 or 0, and dates and money amounts as Serializable.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable

import br.com.bb.oewallet.entity.Bandeira
import br.com.bb.oewallet.entity.ClassificacaoCartao
import br.com.bb.oewallet.entity.TipoRecorrencia
import br.com.bb.oewallet.gson.ClassificacaoCartaoDeserializer
import br.com.bb.oewallet.gson.IndicadorDeserializer
import br.com.bb.oewallet.gson.IndicadorHabilitacaoExteriorCartaoVirtualDeserializer
import br.com.bb.oewallet.gson.deserializer.BandeiraDeserializer
import br.com.bb.oewallet.gson.deserializer.LocalDateDeserializer
import br.com.bb.oewallet.http.TipoRecorrenciaDeserializer

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

import org.threeten.bp.LocalDate

data class RespostaCartaoVirtual(
    @SerializedName("siglaMarca")
    @JsonAdapter(BandeiraDeserializer::class)
    val bandeira: Bandeira,

    val numeroPlastico: Long,
    val numeroPlasticoFormatado: String,
    private val codigoEstadoSolicitacaoCartao: String,
    val codigoImagemCartao: Int,
    val codigoPrefixoAgencia: Int,
    val codigoSubModalidade: Int,

    @JsonAdapter(ClassificacaoCartaoDeserializer::class)
    val codigoTipoClassificacaoCartao: ClassificacaoCartao,

    private val codigoTipoPeriodicidade: Int,

    @SerializedName("codigoVerificacaoValidadeFormatado")
    val codigoVerificacaoValidade: String,

    val dataBasePeriodicidade: String,

    @JsonAdapter(LocalDateDeserializer::class)
    val dataFimHabilitacaoExterior: LocalDate?,

    @JsonAdapter(LocalDateDeserializer::class)
    val dataInicioHabilitacaoExterior: LocalDate?,

    @JsonAdapter(LocalDateDeserializer::class)
    val dataValidadePlastico: LocalDate,

    @SerializedName("indicadorHabilitacaoExterior")
    @JsonAdapter(IndicadorHabilitacaoExteriorCartaoVirtualDeserializer::class)
    val isHabilitadoUsoExterior: Boolean,

    @SerializedName("indicadorFuncaoAtiva")
    @JsonAdapter(IndicadorDeserializer::class)
    val isHabilitadoUso: Boolean,

    @SerializedName("indicadorBloqueioDefinitivo")
    @JsonAdapter(IndicadorDeserializer::class)
    val isBloqueadoDefinitivamente: Boolean,

    @SerializedName("indicadorBloqueioProvisorio")
    @JsonAdapter(IndicadorDeserializer::class)
    val isBloqueadoProvisoriamente: Boolean,

    @SerializedName("indicadorCartaoRecorrente")
    @JsonAdapter(TipoRecorrenciaDeserializer::class)
    val tipoRecorrencia: TipoRecorrencia,

    @SerializedName("indicadorBloqueioCompraVirtual")
    @JsonAdapter(IndicadorDeserializer::class)
    val isBloqueadoCompraVirtual: Boolean,

    @SerializedName("indicadorPendenciaLiberacao")
    @JsonAdapter(IndicadorDeserializer::class)
    val isPendenteLiberacaoPrimeiroUso: Boolean,

    val nomePersonalizado: String,
    val numeroAvisoRecebimento: String,
    @SerializedName("numeroContaCorrente")
    val conta: Int,
    @SerializedName("quantidadeLimiteTransacao")
    val quantidadeMaximaTransacoes: Int,
    @SerializedName("quantidadeTransacaoAutorizado")
    val quantidadeTransacoesAutorizadas: Int,

    @SerializedName("valorLimiteCartao")
    val valorLimite: BigDecimal,

    val valorLimiteUtilizado: BigDecimal,
    val valorMaximoTransacao: BigDecimal
) : Parcelable {

    // Naming the companion CREATOR makes Kotlin emit a static CREATOR field on the class, which is
    // the field the Android framework looks up to rebuild parceled instances.
    companion object CREATOR : Parcelable.Creator<RespostaCartaoVirtual> {
        override fun createFromParcel(parcel: Parcel): RespostaCartaoVirtual {
            // Each read must match writeToParcel in position and type, because a Parcel holds no
            // field names. One mismatched read shifts every value after it. Every `!!` throws if a
            // null string was read. Enum valueOf throws IllegalArgumentException if the stored
            // name no longer matches a constant, for example after an enum constant is renamed.
            return RespostaCartaoVirtual(
                bandeira = Bandeira.valueOf(parcel.readString()!!),
                numeroPlastico = parcel.readLong(),
                numeroPlasticoFormatado = parcel.readString()!!,
                codigoEstadoSolicitacaoCartao = parcel.readString()!!,
                codigoImagemCartao = parcel.readInt(),
                codigoPrefixoAgencia = parcel.readInt(),
                codigoSubModalidade = parcel.readInt(),
                codigoTipoClassificacaoCartao = ClassificacaoCartao.valueOf(parcel.readString()!!),
                codigoTipoPeriodicidade = parcel.readInt(),
                codigoVerificacaoValidade = parcel.readString()!!,
                dataBasePeriodicidade = parcel.readString()!!,
                dataFimHabilitacaoExterior = parcel.readSerializable() as LocalDate?,
                dataInicioHabilitacaoExterior = parcel.readSerializable() as LocalDate?,
                dataValidadePlastico = parcel.readSerializable() as LocalDate,
                isHabilitadoUsoExterior = parcel.readInt() != 0,
                isHabilitadoUso = parcel.readInt() != 0,
                isBloqueadoDefinitivamente = parcel.readInt() != 0,
                isBloqueadoProvisoriamente = parcel.readInt() != 0,
                tipoRecorrencia = TipoRecorrencia.valueOf(parcel.readString()!!),
                isBloqueadoCompraVirtual = parcel.readInt() != 0,
                isPendenteLiberacaoPrimeiroUso = parcel.readInt() != 0,
                nomePersonalizado = parcel.readString()!!,
                numeroAvisoRecebimento = parcel.readString()!!,
                conta = parcel.readInt(),
                quantidadeMaximaTransacoes = parcel.readInt(),
                quantidadeTransacoesAutorizadas = parcel.readInt(),
                valorLimite = parcel.readSerializable() as BigDecimal,
                valorLimiteUtilizado = parcel.readSerializable() as BigDecimal,
                valorMaximoTransacao = parcel.readSerializable() as BigDecimal
            )
        }

        /**
         * The framework calls this when unparceling arrays of this type. It returns `size` empty
         * slots for the framework to fill.
         */
        override fun newArray(size: Int): Array<RespostaCartaoVirtual?> {
            return arrayOfNulls(size)
        }
    }

    // Zero means the parceled content holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Keep this sequence identical to createFromParcel. Adding a field means inserting a write
    // here and a read at the same position there.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the constant's name is stored, so the enum must still have a constant with that
        // name when the object is read back.
        parcel.writeString(bandeira.name)
        parcel.writeLong(numeroPlastico)
        parcel.writeString(numeroPlasticoFormatado)
        parcel.writeString(codigoEstadoSolicitacaoCartao)
        parcel.writeInt(codigoImagemCartao)
        parcel.writeInt(codigoPrefixoAgencia)
        parcel.writeInt(codigoSubModalidade)
        parcel.writeString(codigoTipoClassificacaoCartao.name)
        parcel.writeInt(codigoTipoPeriodicidade)
        parcel.writeString(codigoVerificacaoValidade)
        parcel.writeString(dataBasePeriodicidade)
        // The two exterior-enablement dates may be null; writeSerializable stores the null and
        // readSerializable gives it back, so the nullable casts on read succeed.
        parcel.writeSerializable(dataFimHabilitacaoExterior)
        parcel.writeSerializable(dataInicioHabilitacaoExterior)
        // This date is declared non-null, so it is read back with a non-null cast.
        parcel.writeSerializable(dataValidadePlastico)
        // Booleans are stored as ints. true becomes 1 and is read back by `!= 0`, so any nonzero
        // value would also read as true.
        parcel.writeInt(if (isHabilitadoUsoExterior) 1 else 0)
        parcel.writeInt(if (isHabilitadoUso) 1 else 0)
        parcel.writeInt(if (isBloqueadoDefinitivamente) 1 else 0)
        parcel.writeInt(if (isBloqueadoProvisoriamente) 1 else 0)
        parcel.writeString(tipoRecorrencia.name)
        parcel.writeInt(if (isBloqueadoCompraVirtual) 1 else 0)
        parcel.writeInt(if (isPendenteLiberacaoPrimeiroUso) 1 else 0)
        parcel.writeString(nomePersonalizado)
        parcel.writeString(numeroAvisoRecebimento)
        parcel.writeInt(conta)
        parcel.writeInt(quantidadeMaximaTransacoes)
        parcel.writeInt(quantidadeTransacoesAutorizadas)
        // Amounts go through Java serialization, so the BigDecimal's scale is preserved. For
        // example, 10.50 comes back as 10.50, not 10.5.
        parcel.writeSerializable(valorLimite)
        parcel.writeSerializable(valorLimiteUtilizado)
        parcel.writeSerializable(valorMaximoTransacao)
    }
}
