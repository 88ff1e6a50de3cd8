/*
 * Holds one consent request record with nine fields and passes it between Android components as a
 * Parcelable. writeToParcel flattens the fields in a fixed order, and CREATOR.createFromParcel
 * rebuilds an instance by reading them back in that same order, so the two must always change
 * together. equals, hashCode and toString cover every field, the private ones included.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable

class Consentimento(
    @get:JvmName("codigoUnicoSolicitacao") val codigoUnicoSolicitacao: String?,
    private val codigoEstadoCompartilhamentoDado: Int,
    private val textoEstadoCompartilhamentoDado: String?,
    val codigoEstadoSolicitacaoDado: Int,
    val textoEstadoSolicitacaoDado: String?,
    private val codigoSoftwareCliente: Int,
    val nomeSoftwareCliente: String?,
    val timestampExpiracaoSolicitacao: String?,
    val textoEnderecoSoftwareCliente: String?
) : Parcelable {

    fun getCodigoUnicoSolicitacao() = codigoUnicoSolicitacao

    /**
     * Writes three Ints and six nullable Strings in constructor order. createFromParcel reads the
     * same sequence, so moving, adding or removing a write here without the matching read there
     * shifts every later value into the wrong field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.codigoUnicoSolicitacao)
        dest.writeInt(this.codigoEstadoCompartilhamentoDado)
        dest.writeString(this.textoEstadoCompartilhamentoDado)
        dest.writeInt(this.codigoEstadoSolicitacaoDado)
        dest.writeString(this.textoEstadoSolicitacaoDado)
        dest.writeInt(this.codigoSoftwareCliente)
        dest.writeString(this.nomeSoftwareCliente)
        dest.writeString(this.timestampExpiracaoSolicitacao)
        dest.writeString(this.textoEnderecoSoftwareCliente)
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Consentimento) return false
        // The private codes count as well, so two instances that differ only in
        // codigoSoftwareCliente are not equal.
        return codigoUnicoSolicitacao == other.codigoUnicoSolicitacao &&
                codigoEstadoCompartilhamentoDado == other.codigoEstadoCompartilhamentoDado &&
                textoEstadoCompartilhamentoDado == other.textoEstadoCompartilhamentoDado &&
                codigoEstadoSolicitacaoDado == other.codigoEstadoSolicitacaoDado &&
                textoEstadoSolicitacaoDado == other.textoEstadoSolicitacaoDado &&
                codigoSoftwareCliente == other.codigoSoftwareCliente &&
                nomeSoftwareCliente == other.nomeSoftwareCliente &&
                timestampExpiracaoSolicitacao == other.timestampExpiracaoSolicitacao &&
                textoEnderecoSoftwareCliente == other.textoEnderecoSoftwareCliente
    }

    override fun hashCode(): Int {
        // Starts from the first field, using 0 for null, then folds in each later field as 31 *
        // result + value. Int codes are added unchanged, and wraparound on overflow does no harm
        // to a hash. With all Strings null and all codes 0, the result is 0.
        var result = codigoUnicoSolicitacao?.hashCode() ?: 0
        result = 31 * result + codigoEstadoCompartilhamentoDado
        result = 31 * result + (textoEstadoCompartilhamentoDado?.hashCode() ?: 0)
        result = 31 * result + codigoEstadoSolicitacaoDado
        result = 31 * result + (textoEstadoSolicitacaoDado?.hashCode() ?: 0)
        result = 31 * result + codigoSoftwareCliente
        result = 31 * result + (nomeSoftwareCliente?.hashCode() ?: 0)
        result = 31 * result + (timestampExpiracaoSolicitacao?.hashCode() ?: 0)
        result = 31 * result + (textoEnderecoSoftwareCliente?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Consentimento(" +
                "codigoUnicoSolicitacao=$codigoUnicoSolicitacao, " +
                "codigoEstadoCompartilhamentoDado=$codigoEstadoCompartilhamentoDado, " +
                "textoEstadoCompartilhamentoDado=$textoEstadoCompartilhamentoDado, " +
                "codigoEstadoSolicitacaoDado=$codigoEstadoSolicitacaoDado, " +
                "textoEstadoSolicitacaoDado=$textoEstadoSolicitacaoDado, " +
                "codigoSoftwareCliente=$codigoSoftwareCliente, " +
                "nomeSoftwareCliente=$nomeSoftwareCliente, " +
                "timestampExpiracaoSolicitacao=$timestampExpiracaoSolicitacao, " +
                "textoEnderecoSoftwareCliente=$textoEnderecoSoftwareCliente)"
    }

    companion object CREATOR : Parcelable.Creator<Consentimento> {
        /**
         * The named arguments must stay in exactly the order used by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = Consentimento(
            codigoUnicoSolicitacao = parcel.readString(),
            codigoEstadoCompartilhamentoDado = parcel.readInt(),
            textoEstadoCompartilhamentoDado = parcel.readString(),
            codigoEstadoSolicitacaoDado = parcel.readInt(),
            textoEstadoSolicitacaoDado = parcel.readString(),
            codigoSoftwareCliente = parcel.readInt(),
            nomeSoftwareCliente = parcel.readString(),
            timestampExpiracaoSolicitacao = parcel.readString(),
            textoEnderecoSoftwareCliente = parcel.readString()
        )

        override fun newArray(size: Int): Array<Consentimento?> = arrayOfNulls(size)
    }

}
