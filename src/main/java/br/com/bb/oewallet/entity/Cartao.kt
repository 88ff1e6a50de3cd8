/*
 * Models a payment card received as JSON and lets it be passed between Android components as a
 * Parcelable. Gson maps JSON keys onto the constructor properties through @SerializedName, and
 * custom adapters turn indicator codes, dates, the recurrence type and the classification into
 * typed values. writeToParcel flattens every property into a Parcel in constructor order.
 * Creator.createFromParcel reads the values back in that same order and passes them positionally
 * to the constructor. Both methods share an implicit layout: nullable non-string values are
 * preceded by an int presence flag (1 present, 0 absent), booleans travel as ints and enums travel
 * as their names.
 */
package br.com.bb.oewallet.entity

import android.os.Parcel
import android.os.Parcelable
import br.com.bb.oewallet.gson.ClassificacaoCartaoDeserializer
import br.com.bb.oewallet.gson.IndicadorDeserializer
import br.com.bb.oewallet.gson.IndicadorUsoExteriorSerializer
import br.com.bb.oewallet.gson.deserializer.LocalDateDeserializer
import br.com.bb.oewallet.http.TipoRecorrenciaDeserializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import org.threeten.bp.LocalDate

/**
 * Every constructor property, private ones included, goes through the parcel code, so adding,
 * removing or reordering a parameter needs the same change in writeToParcel and in the positional
 * argument list of createFromParcel.
 */
