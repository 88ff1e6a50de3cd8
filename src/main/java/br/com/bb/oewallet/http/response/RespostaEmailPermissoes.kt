/*
 * Pairs a term string with a list of EmailPermissions and carries both through an Android Parcel.
 * The write side puts the term, then the list size and each element; createFromParcel reads in
 * that same order and builds each entry with EmailPermissions.CREATOR.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable

class RespostaEmailPermissoes(val termo: String,
                              val autorizacoes: List<EmailPermissions>) : Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is RespostaEmailPermissoes -> false
        termo != other.termo -> false
        autorizacoes != other.autorizacoes -> false
        else -> true
    }

    /**
     * Two-field hash with 31: the term's hash times 31 plus the list's hash, so equal term and
     * equal list contents give equal hashes, as equals requires.
     */
    override fun hashCode() = termo.hashCode() * 31 + autorizacoes.hashCode()

    override fun toString() = "RespostaEmailPermissoes(termo=$termo, autorizacoes=$autorizacoes)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(termo)
        dest.writeInt(autorizacoes.size)
        autorizacoes.forEach { it.writeToParcel(dest, 0) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RespostaEmailPermissoes> {
            override fun createFromParcel(parcel: Parcel): RespostaEmailPermissoes {
                val termo = parcel.readString()

                // An empty list is written as size 0 and comes back as an empty ArrayList.
                val sizeAuto = parcel.readInt()
                val autorizacoes = ArrayList<EmailPermissions>(sizeAuto)
                (0 until sizeAuto).forEach { _ ->
                    autorizacoes.add(EmailPermissions.CREATOR.createFromParcel(parcel))
                }

                return RespostaEmailPermissoes(termo, autorizacoes)
            }

            override fun newArray(size: Int) = arrayOfNulls<RespostaEmailPermissoes>(size)
        }
    }
}
