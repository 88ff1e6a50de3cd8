/*
 * Describes one e-mail entry with a sequence code, text, a preference indicator, a count and a
 * list of EmailProva, and supports both Parcel transport and RecyclerView list diffing.
 * writeToParcel and CREATOR.createFromParcel use the same order: the Long code, two strings, the
 * Int quantity, then the list size followed by each EmailProva. DIFF_UTIL_CALLBACK matches rows by
 * codigoSequencia and then compares full content through equals, which covers all five constructor
 * fields.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil

class RespostaEmail(val codigoSequencia: Long,
                    val textoEmail: String,
                    private val indicadorEmailPreferencial: String,
                    private val quantidadeProva: Int,
                    private val listaProva: List<EmailProva>) : Parcelable {

    /**
     * True only when the indicator is exactly "S"; "s" or any other text gives false.
     */
    val emailPreferencial: Boolean
        get() = "S" == indicadorEmailPreferencial

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(codigoSequencia)
        dest.writeString(textoEmail)
        dest.writeString(indicadorEmailPreferencial)
        // quantidadeProva is stored as received and written apart from listaProva.size, so nothing
        // here requires the two numbers to agree.
        dest.writeInt(quantidadeProva)
        dest.writeInt(listaProva.size)
        listaProva.forEach { it.writeToParcel(dest, 0) }
    }

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is RespostaEmail -> false
        codigoSequencia != other.codigoSequencia -> false
        textoEmail != other.textoEmail -> false
        indicadorEmailPreferencial != other.indicadorEmailPreferencial -> false
        quantidadeProva != other.quantidadeProva -> false
        listaProva != other.listaProva -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = codigoSequencia.hashCode()
        result = 31 * result + textoEmail.hashCode()
        result = 31 * result + indicadorEmailPreferencial.hashCode()
        result = 31 * result + quantidadeProva
        result = 31 * result + listaProva.hashCode()
        return result
    }

    override fun toString(): String {
        return "RespostaEmail(codigoSequencia=$codigoSequencia, " +
                "textoEmail=$textoEmail, " +
                "indicadorEmailPreferencial=$indicadorEmailPreferencial, " +
                "quantidadeProva=$quantidadeProva, listaProva=$listaProva)"
    }

    companion object {
        val DIFF_UTIL_CALLBACK = object : DiffUtil.ItemCallback<RespostaEmail>() {
            // Rows with the same sequence code count as the same item even if their text or proofs
            // changed, so DiffUtil then asks areContentsTheSame and can show an update instead of
            // a remove and insert.
            override fun areItemsTheSame(oldItem: RespostaEmail, newItem: RespostaEmail) =
                    oldItem.codigoSequencia == newItem.codigoSequencia

            override fun areContentsTheSame(oldItem: RespostaEmail, newItem: RespostaEmail) =
                    oldItem == newItem
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<RespostaEmail> {
            override fun createFromParcel(parcel: Parcel): RespostaEmail {
                val cod = parcel.readLong()
                val texto = parcel.readString()
                val indicador = parcel.readString()
                val quantidade = parcel.readInt()

                // The list size precedes the EmailProva records; reading it right after quantidade
                // mirrors the write order.
                val sizeProva = parcel.readInt()
                val listaProva = ArrayList<EmailProva>(sizeProva)
                (0 until sizeProva).forEach { _ ->
                    listaProva.add(EmailProva.CREATOR.createFromParcel(parcel))
                }

                return RespostaEmail(cod, texto, indicador, quantidade, listaProva)
            }

            override fun newArray(size: Int): Array<RespostaEmail?> = arrayOfNulls(size)
        }
    }
}
