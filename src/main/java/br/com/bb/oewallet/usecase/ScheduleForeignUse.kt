/*
 * Parameters for scheduling or cancelling a card's foreign-use period.
 */
package br.com.bb.oewallet.usecase

import org.threeten.bp.LocalDate

data class ScheduleForeignUse(val start: LocalDate? = null, val end: LocalDate? = null, val enable: Boolean)
