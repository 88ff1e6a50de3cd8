/*
 * Helpers for formatting and parsing Brazilian-locale money strings, masking card digits and
 * converting dates, dimensions and timestamp strings.
 */
package br.com.bb.oewallet.extension

import android.content.res.Resources
import android.text.Editable
import android.util.TypedValue

import java.math.BigDecimal
import java.text.NumberFormat

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

/**
 * Shared by both toMoney overloads.
 */
private val numberFormat = NumberFormat.getCurrencyInstance(DateUtils.LOCALE_BR)

fun Double?.toMoney() = if (this != null) numberFormat.format(this) else null

/**
 * Digits of the plain value are read as an integer with four implied decimals, so "51234" gives
 * 5.1234, shown with exactly four fraction digits and no grouping.
 */
fun BigDecimal.dollarQuotation(): String = NumberFormat.getCurrencyInstance(DateUtils.LOCALE_BR).apply {
  maximumFractionDigits = 4
  minimumFractionDigits = 4
  isGroupingUsed = false
}.format(this.toString().replace(".", "").toBigDecimal().movePointLeft(4))

/**
 * A null receiver makes format throw, which is caught and turned into an empty string; without
 * currency type the symbol is removed and the rest trimmed.
 */
fun BigDecimal?.toMoney(withCurrencyType: Boolean = true): String {
  return try {
    val result = numberFormat.format(this)
    if (!withCurrencyType) {
      result.replace(numberFormat.currency.symbol, "").trim()
    } else result
  } catch (e: Exception) {
    e.printStackTrace()
    ""
  }
}

fun String?.removeSpaces(): String? {
  return this?.replace(" ", "")
}

/**
 * Returns null, not false, for a null receiver.
 */
fun String?.containsIgnoreCase(text: String) = this?.toLowerCase()?.contains(text.toLowerCase())

/**
 * A plain decimal parses directly; otherwise "R$ 1.234,56" is stripped to "1234.56" via Double,
 * and text still unparseable throws.
 */
fun String?.toBigDECIMAL(): BigDecimal? {
  return if (this != null) {
    try {
      BigDecimal(this.trim())
    } catch (e: Exception) {
      BigDecimal(
        this.trim()
          .replace("R$", "")
          .replace(".", "")
          .replace(",", ".")
          .toDouble().toString()
      )
    }
  } else {
    null
  }
}

/**
 * Dots are removed before commas become dots, otherwise the decimal point just produced would be
 * deleted too.
 */
fun String.moneyStringToBigDecimal(): BigDecimal {
  val moneyString = this
    .replace(".", "")
    .replace(",", ".")
    .replace("R$", "")
    .trim()
  // Blank input, or a lone separator, gives zero; "R$1.234,56" gives 1234.56.
  return moneyString.toBigDecimalOrNull() ?: BigDecimal("0")
}

// esconde os números do cartão
fun String?.hideNumberCard(): String? {
  // Each digit becomes '#'; spaces and other characters stay in place.
  return this?.replace("\\d".toRegex(), "#")
}

/**
 * compareTo ignores scale, so 0.00 counts as zero; null gives false.
 */
fun BigDecimal?.isZero() = this?.compareTo(BigDecimal.ZERO) == 0

/**
 * Uses midnight in the device's default time zone, so the result changes with that zone.
 */
fun LocalDate.toMillis(): Long = this.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

/**
 * The pixel value is truncated toward zero by toInt.
 */
fun Float.convertDpToPx(resources: Resources): Int = TypedValue.applyDimension(
  TypedValue.COMPLEX_UNIT_DIP,
  this,
  resources.displayMetrics
).toInt()

fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)

/**
 * The first space-separated form "date time" becomes "dateTtimeZ".
 */
fun String.toTimeStamp(): String = this.replace(" ","T") + "Z"

/**
 * Removes every 'T' and 'Z' without putting back a space, so it does not reverse toTimeStamp.
 */
fun String.clearTimeStamp(): String = this.replace("T", "").replace("Z","")
