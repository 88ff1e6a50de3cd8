/*
 * Holds one scheduled invoice entry parsed by Gson and passes it between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel write and read the nine constructor
 * fields by position, so both must list them in the same order with the same types.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable
import br.com.bb.oewallet.gson.deserializer.LocalDateDeserializer
import com.google.gson.annotations.JsonAdapter
import java.math.BigDecimal
import org.threeten.bp.LocalDate

/**
 * Gson parses dataLancamento through LocalDateDeserializer instead of its default handling.
 */
data class AgendamentoFatura(
  @JsonAdapter(LocalDateDeserializer::class)
  val dataLancamento: LocalDate,
  private val timestampInclusaoLancamento: String,
  private val codigoTransacao: Int,
  val valorTransacao: BigDecimal,
  private val valorAgendarDolar: BigDecimal,
  val valorAgendarReal: BigDecimal,
  private val numeroSequencialVencimento: Int,
  val codigoOrigemLancamento: Int,
  private val codigoAgendarCobranca: Int
) : Parcelable {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AgendamentoFatura> = object : Parcelable.Creator<AgendamentoFatura> {
      override fun createFromParcel(parcel: Parcel): AgendamentoFatura {
        // Reads fields in exactly the order writeToParcel wrote them; a cast throws if a slot
        // holds another type, and the string read throws on null.
        return AgendamentoFatura(
          parcel.readSerializable() as LocalDate,
          parcel.readString()!!,
          parcel.readInt(),
          parcel.readSerializable() as BigDecimal,
          parcel.readSerializable() as BigDecimal,
          parcel.readSerializable() as BigDecimal,
          parcel.readInt(),
          parcel.readInt(),
          parcel.readInt()
        )
      }

      override fun newArray(size: Int): Array<AgendamentoFatura?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // LocalDate and BigDecimal go through Java serialization, which keeps exact values such as the
    // scale of 10.50.
    parcel.writeSerializable(dataLancamento)
    parcel.writeString(timestampInclusaoLancamento)
    parcel.writeInt(codigoTransacao)
    parcel.writeSerializable(valorTransacao)
    parcel.writeSerializable(valorAgendarDolar)
    parcel.writeSerializable(valorAgendarReal)
    parcel.writeInt(numeroSequencialVencimento)
    parcel.writeInt(codigoOrigemLancamento)
    parcel.writeInt(codigoAgendarCobranca)
  }
}
