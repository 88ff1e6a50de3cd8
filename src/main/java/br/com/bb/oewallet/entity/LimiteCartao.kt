/*
 * Holds a card limit record that Gson reads from JSON, with two enum fields converted by custom
 * adapters, and moves it between Android components as a Parcelable. It is a plain class, so
 * equals, hashCode and toString are written by hand over all six fields. writeToParcel and Creator
 * must keep one field order.
 */
package br.com.bb.oewallet.entity

import android.os.Parcel
import android.os.Parcelable
import br.com.bb.oewallet.gson.TipoCartaoDeserializer
import br.com.bb.oewallet.gson.TipoPessoaDeserializer
import com.google.gson.annotations.JsonAdapter
import java.math.BigDecimal

/**
 * Only valorLimiteMaximo is public, and the other five fields are read only by equality, hashing,
 * toString and parceling.
 */
class LimiteCartao(
        private val textoNomeModalidade: String,
        private val textoNomeOperadoraCartao: String,
        val valorLimiteMaximo: BigDecimal,
        private val valorLimiteMinimo: BigDecimal,
        @JsonAdapter(TipoPessoaDeserializer::class)
        private val codigoTipoPessoa: TipoPessoa,
        @JsonAdapter(TipoCartaoDeserializer::class)
        private val codigoTipoCartao: TipoCartao
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Kotlin == on BigDecimal calls equals, which also compares scale, so limits of 10.0 and 10.00
     * make two objects unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LimiteCartao) return false
        return this.textoNomeModalidade == other.textoNomeModalidade &&
                this.textoNomeOperadoraCartao == other.textoNomeOperadoraCartao &&
                this.valorLimiteMaximo == other.valorLimiteMaximo &&
                this.valorLimiteMinimo == other.valorLimiteMinimo &&
                this.codigoTipoPessoa == other.codigoTipoPessoa &&
                this.codigoTipoCartao == other.codigoTipoCartao
    }

    /**
     * Combines the same six fields as equals with the usual 31 multiplier, so equal objects get
     * equal hashes, and any field added to equals must be added here too.
     */
    override fun hashCode(): Int {
        var result = textoNomeModalidade.hashCode()
        result = 31 * result + textoNomeOperadoraCartao.hashCode()
        result = 31 * result + valorLimiteMaximo.hashCode()
        result = 31 * result + valorLimiteMinimo.hashCode()
        result = 31 * result + codigoTipoPessoa.hashCode()
        result = 31 * result + codigoTipoCartao.hashCode()
        return result
    }

    /**
     * Prints the private fields as well as the public one.
     */
    override fun toString(): String {
        return "LimiteCartao(textoNomeModalidade=$textoNomeModalidade, " +
                "textoNomeOperadoraCartao=$textoNomeOperadoraCartao, " +
                "valorLimiteMaximo=$valorLimiteMaximo, " +
                "valorLimiteMinimo=$valorLimiteMinimo, " +
                "codigoTipoPessoa=$codigoTipoPessoa, " +
                "codigoTipoCartao=$codigoTipoCartao)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(textoNomeModalidade)
        parcel.writeString(textoNomeOperadoraCartao)
        // BigDecimal is Serializable, so both limits go through Java serialization and are cast
        // back on reading.
        parcel.writeSerializable(valorLimiteMaximo)
        parcel.writeSerializable(valorLimiteMinimo)
        // Enums go by name, and valueOf throws IllegalArgumentException on a name that matches no
        // constant.
        parcel.writeString(codigoTipoPessoa.name)
        parcel.writeString(codigoTipoCartao.name)
    }

    class Creator : Parcelable.Creator<LimiteCartao> {
        override fun createFromParcel(source: Parcel): LimiteCartao {
            // Reads the six values in the order writeToParcel wrote them.
            return LimiteCartao(
                    textoNomeModalidade = source.readString(),
                    textoNomeOperadoraCartao = source.readString(),
                    valorLimiteMaximo = source.readSerializable() as BigDecimal,
                    valorLimiteMinimo = source.readSerializable() as BigDecimal,
                    codigoTipoPessoa = TipoPessoa.valueOf(source.readString()),
                    codigoTipoCartao = TipoCartao.valueOf(source.readString())
            )
        }

        override fun newArray(size: Int): Array<LimiteCartao?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * Static field that the Android framework looks up to rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LimiteCartao> = Creator()
    }
}
