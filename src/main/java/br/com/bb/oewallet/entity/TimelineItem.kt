/*
 * Base type for timeline entries, each tagged with a TipoItemTimeline kind and an optional
 * timestamp and text.
 */
package br.com.bb.oewallet.entity

import android.os.Parcelable

import br.com.bb.oewallet.gson.TimelineItemTypeAdapterFactory
import br.com.bb.oewallet.gson.deserializer.LocalDateTimeDeserializer

import com.google.gson.annotations.JsonAdapter

import org.threeten.bp.LocalDateTime

/**
 * Gson builds this abstract type through the factory.
 */
@JsonAdapter(TimelineItemTypeAdapterFactory::class)
abstract class TimelineItem(val tipo: TipoItemTimeline) : Parcelable{

    /**
     * The field target puts the deserializer on the backing field, where Gson reads it.
     */
    @field:JsonAdapter(LocalDateTimeDeserializer::class)
    open val dataHoraTransacao: LocalDateTime? = null

    open val texto: String? = null

}
