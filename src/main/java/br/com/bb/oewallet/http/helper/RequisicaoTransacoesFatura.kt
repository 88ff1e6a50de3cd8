/*
 * Holds the same four invoice fields as a Parcelable. writeToParcel emits the two ints, the due
 * date and the optional state in a fixed order, and CREATOR.createFromParcel consumes them in that
 * order, so both sides must change together.
 */
package br.com.bb.oewallet.http.helper

import android.os.Parcel
import android.os.Parcelable

import br.com.bb.oewallet.entity.EstadoFatura

import org.threeten.bp.LocalDate

data class RequisicaoTransacoesFatura(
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
        // writeSerializable handles a null due date itself, and readSerializable returns null for
        // it.
        parcel.writeSerializable (dataVencimentoFatura)
        // When the state is set, the code writes 1 and then its name; when it is null, it writes 0
        // alone. On read, a nonzero flag leads to EstadoFatura.valueOf, which throws for a name
        // that is not a constant.
        estadoFatura?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<RequisicaoTransacoesFatura> {
        override fun createFromParcel(parcel: Parcel): RequisicaoTransacoesFatura {
            val numeroSequencialFatura = parcel.readInt()
            val numeroContaCartao = parcel.readInt()

            val dataVencimentoFatura = parcel.readSerializable() as LocalDate?
            val estadoFatura =
                if (parcel.readInt() != 0) EstadoFatura.valueOf (parcel.readString()!!) else null
            return RequisicaoTransacoesFatura(
                numeroSequencialFatura,
                numeroContaCartao,
                dataVencimentoFatura,
                estadoFatura
            )
        }

        override fun newArray(size: Int): Array<RequisicaoTransacoesFatura?> {
            return arrayOfNulls (size)
        }
    }

}
