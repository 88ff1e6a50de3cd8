/*
 * Describes an annuity option, with its extra-installment count and value, and round-trips it
 * through a Parcel in constructor order.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class Anuidade(
  val codigoAnuidade: Int,
  val quantidadeParcelaAdicional: Int,
  val textoAnuidade: String,
  val valorParcelaAdicional: BigDecimal
) : Parcelable {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Anuidade> = object : Parcelable.Creator<Anuidade> {
      override fun createFromParcel(parcel: Parcel): Anuidade {
        // The BigDecimal comes back through Java deserialization, and the cast throws if that slot
        // was written as another type.
        return Anuidade(
          parcel.readInt(),
          parcel.readInt(),
          parcel.readString()!!,
          parcel.readSerializable() as BigDecimal
        )
      }

      override fun newArray(size: Int): Array<Anuidade?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(codigoAnuidade)
    parcel.writeInt(quantidadeParcelaAdicional)
    parcel.writeString(textoAnuidade)
    // Written last, matching the final read in createFromParcel; any new field must go in the same
    // position in both.
    parcel.writeSerializable(valorParcelaAdicional)
  }
}
