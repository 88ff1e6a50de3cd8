/*
 * An advertisement timeline item of type AD, made of an optional drawable resource id, an optional
 * bitmap and a required Intent, and parcelable in that order. CREATOR evaluates its constructor
 * arguments left to right, which matches the write order.
 */
package br.com.bb.oewallet.entity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class Propaganda(val imagemResource: Int? = null,
                      val imageBitMap: Bitmap? = null,
                      val intent: Intent) : TimelineItem(TipoItemTimeline.AD), Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Each optional value gets an int flag, 1 followed by the value or 0 alone, so the
            // reader knows whether to read it.
            if (imagemResource != null) {
                writeInt(1)
                writeInt(imagemResource)
            } else {
                writeInt(0)
            }
            if (imageBitMap != null) {
                writeInt(1)
                imageBitMap.writeToParcel(dest, 0)
            } else {
                writeInt(0)
            }
            writeParcelable(intent, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Propaganda> {
        override fun createFromParcel(source: Parcel): Propaganda {
            with(source) {
                return Propaganda(
                    if (readInt() != 0) readInt() else null,
                    if (readInt() != 0) Bitmap.CREATOR.createFromParcel(source) else null,
                    readParcelable<Intent>(Propaganda::class.java.classLoader)!!
                )
            }
        }

        override fun newArray(size: Int): Array<Propaganda?> = arrayOfNulls(size)
    }
}
