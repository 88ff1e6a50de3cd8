/*
 * Holds a limit-adjustment reply as a parcelable data class with nine constructor values, so the
 * object can be passed between Android components through a Parcel. The explicit equals, hashCode
 * and toString replace the versions a data class would generate. They still use all nine values in
 * constructor order, private ones included.
 */
package br.com.bb.oewallet.http.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.math.BigDecimal

/**
 * Parcelize builds the Parcel writing and reading code from the primary constructor. Every
 * parameter, private or not, must therefore be a type the plugin can write, and that includes the
 * two nested types.
 */
@Parcelize
data class RespostaLimiteAjuste(val valorLimiteUtilizadoTotal: BigDecimal,
                                private val porcentagemLimiteUtilizado: BigDecimal,
                                private val porcentagemLimiteAtual: BigDecimal,
                                private val valorLimiteRestante: BigDecimal,
                                private val limiteUltrapassado: Boolean,
                                val statusAumentoAutomaticoLimite: Boolean,
                                val statusAnaliseEmergencial: Boolean,
                                private val limitesAutoGestaoCliente: LimitesAutoGestaoCliente,
                                val valoresCreditoDinamico: ValoresCreditoDinamico) : Parcelable {

    /**
     * BigDecimal equality takes scale into account, so 1.0 and 1.00 count as different amounts
     * here. The two nested values are compared through their own equals.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is RespostaLimiteAjuste -> false
        valorLimiteUtilizadoTotal != other.valorLimiteUtilizadoTotal -> false
        porcentagemLimiteUtilizado != other.porcentagemLimiteUtilizado -> false
        porcentagemLimiteAtual != other.porcentagemLimiteAtual -> false
        valorLimiteRestante != other.valorLimiteRestante -> false
        limiteUltrapassado != other.limiteUltrapassado -> false
        statusAumentoAutomaticoLimite != other.statusAumentoAutomaticoLimite -> false
        statusAnaliseEmergencial != other.statusAnaliseEmergencial -> false
        limitesAutoGestaoCliente != other.limitesAutoGestaoCliente -> false
        valoresCreditoDinamico != other.valoresCreditoDinamico -> false
        else -> true
    }

    /**
     * Builds a base-31 hash over all nine values, wrapping around on Int overflow; each Boolean
     * adds 1 when true and 0 when false. The BigDecimal hashes also depend on scale, which keeps
     * them consistent with equals above.
     */
    override fun hashCode(): Int {
        var result = valorLimiteUtilizadoTotal?.hashCode() ?: 0
        result = 31 * result + (porcentagemLimiteUtilizado?.hashCode() ?: 0)
        result = 31 * result + (porcentagemLimiteAtual?.hashCode() ?: 0)
        result = 31 * result + (valorLimiteRestante?.hashCode() ?: 0)
        result = 31 * result + (if (limiteUltrapassado) 1 else 0)
        result = 31 * result + (if (statusAumentoAutomaticoLimite) 1 else 0)
        result = 31 * result + (if (statusAnaliseEmergencial) 1 else 0)
        result = 31 * result + (limitesAutoGestaoCliente?.hashCode() ?: 0)
        result = 31 * result + (valoresCreditoDinamico?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the private limit values and the nested objects as well, so the output shows more
     * than outside code can read through properties.
     */
    override fun toString(): String {
        return "RespostaLimiteAjuste(valorLimiteUtilizadoTotal=$valorLimiteUtilizadoTotal, " +
                "porcentagemLimiteUtilizado=$porcentagemLimiteUtilizado, " +
                "porcentagemLimiteAtual=$porcentagemLimiteAtual, " +
                "valorLimiteRestante=$valorLimiteRestante, " +
                "limiteUltrapassado=$limiteUltrapassado, " +
                "statusAumentoAutomaticoLimite=$statusAumentoAutomaticoLimite, " +
                "statusAnaliseEmergencial=$statusAnaliseEmergencial, " +
                "limitesAutoGestaoCliente=$limitesAutoGestaoCliente, " +
                "valoresCreditoDinamico=$valoresCreditoDinamico)"
    }


}