data class Cartao(
    @SerializedName("numeroContaCorrente") val conta: Int,
    @SerializedName("codigoPrefixoAgencia") val agencia: Int,
    private val codigoSubModalidade: Int,

    @SerializedName("indicadorHabilitacaoExterior")
    @JsonAdapter(IndicadorDeserializer::class)
    var isHabilitadoUsoExterior: Boolean,

    @SerializedName("indicadorCartaoHabilitacaoUtilizacao")
    @JsonAdapter(IndicadorUsoExteriorSerializer::class)
    val isHabilitadoUso: Boolean,
    val agendamentoHabilitacaoExterior: AgendamentoHabilitacaoExterior? = null,
    val numeroPlasticoFormatado: String,
    val numeroPlastico: Long,

    @SerializedName("dataValidadePlastico")
    @JsonAdapter(LocalDateDeserializer::class)
    val dataValidadePlastico: LocalDate? = null,

    @SerializedName("indicadorPendenciaLiberacao")
    @JsonAdapter(IndicadorDeserializer::class)
    val isPendenteLiberacaoPrimeiroUso: Boolean,

    @SerializedName("indicadorFuncaoAtiva")
    @JsonAdapter(IndicadorDeserializer::class)
    private val isFuncaoCreditoAtiva: Boolean,

    @SerializedName("indicadorBloqueioProvisorio")
    @JsonAdapter(IndicadorDeserializer::class)
    val isBloqueadoProvisoriamente: Boolean,

    @SerializedName("indicadorBloqueioCompraVirtual")
    @JsonAdapter(IndicadorDeserializer::class)
    private val isBloqueadoCompraVirtual: Boolean = false,

    @SerializedName("indicadorBloqueioDefinitivo")
    @JsonAdapter(IndicadorDeserializer::class)
    val isBloqueadoDefinitivamente: Boolean,

    private val limiteCompraVista: BigDecimal?,
    private val limiteCompraParcelada: BigDecimal?,
    private val limiteSaque: BigDecimal?,
    private val limiteCrediario: BigDecimal?,

    @SerializedName("dataInicioHabilitacaoExterior")
    @JsonAdapter(LocalDateDeserializer::class)
    private val dataInicioHabilitacaoUsoExterior: LocalDate? = null,

    @SerializedName("dataFimHabilitacaoExterior")
    @JsonAdapter(LocalDateDeserializer::class)
    val dataFimHabilitacaoUsoExterior: LocalDate? = null,

    val valorLimiteUtilizado: BigDecimal,
    @SerializedName("dataBasePeriodicidade") val dataBasePeriodicidade: String? = null,
    val nomePersonalizado: String? = null,
    @SerializedName("codigoVerificacaoValidadeFormatado") val cvv: String,
    @SerializedName("valorLimiteCartao") val valorLimite: BigDecimal,

    @JsonAdapter(TipoRecorrenciaDeserializer::class)
    @SerializedName("indicadorCartaoRecorrente")
    val tipoRecorrencia: TipoRecorrencia? = null,

    @SerializedName("codigoImagemCartao") private val codigoImagem: Int? = null,
    private val numeroAvisoRecebimento: String? = null,

    @SerializedName("codigoTipoClassificacaoCartao")
    @JsonAdapter(ClassificacaoCartaoDeserializer::class)
    val classificacaoCartao: ClassificacaoCartao,

    @SerializedName("urlCartao") val urlImagem: String? = null,
    @SerializedName("quantidadeLimiteTransacao") val quantidadeMaximaAutorizacoes: Int? = 0,
    val valorMaximoTransacao: BigDecimal? = null,
    @SerializedName("quantidadeTransacaoAutorizado") val quantidadeTransacoesAutorizadas: Int? = 0,
    @SerializedName("nomeApelidoCartaoVirtual") private  val apelido: String? = null,
    @SerializedName("indicadorSemContato") val possuiNFC : String? = null,
    @SerializedName("codigoEstadoIndicadorSemContato") val nfcEstaHabilitado: String? = null,
    val tokens :List<TokenGoogle>? = null,

    val bandeira: Bandeira? = null,

    val numeroContaCartao: Long? = null,

    private val tipoServicoEnvio: TipoServicoEnvio? = null,

    val codigoProduto: Int? = null,

    val mciPortador: Int? = null,

    private val vertical : Boolean
): Parcelable {

    /** A plastic sent by post: it carries the delivery notice number of its embossment. */
    val isPendingEmbossment: Boolean
        get() = numeroAvisoRecebimento != null

    class Creator : Parcelable.Creator<Cartao> {
        /**
         * A Parcel carries no field names, so one misplaced read shifts every later value; the
         * non-null String and enum reads use !!, so reading a parcel laid out differently fails
         * with an exception instead of building a card.
         */
        override fun createFromParcel(source: Parcel): Cartao {

            // Arguments follow constructor parameter order, so the fourth value, readInt() != 0,
            // becomes isHabilitadoUsoExterior. The two BigDecimal casts without ? are
            // valorLimiteUtilizado and valorLimite, which are always written non-null.
            return Cartao(
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt() != 0,
                    source.readInt() != 0,

                    if (source.readInt() != 0) AgendamentoHabilitacaoExterior.CREATOR.createFromParcel(source) else null,

                    source.readString()!!,
                    source.readLong(),
                    source.readSerializable() as LocalDate?,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readSerializable() as BigDecimal?,
                    source.readSerializable() as BigDecimal?,
                    source.readSerializable() as BigDecimal?,
                    source.readSerializable() as BigDecimal?,
                    source.readSerializable() as LocalDate?,
                    source.readSerializable() as LocalDate?,

                    source.readSerializable() as BigDecimal,
                    source.readString(),
                    source.readString(),
                    source.readString()!!,
                    source.readSerializable() as BigDecimal,

                    if (source.readInt() != 0) TipoRecorrencia.valueOf(source.readString()!!) else null,

                    if (source.readInt() != 0) source.readInt() else null,
                    source.readString(),
                    ClassificacaoCartao.valueOf(source.readString()!!),

                    source.readString(),
                    if (source.readInt() != 0) source.readInt() else null,
                    source.readSerializable() as BigDecimal?,
                    if (source.readInt() != 0) source.readInt() else null,
                    source.readString(),
                    source.readString(),
                    source.readString(),

                    // presence flag, then size followed by each token
                    if (source.readInt() != 0) {
                        // The count comes from tokens.size in writeToParcel. With 2 tokens the
                        // parcel holds 1, 2, token, token and the loop runs twice. An empty list
                        // gives 1, 0 and reads back as an empty list, unlike null, which wrote
                        // only 0.
                        var tamanho = source.readInt()
                        val lista = ArrayList<TokenGoogle>(tamanho)
                        while (tamanho != 0) {
                            // Each token consumes its own bytes through TokenGoogle's creator,
                            // which must match what token.writeToParcel wrote so that the next
                            // field starts at the right position.
                            lista.add(TokenGoogle.CREATOR.createFromParcel(source))
                            tamanho--
                        }
                        lista
                    } else null,

                    if (source.readInt() != 0) Bandeira.valueOf(source.readString()!!) else null,

                    if (source.readInt() != 0) source.readLong() else null,

                    if (source.readInt() != 0) TipoServicoEnvio.valueOf(source.readString()!!) else null,

                    if (source.readInt() != 0) source.readInt() else null,
                    if (source.readInt() != 0) source.readInt() else null,
                    source.readInt() != 0
            )
        }

        /**
         * Parcelable.Creator requires this to build typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<Cartao?> = arrayOfNulls(size)

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Cartao> = Creator()

    }

    // 0 declares that the parcelled contents hold no file descriptors.
    override fun describeContents() = 0

    // The write order here is the contract createFromParcel relies on, so change both together.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(conta)
            writeInt(agencia)
            writeInt(codigoSubModalidade)
            // true is stored as 1 and false as 0, and the reader treats any nonzero int as true.
            writeInt(if (isHabilitadoUsoExterior) 1 else 0)
            writeInt(if (isHabilitadoUso) 1 else 0)

            // The presence flag tells the reader whether to call
            // AgendamentoHabilitacaoExterior.CREATOR or to pass null.
            if (agendamentoHabilitacaoExterior == null) writeInt(0)
            else {
                writeInt(1)
                agendamentoHabilitacaoExterior.writeToParcel(this, 0)
            }

            // writeString accepts null, so nullable strings need no flag. numeroPlasticoFormatado
            // is non-null and is read back with !!.
            writeString(numeroPlasticoFormatado)
            writeLong(numeroPlastico)

            // writeSerializable also stores null, so nullable dates and limits need no flag, and
            // LocalDate and BigDecimal travel through Java serialization.
            writeSerializable(dataValidadePlastico)

            writeInt(if (isPendenteLiberacaoPrimeiroUso) 1 else 0)
            writeInt(if (isFuncaoCreditoAtiva) 1 else 0)
            writeInt(if (isBloqueadoProvisoriamente) 1 else 0)
            writeInt(if (isBloqueadoCompraVirtual) 1 else 0)
            writeInt(if (isBloqueadoDefinitivamente) 1 else 0)

            writeSerializable(limiteCompraVista)
            writeSerializable(limiteCompraParcelada)
            writeSerializable(limiteSaque)
            writeSerializable(limiteCrediario)

            writeSerializable(dataInicioHabilitacaoUsoExterior)
            writeSerializable(dataFimHabilitacaoUsoExterior)

            writeSerializable(valorLimiteUtilizado)
            writeString(dataBasePeriodicidade)
            writeString(nomePersonalizado)
            writeString(cvv)
            writeSerializable(valorLimite)

            // The enum is stored by name and restored with valueOf, so the name read must match a
            // TipoRecorrencia constant or valueOf throws IllegalArgumentException.
            if (tipoRecorrencia == null) writeInt(0)
            else {
                writeInt(1)
                writeString(tipoRecorrencia.name)
            }

            // A plain int cannot express absence, so null writes only 0, while 7 writes 1 and then
            // 7.
            if (codigoImagem == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(codigoImagem)
            }
            writeString(numeroAvisoRecebimento)
            // classificacaoCartao is non-null, so no flag is written, and the reader applies
            // valueOf directly to this name.
            writeString(classificacaoCartao.name)

            writeString(urlImagem)

            // Although it defaults to 0, the property is declared Int?, so null can still arrive
            // and needs the flag.
            if (quantidadeMaximaAutorizacoes == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(quantidadeMaximaAutorizacoes)
            }

            // A null valorMaximoTransacao round-trips as null through
            // writeSerializable/readSerializable.
            writeSerializable(valorMaximoTransacao)

            if (quantidadeTransacoesAutorizadas == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(quantidadeTransacoesAutorizadas)
            }

            writeString(apelido)
            writeString(possuiNFC)
            writeString(nfcEstaHabilitado)

            // The list is written as a flag, then its size, then each token's own writeToParcel
            // output, which is the layout the reading loop expects.
            if (tokens == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(tokens.size)
                for (token in tokens) {
                    token.writeToParcel(this, 0)
                }
            }

            // Same flag-then-name scheme as tipoRecorrencia, restored with Bandeira.valueOf.
            if (bandeira == null) writeInt(0)
            else {
                writeInt(1)
                writeString(bandeira.name)
            }

            // The flag is followed by a long, which the reader consumes with readLong instead of
            // readInt.
            if (numeroContaCartao == null) writeInt(0)
            else {
                writeInt(1)
                writeLong(numeroContaCartao)
            }

            // TipoServicoEnvio is stored by name after the flag and read back with valueOf.
            if (tipoServicoEnvio == null) writeInt(0)
            else {
                writeInt(1)
                writeString(tipoServicoEnvio.name)
            }

            if (codigoProduto == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(codigoProduto)
            }
            // codigoProduto and mciPortador each get their own flag, so either one can be null
            // independently.
            if (mciPortador == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(mciPortador)
            }
            // This is the last value written, and the reader's final readInt() != 0 maps it to
            // vertical.
            writeInt(if (vertical) 1 else 0)
        }
    }
}
