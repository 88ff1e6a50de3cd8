/*
 * Holds an id, label and details triple and makes it Parcelable; the writer and CREATOR handle the
 * fields in the same order, with id preceded by a presence flag.
 */
package br.com.bb.oewallet.entity

import android.os.Parcel
import android.os.Parcelable

data class Agrupamento(private val id: Long?,
                       private val label: String?,
                       private val details: String?):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For a null id only the 0 flag is written, with no long after it, which keeps
        // createFromParcel in step because it reads a long only after a nonzero flag.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(label)
        parcel.writeString(details)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Agrupamento> {
        override fun createFromParcel(parcel: Parcel): Agrupamento {
            return Agrupamento(
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    parcel.readString(),
                    parcel.readString()
                    )
        }

        override fun newArray(size: Int): Array<Agrupamento?> {
            return arrayOfNulls(size)
        }
    }
}
