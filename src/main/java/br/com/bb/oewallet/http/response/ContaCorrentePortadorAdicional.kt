/*
 * Holds one linked-account entry made of three Int codes and can be parcelled between Android
 * components. writeToParcel and CREATOR write and read the three Ints in the same fixed order.
 * ContasAdicional packs these entries one after another into its own parcel.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable

class ContaCorrentePortadorAdicional(
    @get:JvmName("codigoDependenciaContaCorrenteVinculado") val codigoDependenciaContaCorrenteVinculado: Int,
    private val codigoModalidade: Int,
    @get:JvmName("numeroContaCorrenteVinculado") val numeroContaCorrenteVinculado: Int
): Parcelable {

    fun getCodigoDependenciaContaCorrenteVinculado() = codigoDependenciaContaCorrenteVinculado
    fun getNumeroContaCorrenteVinculado() = numeroContaCorrenteVinculado

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContaCorrentePortadorAdicional) return false
        return codigoDependenciaContaCorrenteVinculado == other.codigoDependenciaContaCorrenteVinculado &&
                codigoModalidade == other.codigoModalidade &&
                numeroContaCorrenteVinculado == other.numeroContaCorrenteVinculado
    }

    override fun hashCode(): Int {
        // For the values 1, 2 and 3 in field order, the steps are 1, then 31 * 1 + 2 = 33, then 31
        // * 33 + 3 = 1026.
        var result = codigoDependenciaContaCorrenteVinculado
        result = 31 * result + codigoModalidade
        result = 31 * result + numeroContaCorrenteVinculado
        return result
    }

    override fun toString(): String {
        return "ContaCorrentePortadorAdicional(" +
                "codigoDependenciaContaCorrenteVinculado=$codigoDependenciaContaCorrenteVinculado, " +
                "codigoModalidade=$codigoModalidade, " +
                "numeroContaCorrenteVinculado=$numeroContaCorrenteVinculado)"
    }

    /**
     * PARCELABLE MODULE
     */

    override fun describeContents(): Int = 0

    /**
     * Each instance takes exactly three Ints in the parcel, with no length or marker.
     * ContasAdicional reads consecutive entries by that fixed size, so adding a field here changes
     * its layout too.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.codigoDependenciaContaCorrenteVinculado)
        dest.writeInt(this.codigoModalidade)
        dest.writeInt(this.numeroContaCorrenteVinculado)
    }

    companion object CREATOR : Parcelable.Creator<ContaCorrentePortadorAdicional> {
        override fun createFromParcel(parcel: Parcel) = ContaCorrentePortadorAdicional(
            codigoDependenciaContaCorrenteVinculado = parcel.readInt(),
            codigoModalidade = parcel.readInt(),
            numeroContaCorrenteVinculado = parcel.readInt()
        )

        override fun newArray(size: Int): Array<ContaCorrentePortadorAdicional?> = arrayOfNulls(size)
    }
}
