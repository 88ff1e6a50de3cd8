package br.com.bb.oewallet.http.request

import android.os.Parcel
import android.os.Parcelable

/**
 * @param sequencialTitularidade - Identificação da titularidade do usuário
 * @param textoQRCode - Texto do QR Code
 * @param codigoCliente - Código do cliente
 * @param codigoModalidadeCartao - Código da modalidade do cartão
 * @param contaCartao - Número da conta cartão
 *
 */

data class RequisicaoVisualizarQRCode(
    private val sequencialTitularidade: Int,
    private val textoQRCode: String,
    private val codigoCliente: Int,
    private val codigoModalidadeCartao: Int,
    private val contaCartao: Long
) : Parcelable {

    /**
     * Reads must follow writeToParcel's order exactly: Int, String, Int, Int, Long. The !! throws
     * if a null string was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sequencialTitularidade)
        parcel.writeString(textoQRCode)
        parcel.writeInt(codigoCliente)
        parcel.writeInt(codigoModalidadeCartao)
        parcel.writeLong(contaCartao)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the framework finds it as a static field.
     */
    companion object CREATOR : Parcelable.Creator<RequisicaoVisualizarQRCode> {
        override fun createFromParcel(parcel: Parcel): RequisicaoVisualizarQRCode {
            return RequisicaoVisualizarQRCode(parcel)
        }

        override fun newArray(size: Int): Array<RequisicaoVisualizarQRCode?> {
            return arrayOfNulls(size)
        }
    }
}
