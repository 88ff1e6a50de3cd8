/*
 * Carries a dollar quote response made of a date string and separate credit and debit lists of
 * LancamentoCotacaoDolar, and moves it through an Android Parcel. writeToParcel writes the date,
 * then each list as a count followed by its entries. CREATOR.createFromParcel reads them back in
 * that same order, so the two methods must change together.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable

data class CotacaoDolar(

        val data: String,
        val credito: List<LancamentoCotacaoDolar>,
        val debito: List<LancamentoCotacaoDolar>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(data)
            writeInt(credito.size)
            credito.forEach { it.writeToParcel(parcel, 0) }
            writeInt(debito.size)
            debito.forEach { it.writeToParcel(parcel, 0) }
        }
    }

    companion object CREATOR : Parcelable.Creator<CotacaoDolar> {
        override fun createFromParcel(parcel: Parcel): CotacaoDolar {
            return with(parcel) {
                // The !! throws if a null string is read here.
                val data = readString()!!
                var size = readInt()
                val credito = ArrayList<LancamentoCotacaoDolar>(size)
                // Counts down from the size just read, so a size of zero leaves the list empty;
                // entries are rebuilt in the order they were written.
                while (size != 0) {
                    credito.add(LancamentoCotacaoDolar.CREATOR.createFromParcel(this))
                    size--
                }
                size = readInt()
                val debito = ArrayList<LancamentoCotacaoDolar>(size)
                while (size != 0) {
                    debito.add(LancamentoCotacaoDolar.CREATOR.createFromParcel(this))
                    size--
                }
                CotacaoDolar(data, credito, debito)
            }
        }

        override fun newArray(size: Int): Array<CotacaoDolar?> {
            return arrayOfNulls(size)
        }
    }
}
