/*
 * Carries two optional lists of ListaAtributo entries and moves them across an Android Parcel.
 * writeToParcel writes each list as a presence flag (1 or 0), then its size and each element in
 * order. CREATOR.createFromParcel reads back that same sequence, so the two methods must keep the
 * same field order and layout. A null list stays null on the round trip, while an empty list comes
 * back as an empty list.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable

class RespostaCuponeira(val cuponsDestaque: List<ListaAtributo>?,
                        val cupons: List<ListaAtributo>?) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is RespostaCuponeira -> false
        cuponsDestaque != other.cuponsDestaque -> false
        cupons != other.cupons -> false
        else -> true
    }

    /**
     * Combines both list hashes with the 31 multiplier and treats a null list as 0; for example,
     * null cuponsDestaque and a cupons list hashing to 5 give 0 * 31 + 5 = 5.
     */
    override fun hashCode() = (cuponsDestaque?.hashCode() ?: 0) * 31 + (cupons?.hashCode() ?: 0)

    override fun toString() =
            "RespostaCuponeira(cuponsDestaque=$cuponsDestaque, cupons=$cupons)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (cuponsDestaque != null) {
            dest.writeInt(1)
            dest.writeInt(cuponsDestaque.size)
            cuponsDestaque.forEach { it.writeToParcel(dest, 0) }
        } else {
            dest.writeInt(0)
        }
        if (cupons != null) {
            dest.writeInt(1)
            dest.writeInt(cupons.size)
            cupons.forEach { it.writeToParcel(dest, 0) }
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RespostaCuponeira> {
            override fun createFromParcel(parcel: Parcel): RespostaCuponeira {
                val hasCuponsDestaque = parcel.readInt()
                var cuponsDestaque: ArrayList<ListaAtributo>? = null
                if (hasCuponsDestaque != 0) {
                    val cuponsDestaqueSize = parcel.readInt()
                    cuponsDestaque = ArrayList(cuponsDestaqueSize)
                    for (i in 0 until cuponsDestaqueSize) {
                        cuponsDestaque.add(ListaAtributo.CREATOR.createFromParcel(parcel))
                    }
                }
                var cupons: ArrayList<ListaAtributo>? = null
                // The presence flag for cupons is read inline here, and it must come only after
                // every cuponsDestaque entry has been consumed.
                if (parcel.readInt() != 0) {
                    val cuponsSize = parcel.readInt()
                    cupons = ArrayList(cuponsSize)
                    for (i in 0 until cuponsSize) {
                        cupons.add(ListaAtributo.CREATOR.createFromParcel(parcel))
                    }
                }
                return RespostaCuponeira(cuponsDestaque, cupons)
            }

            override fun newArray(size: Int): Array<RespostaCuponeira?> {
                return arrayOfNulls(size)
            }
        }
    }
}
