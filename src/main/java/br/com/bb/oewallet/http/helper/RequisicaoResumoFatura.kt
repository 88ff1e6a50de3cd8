/*
 * Packs two integer identifiers, an optional due date and an optional invoice state into an
 * Android Parcel and rebuilds the object from it. writeToParcel and CREATOR.createFromParcel must
 * handle the same fields in the same order.
 */
package br.com.bb.oewallet.http.helper

import android.os.Parcel
import android.os.Parcelable

import br.com.bb.oewallet.entity.EstadoFatura

import org.threeten.bp.LocalDate

data class RequisicaoResumoFatura(
    val numeroSequencialFatura: Int,
    val numeroContaCartao: Int,
    val dataVencimentoFatura: LocalDate?,
    val estadoFatura: EstadoFatura?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(numeroSequencialFatura)
        parcel.writeInt(numeroContaCartao)
        // A null date goes in as a null marker and comes back as null from readSerializable.
        parcel.writeSerializable (dataVencimentoFatura)
        // The state is written as flag 1 followed by the constant name, or as flag 0 alone when it
        // is null.
        estadoFatura?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<RequisicaoResumoFatura> {
        /**
         * Values are read in write order, and a nonzero flag makes EstadoFatura.valueOf look up
         * the stored name, which throws if no constant has that name.
         */
        override fun createFromParcel(parcel: Parcel): RequisicaoResumoFatura {
            val numeroSequencialFatura = parcel.readInt()
            val numeroContaCartao = parcel.readInt()
            val dataVencimentoFatura = parcel.readSerializable() as LocalDate?
            val estadoFatura =
                if (parcel.readInt() != 0) EstadoFatura.valueOf (parcel.readString()!!) else null
            return RequisicaoResumoFatura(
                numeroSequencialFatura,
                numeroContaCartao,
                dataVencimentoFatura,
                estadoFatura
            )
        }

        override fun newArray(size: Int): Array<RequisicaoResumoFatura?> {
            return arrayOfNulls (size)
        }
    }

}
