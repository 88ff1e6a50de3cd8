/*
 * Holds a person's document number as a Long, a type code, a name and a birth date, and converts
 * them to and from an Android Parcel. writeToParcel writes Long, Int, String, String, and the
 * Parcel constructor reads those four values back in the same order.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable

data class DadosResumidosResponse(
    @get:JvmName("codigoCpfCadastroNacPessoasJuridicas") val codigoCpfCadastroNacPessoasJuridicas: Long,
    @get:JvmName("codigoTipoPessoa") val codigoTipoPessoa: Int,
    @get:JvmName("textoNome") val textoNome: String,
    private val dataNascimento: String
    ) : Parcelable
{

    // These getters compile alongside the properties only because @get:JvmName gives the generated
    // getters different JVM names.
    fun getCodigoCpfCadastroNacPessoasJuridicas (): Long{
        return codigoCpfCadastroNacPessoasJuridicas
    }

    fun getCodigoTipoPessoa (): Int {
            return codigoTipoPessoa
    }

    fun getTextoNome (): String {
            return textoNome
    }

    // A null string from the parcel throws NullPointerException here because of !!.
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(codigoCpfCadastroNacPessoasJuridicas)
        parcel.writeInt(codigoTipoPessoa)
        parcel.writeString(textoNome)
        // dataNascimento has no public getter, but it is still written and restored.
        parcel.writeString(dataNascimento)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DadosResumidosResponse> {
        override fun createFromParcel(parcel: Parcel): DadosResumidosResponse {
            return DadosResumidosResponse(parcel)
        }

        override fun newArray(size: Int): Array<DadosResumidosResponse?> {
            return arrayOfNulls(size)
        }
    }
}
