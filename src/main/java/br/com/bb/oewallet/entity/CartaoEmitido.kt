/*
 * Represents an issued credit card event in the timeline, mapping the JSON keys textoTituloEvento,
 * textoDescontoEvento and dataTransacao onto its properties and parsing the timestamp with
 * LocalDateTimeDeserializer. It is a TimelineItem fixed to TipoItemTimeline.ISSUED_CREDIT_CARD and
 * is parceled field by field in constructor order.
 */
package br.com.bb.oewallet.entity

import android.os.Parcel
import android.os.Parcelable
import br.com.bb.oewallet.gson.deserializer.LocalDateTimeDeserializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime

/*
* Data class para deserializar um evento de emissão de cartão de crédito.
*/
data class CartaoEmitido(@SerializedName(value = "textoTituloEvento") override val texto: String, val subModalidade: String,
                         val numeroCartao: Long, @SerializedName(value = "textoDescontoEvento") private val descricao: String,
                         @JsonAdapter(LocalDateTimeDeserializer::class) @SerializedName(value = "dataTransacao") override val dataHoraTransacao: LocalDateTime?)
    : TimelineItem(TipoItemTimeline.ISSUED_CREDIT_CARD) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(texto)
        parcel.writeString(subModalidade)
        parcel.writeLong(numeroCartao)
        parcel.writeString(descricao)
        parcel.writeSerializable(dataHoraTransacao)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartaoEmitido> {
        override fun createFromParcel(parcel: Parcel): CartaoEmitido {
            // The strings are read back with !! because the constructor takes non-null Strings;
            // the timestamp is cast back from Serializable and may be null.
            return CartaoEmitido(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readSerializable() as LocalDateTime?
                    )
        }

        override fun newArray(size: Int): Array<CartaoEmitido?> {
            return arrayOfNulls(size)
        }
    }
}
