/*
 * Recurrence types, each pairing a string resource with a one-character code. A map built from
 * those codes resolves incoming strings.
 */
package br.com.bb.oewallet.entity

import br.com.bb.oewallet.R

import java.util.HashMap

enum class TipoRecorrencia(val text: Int, val codigo: Char) {
    NENHUMA(R.string.nenhum, ' '),
    DIARIA(R.string.diario, 'D'),
    SEMANAL(R.string.semanal, 'S'),
    MENSAL(R.string.mensal, 'M');

    companion object {

        private val map : HashMap<Char,TipoRecorrencia> = values().map { it.codigo to it }.toMap() as HashMap<Char, TipoRecorrencia>

        fun from(s: String?): TipoRecorrencia? {
            // Only the first character is used, so "MX" maps to MENSAL and " " maps to NENHUMA.
            // Null or "" returns null.
            return if(s.isNullOrEmpty()) null else map.get(s.first())
        }
    }
}
