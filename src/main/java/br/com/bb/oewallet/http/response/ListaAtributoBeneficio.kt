/*
 * Parcelable holder of an Int and a non-null String, written and read back in that order.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class ListaAtributoBeneficio(
        private var numeroStepUtilizacaoBeneficio : Int = 0,
        @get:JvmName("textoStepUtilizacaoBeneficio") var textoStepUtilizacaoBeneficio: String = "") : Parcelable
{

    // Explicit getter next to the property. The @get:JvmName annotation renames the property's
    // generated getter so the two JVM signatures do not clash.
    fun getTextoStepUtilizacaoBeneficio() = textoStepUtilizacaoBeneficio

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeInt(numeroStepUtilizacaoBeneficio)
        parcel.writeString(textoStepUtilizacaoBeneficio)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ListaAtributoBeneficio>
    {
        override fun createFromParcel(parcel: Parcel): ListaAtributoBeneficio
        {
            // The !! throws NullPointerException if the parcel holds a null string, but
            // writeToParcel never writes one because the property is a non-null String.
            return ListaAtributoBeneficio(
                parcel.readInt(),
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ListaAtributoBeneficio?> {
            return arrayOfNulls(size)
        }
    }
}
