/*
 * Parcelable grouping of an Int with a list of ItemLista, flattened as the Int, then the list
 * size, then each item's own parcel data.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Object(val group :Int,
                  val list: List<ItemLista>) : Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(group)
        parcel.writeInt(list.size)
        // Each item is written in place rather than through writeParcelable, so no class name is
        // stored and the reader must call ItemLista.CREATOR directly.
        list.forEach {values -> values.writeToParcel(parcel, 0)}
    }

    companion object CREATOR : Parcelable.Creator<Object> {

        override fun createFromParcel(parcel: Parcel): Object {
            val group = parcel.readInt()
            // The size written before the items tells the loop how many to read. With 0 the loop
            // is skipped and the result is an empty list.
            val listSize = parcel.readInt()
            val list : MutableList<ItemLista> = ArrayList(listSize)
            for (i in 0 until listSize){
                ItemLista.CREATOR.createFromParcel(parcel).apply {
                    list.add(this)
                }
            }
            return Object(group, list)
        }

        override fun newArray(size: Int): Array<Object?> {
            return arrayOfNulls(size)
        }
    }
}
