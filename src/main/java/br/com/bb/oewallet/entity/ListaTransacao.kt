/*
 * Describes one product item with texts, a price in reais and in points, a type, an image code and
 * two indicator strings, and lets it travel between Android components as a Parcelable.
 * writeToParcel puts the eleven fields into a Parcel in a fixed order, and CREATOR reads them back
 * in that same order, so the two lists must always change together. equals and hashCode cover the
 * same fields, which makes instances usable as set members or map keys as long as codigoImagem,
 * the only mutable field, is not changed while stored.
 */
package br.com.bb.oewallet.entity

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

class ListaTransacao(val codigoGaleria: Int,
                     val textoNomeProduto: String,
                     val textoDescontoProduto: String,
                     val textoInformacaoAdicionalProduto: String,
                     val valorRealProduto: BigDecimal,
                     val valorPontoProduto: BigDecimal,
                     val codigoTipoProduto: Int,
                     var codigoImagem: Int,
                     val indicadorProdutoDestaque: String,
                     val indicadorProdutoDisponivel: String,
                     private val nomeImagemPadrao: String) : Parcelable {

    /**
     * BigDecimal values are compared together with their scale, so a price of 10.0 is not equal to
     * 10.00 here, and hashCode follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListaTransacao) return false

        if (codigoGaleria != other.codigoGaleria) return false
        if (textoNomeProduto != other.textoNomeProduto) return false
        if (textoDescontoProduto != other.textoDescontoProduto) return false
        if (textoInformacaoAdicionalProduto != other.textoInformacaoAdicionalProduto) return false
        if (valorRealProduto != other.valorRealProduto) return false
        if (valorPontoProduto != other.valorPontoProduto) return false
        if (codigoTipoProduto != other.codigoTipoProduto) return false
        if (codigoImagem != other.codigoImagem) return false
        if (indicadorProdutoDestaque != other.indicadorProdutoDestaque) return false
        if (indicadorProdutoDisponivel != other.indicadorProdutoDisponivel) return false
        if (nomeImagemPadrao != other.nomeImagemPadrao) return false

        return true
    }

    /**
     * Starts from codigoGaleria and folds in each later field as 31 * result plus its hash, in the
     * same order that equals checks them, with Int overflow wrapping.
     */
    override fun hashCode(): Int {
        var result = codigoGaleria
        result = 31 * result + (textoNomeProduto?.hashCode() ?: 0)
        result = 31 * result + (textoDescontoProduto?.hashCode() ?: 0)
        result = 31 * result + (textoInformacaoAdicionalProduto?.hashCode() ?: 0)
        result = 31 * result + (valorRealProduto?.hashCode() ?: 0)
        result = 31 * result + (valorPontoProduto?.hashCode() ?: 0)
        result = 31 * result + codigoTipoProduto
        result = 31 * result + codigoImagem
        result = 31 * result + (indicadorProdutoDestaque?.hashCode() ?: 0)
        result = 31 * result + (indicadorProdutoDisponivel?.hashCode() ?: 0)
        result = 31 * result + (nomeImagemPadrao?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ListaTransacao(codigoGaleria=$codigoGaleria, textoNomeProduto=$textoNomeProduto, " +
                "textoDescontoProduto=$textoDescontoProduto, " +
                "textoInformacaoAdicionalProduto=$textoInformacaoAdicionalProduto, " +
                "valorRealProduto=$valorRealProduto, valorPontoProduto=$valorPontoProduto, " +
                "codigoTipoProduto=$codigoTipoProduto, codigoImagem=$codigoImagem, " +
                "indicadorProdutoDestaque=$indicadorProdutoDestaque, " +
                "indicadorProdutoDisponivel=$indicadorProdutoDisponivel, nomeImagemPadrao=$nomeImagemPadrao)"
    }

    /**
     * Returns 0 because nothing written to the Parcel is a file descriptor.
     */
    override fun describeContents() = 0

    /**
     * The order of these writes is the format: createFromParcel reads an Int, three Strings, two
     * Serializables, two Ints and three Strings in exactly this sequence, and any reordering
     * shifts every later read. The prices go through writeSerializable, which keeps the BigDecimal
     * scale across the trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(codigoGaleria)
        writeString(textoNomeProduto)
        writeString(textoDescontoProduto)
        writeString(textoInformacaoAdicionalProduto)
        writeSerializable(valorRealProduto)
        writeSerializable(valorPontoProduto)
        writeInt(codigoTipoProduto)
        writeInt(codigoImagem)
        writeString(indicadorProdutoDestaque)
        writeString(indicadorProdutoDisponivel)
        writeString(nomeImagemPadrao)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListaTransacao> = object : Parcelable.Creator<ListaTransacao> {
            // Each read must match the type and position written by writeToParcel. A null String
            // fails the !! check, and a value that is not a BigDecimal fails the cast; both throw
            // instead of returning a partly filled object.
            override fun createFromParcel(source: Parcel): ListaTransacao = ListaTransacao(
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readSerializable() as BigDecimal,
                    source.readSerializable() as BigDecimal,
                    source.readInt(),
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
            )
            // Gives the framework an array of the requested size filled with nulls.
            override fun newArray(size: Int): Array<ListaTransacao?> = arrayOfNulls(size)
        }
    }

}
