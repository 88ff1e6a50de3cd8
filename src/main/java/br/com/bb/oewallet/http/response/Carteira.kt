/*
 * Holds a wallet id and state parsed by Gson and carries them across Android components as a
 * Parcelable. Its parcel layout is an int id followed by the state's constant name, and Cliente
 * and RespostaLoginCarteira write this same layout inline.
 */
package br.com.bb.oewallet.http.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import br.com.bb.oewallet.gson.deserializer.EstadoCarteiraDeserializer

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator", "Registered")
data class Carteira(
    @SerializedName("idCarteira")
    val id: Int,
    @SerializedName("codigoEstadoCarteira")
    @JsonAdapter(EstadoCarteiraDeserializer::class)
    val estadoCarteira: EstadoCarteira
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        // Writes the constant name, not codigo or ordinal, so reordering the constants does not
        // change what is written.
        out.writeString(estadoCarteira.name)
    }

    companion object CREATOR: Parcelable.Creator<Carteira> {
        /**
         * valueOf throws for a name that matches no EstadoCarteira constant, and the !! throws if
         * the string read back is null.
         */
        override fun createFromParcel(parcel: Parcel): Carteira = Carteira(
            id = parcel.readInt(),
            estadoCarteira = EstadoCarteira.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<Carteira?> {
            return arrayOfNulls(size)
        }
    }

}
