/*
 * Holds the parcel breakdown for a purchase and makes it Parcelable, so it can be passed through
 * an Android Parcel. Gson fills it from JSON. The Parcel constructor and writeToParcel must handle
 * the fields in the same order: card number, modality text, amount, then the Parcela list.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * numeroPlastico is private but still written to the parcel. parcelas is read from the JSON key
 * "listaTransacao".
 */
data class RespostaParcelasCompra(
        private val numeroPlastico: Long,
        val textoModalidade: String,
        val valorAntecipacao: BigDecimal,
        @SerializedName("listaTransacao") val parcelas: List<Parcela>) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them. readString()!! throws
     * NullPointerException if the parcel holds null at that slot.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readSerializable() as BigDecimal,
            readParcelas(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(numeroPlastico)
        parcel.writeString(textoModalidade)
        parcel.writeSerializable(valorAntecipacao)
        // The count goes ahead of the items so readParcelas knows how many to read. For 3 parcels
        // the parcel holds 3, then three Parcela blocks.
        parcel.writeInt(parcelas.size)
        for (parcela in parcelas) {
            parcela.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RespostaParcelasCompra> {
        override fun createFromParcel(parcel: Parcel): RespostaParcelasCompra =
                RespostaParcelasCompra(parcel)

        override fun newArray(size: Int): Array<RespostaParcelasCompra?> = arrayOfNulls(size)

        // Reads the item count followed by each Parcela, mirroring writeToParcel
        private fun readParcelas(parcel: Parcel): List<Parcela> {
            var quantidade = parcel.readInt()
            val lista = ArrayList<Parcela>(quantidade)
            // The loop counts down to zero, so a count of 0 reads nothing and returns an empty
            // list.
            while (quantidade != 0) {
                lista.add(Parcela.CREATOR.createFromParcel(parcel))
                quantidade--
            }
            return lista
        }
    }

}
