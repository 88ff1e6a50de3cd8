/*
 * Holds a limit with a required maximum, an optional minimum, an optional current value and a
 * LimitType, made Parcelable by hand. equals, hashCode and toString come from the data class.
 */
package br.com.bb.oewallet.entity

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

data class CustomizableLimit(val max: BigDecimal, val min: BigDecimal?, val current: BigDecimal?, val type: LimitType) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeSerializable(max)
        writeSerializable(min)
        writeSerializable(current)
        writeString(type.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CustomizableLimit> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Reads values in the order they were written. The casts let only min and current be
            // null, and enumValueOf throws if the stored name matches no LimitType constant.
            CustomizableLimit(readSerializable() as BigDecimal, readSerializable() as BigDecimal?, readSerializable() as BigDecimal?, enumValueOf(readString()!!))
        }

        override fun newArray(size: Int): Array<CustomizableLimit?> {
            return arrayOfNulls(size)
        }
    }
}
