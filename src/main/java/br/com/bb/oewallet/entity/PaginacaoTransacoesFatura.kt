/*
 * Carries one page of invoice transactions, with an end-of-search flag and a returned count, and
 * moves it through an Android Parcel. writeToParcel and CREATOR.createFromParcel must keep the
 * same field order, since the Parcel holds values without names.
 */
package br.com.bb.oewallet.entity

import android.os.Parcel
import android.os.Parcelable
import br.com.bb.oewallet.gson.IndicadorDeserializer
import com.google.gson.annotations.JsonAdapter

data class PaginacaoTransacoesFatura(
    @JsonAdapter(IndicadorDeserializer::class)
    private val indicadorFimPesquisa: Boolean,
    private val quantidadeRetorno: Int,
    val listaTransacao: List<TransacaoFatura?>
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The Boolean is written as an int, 1 for true and 0 for false, and the reader treats
            // any nonzero value as true.
            writeInt(if (indicadorFimPesquisa) 1 else 0)
            writeInt(quantidadeRetorno)
            // The size comes first so the reader knows how many flag-and-item pairs follow; for
            // example, the list [a, null] writes 2, then 1 and a's fields, then 0.
            writeInt(listaTransacao.size)
            listaTransacao.forEach {
                if (it != null) {
                    writeInt(1)
                    it.writeToParcel(this, 0)
                } else writeInt(0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PaginacaoTransacoesFatura> {
        override fun createFromParcel(source: Parcel): PaginacaoTransacoesFatura {
            val indicadorFimPesquisa = source.readInt() != 0
            val quantidadeRetorno = source.readInt()
            // The range 1..n is empty when n is 0 or negative, which gives an empty list, and null
            // elements come back as null in their original positions.
            val listaTransacao = (1..source.readInt()).map {
                if (source.readInt() != 0) TransacaoFatura.CREATOR.createFromParcel(source)
                else null
            }

            return PaginacaoTransacoesFatura(indicadorFimPesquisa, quantidadeRetorno, listaTransacao)
        }

        override fun newArray(size: Int): Array<PaginacaoTransacoesFatura?> = arrayOfNulls(size)
    }
}
