/*
 * Holds a Gson-parsed scheduling answer: a list of AgendamentoFatura, a day indicator and a
 * BigDecimal total. @SerializedName maps the JSON keys listaAgendar and valorTotalAgendar onto
 * differently named fields. Only agendamentos is readable from outside, and all three fields start
 * as null until they are filled.
 */
package br.com.bb.oewallet.http.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class RespostaAgendamentoFatura {

    @SerializedName("listaAgendar")
    var agendamentos: List<AgendamentoFatura>? = null
        private set
    private var indicadorAgendarDia: String? = null
    @SerializedName("valorTotalAgendar")
    private var valorTotalAgendado: BigDecimal? = null

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is RespostaAgendamentoFatura) return false

            return this.valorTotalAgendado == other.valorTotalAgendado &&
                    this.indicadorAgendarDia == other.indicadorAgendarDia &&
                    this.agendamentos == other.agendamentos
        } else return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0, so two instances whose fields are all null both hash to 0.
        var hash = valorTotalAgendado?.hashCode() ?: 0
        hash = hash * 31 + (indicadorAgendarDia?.hashCode() ?: 0)
        hash = hash * 31 + (agendamentos?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String {
        return "RespostaAgendamentoFatura" +
                "(valorTotalAgendado=$valorTotalAgendado," +
                " indicadorAgendarDia=$indicadorAgendarDia," +
                " agendamentos=$agendamentos)"
    }


}
