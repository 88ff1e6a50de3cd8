/*
 * Carries a device description as 24 nullable strings covering hardware, system, app, identifier
 * and coordinate values, and makes it Parcelable by hand so it can travel inside an Android
 * Parcel. writeToParcel writes the fields one string each in declaration order. CREATOR rebuilds
 * the object by reading the same number of strings back into constructor positions. Parcel strings
 * carry no names, so the write order, read order and constructor order must stay identical.
 * Changing one of them alone shifts every later value.
 */
package br.com.bb.oewallet.http.request

import android.os.Parcel
import android.os.Parcelable

data class Dispositivo(
    private val apelidoDispositivo: String?,
    private val sistemaOperacional: String?,
    private val smartphone: String?,
    private val locale: String?,
    private val marca: String?,
    private val modelo: String?,
    private val aplicativo: String?,
    private val versaoAplicativo: String?,
    private val versaoSistemaOperacional: String?,
    private val camera: String?,
    private val cameraFrontal: String?,
    private val clock: String?,
    private val cpu: String?,
    private val espacoSdExterno: String?,
    private val espacoSdInterno: String?,
    private val nfc: String?,
    private val ram: String?,
    private val reconhecimentoVoz: String?,
    private val resolucao: String?,
    private val rom: String?,
    private val root: String?,
    private val idDispositivo: String?,
    private val latitude: String?,
    private val longitude: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Dispositivo> = object : Parcelable.Creator<Dispositivo> {
            // Each readString fills the next constructor argument, so the first read becomes
            // apelidoDispositivo and the 24th becomes longitude. A null written by writeToParcel
            // comes back as null.
            override fun createFromParcel(parcel: Parcel) = Dispositivo(
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString()
            )

            override fun newArray(size: Int): Array<Dispositivo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * flags is ignored, and every field is written whether null or not, so the reader always finds
     * exactly 24 entries.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(apelidoDispositivo)
        parcel.writeString(sistemaOperacional)
        parcel.writeString(smartphone)
        parcel.writeString(locale)
        parcel.writeString(marca)
        parcel.writeString(modelo)
        parcel.writeString(aplicativo)
        parcel.writeString(versaoAplicativo)
        parcel.writeString(versaoSistemaOperacional)
        parcel.writeString(camera)
        parcel.writeString(cameraFrontal)
        parcel.writeString(clock)
        parcel.writeString(cpu)
        parcel.writeString(espacoSdExterno)
        parcel.writeString(espacoSdInterno)
        parcel.writeString(nfc)
        parcel.writeString(ram)
        parcel.writeString(reconhecimentoVoz)
        parcel.writeString(resolucao)
        parcel.writeString(rom)
        parcel.writeString(root)
        parcel.writeString(idDispositivo)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
    }
}
