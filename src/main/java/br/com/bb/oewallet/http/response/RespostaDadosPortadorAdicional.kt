/*
 * Groups an Anuidade, a ContasAdicional, a DadosAdicional, a list of EnderecoCliente and two
 * strings into one response that can travel through an Android Parcel. writeToParcel hands the
 * three nested objects to their own writeToParcel, then writes the address count, each address and
 * the two strings. createFromParcel reads them back in exactly that sequence through each nested
 * type's CREATOR. Equality and hashCode cover all six fields, so two instances match only when
 * every nested value matches.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable

class RespostaDadosPortadorAdicional(val anuidade: Anuidade,
                                     val contasAdicional: ContasAdicional,
                                     val dadosAdicional: DadosAdicional,
                                     val enderecos: List<EnderecoCliente>,
                                     val nomePersonalizado: String,
                                     val indicadorLimiteDiferente: String) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is RespostaDadosPortadorAdicional -> false
        anuidade != other.anuidade -> false
        contasAdicional != other.contasAdicional -> false
        dadosAdicional != other.dadosAdicional -> false
        enderecos != other.enderecos -> false
        nomePersonalizado != other.nomePersonalizado -> false
        indicadorLimiteDiferente != other.indicadorLimiteDiferente -> false
        else -> true
    }

    /**
     * Folds the fields with 31 in declaration order, so reordering fields changes the hash of the
     * same data.
     */
    override fun hashCode(): Int {
        var result = anuidade.hashCode()
        result = 31 * result + contasAdicional.hashCode()
        result = 31 * result + dadosAdicional.hashCode()
        result = 31 * result + enderecos.hashCode()
        result = 31 * result + nomePersonalizado.hashCode()
        result = 31 * result + indicadorLimiteDiferente.hashCode()
        return result
    }

    override fun toString(): String {
        return "RespostaDadosPortadorAdicional(anuidade=$anuidade, contasAdicional=$contasAdicional, dadosAdicional=$dadosAdicional, enderecos=$enderecos, nomePersonalizado=$nomePersonalizado, indicadorLimiteDiferente=$indicadorLimiteDiferente)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        anuidade.writeToParcel(dest, 0)
        contasAdicional.writeToParcel(dest, 0)
        dadosAdicional.writeToParcel(dest, 0)

        // The list is non-null, so unlike the lists in nullable responses there is no presence
        // flag here: only the size precedes the elements, and an empty list writes just 0.
        dest.writeInt(enderecos.size)
        enderecos.forEach {
            it.writeToParcel(dest, 0)
        }

        dest.writeString(nomePersonalizado)
        dest.writeString(indicadorLimiteDiferente)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RespostaDadosPortadorAdicional> {
            // Nested objects are read first, in the same order writeToParcel wrote them.
            override fun createFromParcel(parcel: Parcel): RespostaDadosPortadorAdicional {
                val anuidade = Anuidade.CREATOR.createFromParcel(parcel)
                val contaAdicional = ContasAdicional.CREATOR.createFromParcel(parcel)
                val dadosAdicional = DadosAdicional.CREATOR.createFromParcel(parcel)

                // This count tells how many EnderecoCliente records follow; reading it before the
                // two strings keeps the read position aligned with writeToParcel.
                val size =  parcel.readInt()
                val enderecos = ArrayList<EnderecoCliente>(size)
                for (i in 0 until size) {
                    enderecos.add(EnderecoCliente.CREATOR.createFromParcel(parcel))
                }

                val nomePersonalizado = parcel.readString()
                val indicadorLimiteDiferente = parcel.readString()

                return RespostaDadosPortadorAdicional(
                        anuidade,
                        contaAdicional,
                        dadosAdicional,
                        enderecos,
                        nomePersonalizado,
                        indicadorLimiteDiferente)
            }

            override fun newArray(size: Int): Array<RespostaDadosPortadorAdicional?> {
                return arrayOfNulls(size)
            }
        }
    }
}
