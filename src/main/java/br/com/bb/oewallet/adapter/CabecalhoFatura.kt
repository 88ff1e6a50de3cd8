/*
 * Pairs a year-month with an amount as a plain data value with generated equality.
 */
package br.com.bb.oewallet.adapter

import org.threeten.bp.YearMonth

data class CabecalhoFatura(val mesAno: YearMonth, val valor: Double)
