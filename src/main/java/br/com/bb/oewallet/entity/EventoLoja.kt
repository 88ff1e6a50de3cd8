/*
 * Represents a store event of type STORE_EVENT in the timeline, holding a title and an optional
 * transaction time. Gson reads these from the JSON keys tituloEvento and dataTransacao, using
 * LocalDateTimeDeserializer for the time. The Parcelable methods write and read the same two
 * values in matching order.
 */
package br.com.bb.oewallet.entity

import android.os.Parcel
import android.os.Parcelable

import br.com.bb.oewallet.gson.deserializer.LocalDateTimeDeserializer

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import org.threeten.bp.LocalDateTime

data class EventoLoja(
    @SerializedName("tituloEvento")
    override val texto: String,
    @SerializedName("dataTransacao")
    @JsonAdapter(LocalDateTimeDeserializer::class)
    override val dataHoraTransacao: LocalDateTime?
) : TimelineItem(TipoItemTimeline.STORE_EVENT), Parcelable {

    /**
     * The title must come back non-null, or !! throws. The time was stored with writeSerializable
     * and may come back null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readSerializable() as LocalDateTime?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(texto)
        parcel.writeSerializable(dataHoraTransacao)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventoLoja> {
        override fun createFromParcel(parcel: Parcel): EventoLoja {
            return EventoLoja(parcel)
        }

        override fun newArray(size: Int): Array<EventoLoja?> {
            return arrayOfNulls(size)
        }
    }
}
