/*
 * Holds a signed-in user's data as an Android Parcelable so it can travel inside an Intent or
 * Bundle. writeToParcel and the Parcel constructor must handle fields in the same order. The
 * nullable photo and segmentation are each preceded by a 0/1 presence flag. The wallet is nested
 * through Carteira's own parcel methods, so any change to its layout also shifts every field read
 * after it.
 */
package br.com.bb.oewallet.entity

import android.os.Parcel
import android.os.Parcelable

import br.com.bb.oewallet.http.response.Carteira

data class LoginData(
        val mci:Int,
        val name: String,
        val photo: Base64Image? = null,
        val isBiometric:Boolean=false,
        val nickname: String,
        val segmentation: Int?,
        val deviceId: String,
        val wallet: Carteira,
        val telefonesATO:ArrayList<String>?=null,
        val cookie:String?=null,
        val walletPassword:String ?=null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. The !! on name, nickname and
     * deviceId throws if a null string was read.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!.toString(),
            if (parcel.readInt() == 0) null else Base64Image.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readString()!!.toString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()!!.toString(),
        Carteira.CREATOR.createFromParcel(parcel),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mci)
        parcel.writeString(name)
        if (photo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            photo.writeToParcel(parcel, flags)
        }
        // Booleans are stored as 1 or 0, and the constructor treats any non-zero value as true.
        parcel.writeInt(if (isBiometric) 1 else 0)
        parcel.writeString(nickname)

        // For example, segmentation 7 is written as 1 then 7, while null is written as a single 0.
        if(segmentation == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(segmentation)
        }

        parcel.writeString(deviceId)
        wallet.writeToParcel(parcel,flags)
        parcel.writeStringList(telefonesATO)
        parcel.writeString(cookie)
        parcel.writeString(walletPassword)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginData> {
        override fun createFromParcel(parcel: Parcel): LoginData {
            return LoginData(parcel)
        }

        override fun newArray(size: Int): Array<LoginData?> {
            return arrayOfNulls(size)
        }
    }
}
