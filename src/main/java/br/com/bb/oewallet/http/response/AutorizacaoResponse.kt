/*
 * Holds one authorization record from an HTTP response, thirteen Int and String values, and makes
 * it Parcelable for Android. writeToParcel and the private Parcel constructor share one fixed
 * order of those thirteen values. The JvmName annotations rename the property getters so they do
 * not clash on the JVM with the explicit get functions at the end, which give Java callers the
 * usual getter names.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable

data class AutorizacaoResponse(
    @get:JvmName("numeroMarcaParticipanteOpenbanking") val numeroMarcaParticipanteOpenbanking: Int,

    @get:JvmName("numeroSequencialAutorizacaoCompartilhamento") val numeroSequencialAutorizacaoCompartilhamento: Int,

    @get:JvmName("nomeMarcaParticipanteOpenbanking") val nomeMarcaParticipanteOpenbanking: String,

    @get:JvmName("codigoTipoFinalidadeCompartilhamento") val codigoTipoFinalidadeCompartilhamento: Int,

    private val timestampCriacaoAutorizacao: String,

    @get:JvmName("timestampValidadeAutorizacao") val timestampValidadeAutorizacao: String,

    @get:JvmName("textoIdentificadorEstadoAutorizacaoCompartilhamento") val textoIdentificadorEstadoAutorizacaoCompartilhamento: String,

    @get:JvmName("timestampEstadoAutorizacaoCompartilhamento") val timestampEstadoAutorizacaoCompartilhamento: String,

    @get:JvmName("nomeTipoFinalidadeCompartilhamento") val nomeTipoFinalidadeCompartilhamento: String,

    // Autorizacao data
    @get:JvmName("dataCriacaoAutorizacao") val dataCriacaoAutorizacao: String,

    // Autorizacao hora
    private val horaCriacaoAutorizacao: String,

    // Autorizacao data
    private val dataValidadeAutorizacao: String,

    // Autorizacao hora
    private val horaValidadeAutorizacao: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AutorizacaoResponse> {
        override fun createFromParcel(parcel: Parcel) =
            AutorizacaoResponse(parcel)

        override fun newArray(size: Int) = arrayOfNulls<AutorizacaoResponse>(size)
    }

    /**
     * Reads the values back in exactly the order writeToParcel writes them: Int, Int, String, Int,
     * then nine Strings. Each readString()!! throws NullPointerException if the Parcel holds null
     * at that position.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Every field is written here, the private ones included, so reordering or adding a field
     * needs the same change in the Parcel constructor, or later values are read from the wrong
     * positions.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(numeroMarcaParticipanteOpenbanking)
            writeInt(numeroSequencialAutorizacaoCompartilhamento)
            writeString(nomeMarcaParticipanteOpenbanking)
            writeInt(codigoTipoFinalidadeCompartilhamento)
            writeString(timestampCriacaoAutorizacao)
            writeString(timestampValidadeAutorizacao)
            writeString(textoIdentificadorEstadoAutorizacaoCompartilhamento)
            writeString(timestampEstadoAutorizacaoCompartilhamento)
            writeString(nomeTipoFinalidadeCompartilhamento)
            writeString(dataCriacaoAutorizacao)
            writeString(horaCriacaoAutorizacao)
            writeString(dataValidadeAutorizacao)
            writeString(horaValidadeAutorizacao)
        }
    }

    /**
     * The nine get functions below return the public properties under conventional Java names. The
     * four private fields, such as horaCriacaoAutorizacao, get no getter but still take part in
     * equals, hashCode and toString.
     */
    fun getNumeroMarcaParticipanteOpenbanking() = numeroMarcaParticipanteOpenbanking

    fun getNumeroSequencialAutorizacaoCompartilhamento() = numeroSequencialAutorizacaoCompartilhamento

    fun getNomeMarcaParticipanteOpenbanking() = nomeMarcaParticipanteOpenbanking

    fun getCodigoTipoFinalidadeCompartilhamento() = codigoTipoFinalidadeCompartilhamento

    fun getTimestampValidadeAutorizacao() =  timestampValidadeAutorizacao

    fun getTextoIdentificadorEstadoAutorizacaoCompartilhamento() =
        textoIdentificadorEstadoAutorizacaoCompartilhamento

    fun getTimestampEstadoAutorizacaoCompartilhamento() = timestampEstadoAutorizacaoCompartilhamento

    fun getNomeTipoFinalidadeCompartilhamento() = nomeTipoFinalidadeCompartilhamento

    fun getDataCriacaoAutorizacao() = dataCriacaoAutorizacao

    override fun describeContents() = 0
}
