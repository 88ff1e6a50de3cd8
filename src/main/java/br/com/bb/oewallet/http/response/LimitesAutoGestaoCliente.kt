/*
 * Holds eighteen BigDecimal amounts in one immutable value that can be passed between Android
 * components through a Parcel. writeToParcel writes each amount as a Serializable in constructor
 * order, and Creator.createFromParcel reads them back in that same order to rebuild the object.
 * The two sides share no state; they only agree on the order and count of the values.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * Every property is a non-null BigDecimal, so equals, hashCode and copy compare or copy all
 * eighteen values.
 */
data class LimitesAutoGestaoCliente(
    val valorLimiteTotal: BigDecimal,
    val valorLimiteRotativo: BigDecimal,
    val valorLimiteParcelado: BigDecimal,
    val valorLimiteExtra: BigDecimal,
    val valorLimiteAnaliseCredito: BigDecimal,
    val valorCreditoDisponivel: BigDecimal,
    val valorTotalComAutorizacao: BigDecimal,
    val valorAutorizacaoCompraPendente: BigDecimal,
    val valorCreditoPendente: BigDecimal,
    val valorTotalParceladoDisponivel: BigDecimal,
    val valorUtilizadoParcelado: BigDecimal,
    val valorLimiteVista: BigDecimal,
    val valorSaldoVistaUtilizado: BigDecimal,
    val valorParametroMinimoAutoAdministracao: BigDecimal,
    val valorLimiteUtilizadoTotal: BigDecimal,
    val valorMinimoAutoAdministracao: BigDecimal,
    val valorLimiteAnaliseUrgente: BigDecimal,
    val valorLimiteAnaliseUrgenteUtilizado: BigDecimal
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LimitesAutoGestaoCliente> = Creator()
    }

    class Creator : Parcelable.Creator<LimitesAutoGestaoCliente> {
        override fun createFromParcel(parcel: Parcel): LimitesAutoGestaoCliente {
            // Arguments are read positionally, so the Nth read fills the Nth constructor
            // parameter. All the values share one type, so a mismatch with writeToParcel would not
            // fail and would silently put amounts into the wrong properties. A cast fails if the
            // parcel holds a null or a non-BigDecimal at that position.
            return LimitesAutoGestaoCliente(
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, for the framework to populate.
         */
        override fun newArray(size: Int): Array<LimitesAutoGestaoCliente?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0
    /**
     * Adding, removing or reordering a property requires the same change in createFromParcel,
     * keeping both sequences at eighteen entries in constructor order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(valorLimiteTotal)
        parcel.writeSerializable(valorLimiteRotativo)
        parcel.writeSerializable(valorLimiteParcelado)
        parcel.writeSerializable(valorLimiteExtra)
        parcel.writeSerializable(valorLimiteAnaliseCredito)
        parcel.writeSerializable(valorCreditoDisponivel)
        parcel.writeSerializable(valorTotalComAutorizacao)
        parcel.writeSerializable(valorAutorizacaoCompraPendente)
        parcel.writeSerializable(valorCreditoPendente)
        parcel.writeSerializable(valorTotalParceladoDisponivel)
        parcel.writeSerializable(valorUtilizadoParcelado)
        parcel.writeSerializable(valorLimiteVista)
        parcel.writeSerializable(valorSaldoVistaUtilizado)
        parcel.writeSerializable(valorParametroMinimoAutoAdministracao)
        parcel.writeSerializable(valorLimiteUtilizadoTotal)
        parcel.writeSerializable(valorMinimoAutoAdministracao)
        parcel.writeSerializable(valorLimiteAnaliseUrgente)
        parcel.writeSerializable(valorLimiteAnaliseUrgenteUtilizado)
    }

}
