/*
 * Bundles a return code, a message, two nested Parcelable objects and the client name into one
 * Parcelable. There is no Parcel constructor: CREATOR.createFromParcel reads the fields inline. It
 * must read them in exactly the order writeToParcel writes them.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable

data class RespostaValidacaoSms(
        val codigoRetorno: Int,
        val mensagemRetorno: String,
        val dadosIntencaoCompartilhamento: DadosIntencaoCompartilhamento,
        val respostaAgrupamentosCliente: RespostaAgrupamentosCliente,
        val nomeCliente: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(codigoRetorno)
        parcel.writeString(mensagemRetorno)
        dadosIntencaoCompartilhamento.writeToParcel(parcel, 0)
        respostaAgrupamentosCliente.writeToParcel(parcel, 0)
        parcel.writeString(nomeCliente)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RespostaValidacaoSms> {
        override fun createFromParcel(parcel: Parcel): RespostaValidacaoSms {
            // A swap in this argument order would shift every later read and corrupt the object.
            return RespostaValidacaoSms(
                    parcel.readInt(),
                    parcel.readString()!!,
                    DadosIntencaoCompartilhamento.createFromParcel(parcel),
                    RespostaAgrupamentosCliente.createFromParcel(parcel),
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RespostaValidacaoSms?> {
            return arrayOfNulls(size)
        }
    }

}
