/*
 * Groups date helpers for Brazilian Portuguese: shared formatters and lists in DateUtils,
 * Calendar-based day and month arithmetic, and extensions that parse or format a java.util.Date
 * with a pattern or describe a threeten Period in words.
 */
package br.com.bb.oewallet.extension

import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.threeten.bp.LocalDate
import org.threeten.bp.Period
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

object DateUtils {

    val LOCALE_BR = Locale("pt", "Br")

    /**
     * The filter drops the empty entry that DateFormatSymbols keeps at index 0, which leaves the
     * seven weekday names starting with Sunday.
     */
    val WEEK_DAYS =
        DateFormatSymbols.getInstance(LOCALE_BR).weekdays.filter { it.isNotEmpty() }

    /**
     * Counts from 1 to the last day of the month that is current when this object first loads, for
     * example 1..28 in a non-leap February, and the list never changes after that.
     */
    val DAYS_OF_MONTH =
        (1..Calendar.getInstance(LOCALE_BR).getActualMaximum(Calendar.DAY_OF_MONTH)).toList()

    val LOCALE_PT_BR: Locale = Locale("pt", "BR")

    val DTF_MONTH_YEAR: DateTimeFormatter = DateTimeFormatter.ofPattern("MMyy")

    val DIA_MES_ANO_FORMATTER = DateTimeFormatter.ofPattern("dd/MM/yyyy")

    val DTF_SHORT_DATE = DateTimeFormatter
        .ofLocalizedDate(FormatStyle.SHORT)
        .withLocale(LOCALE_BR)

    val DTF_MEDIUM_DATE_TIME = DateTimeFormatter
        .ofLocalizedDateTime(FormatStyle.MEDIUM)
        .withLocale(LOCALE_BR)

    val DTF_HH_MM_SS = DateTimeFormatter.ofPattern("HHmmss")

    fun getMonth(localDate: LocalDate): String = DateTimeFormatter.ofPattern("MM").format(localDate)

    fun getYear(localDate: LocalDate): String = DateTimeFormatter.ofPattern("yyyy").format(localDate)

    /**
     * Calendar rolls over into the next month or year, so 31 Jan plus 1 day gives 1 Feb, and a
     * negative count goes back in time.
     */
    fun addDay(date: Date, days: Int): Date = Calendar.getInstance().apply {
        time = date
        add(Calendar.DAY_OF_MONTH, days)
    }.time

    fun addMonth(date: Date, months: Int): Date = Calendar.getInstance().apply {
        time = date
        add(Calendar.MONTH, months)
    }.time

    /**
     * "dd/MM/yyyy", e.g. 05/03/2024; null for a null date.
     */
    fun formateDayMountYear(date: Date?): String? =
        date?.let { SimpleDateFormat("dd/MM/yyyy", LOCALE_PT_BR).format(it) }

    /**
     * "HH:mm", e.g. 09:30; null for a null date.
     */
    fun formateHourMinutes(date: Date?): String? =
        date?.let { SimpleDateFormat("HH:mm", LOCALE_PT_BR).format(it) }
}

/**
 * Returns null instead of throwing when the text does not match the pattern.
 */
fun String.toDate(pattern: String): Date? {
  val simpleDateFormat = SimpleDateFormat(pattern, DateUtils.LOCALE_PT_BR)
  return try {
    simpleDateFormat.parse(this)
  } catch (e: ParseException) {
    null
  }
}

fun Date.toString(pattern: String): String {
  val simpleDateFormat = SimpleDateFormat(pattern, DateUtils.LOCALE_PT_BR)
  return simpleDateFormat.format(this)
}

/**
 * Drops the signs and joins the parts with " e ", so 2 months and 5 days gives "2 mes e 5 dias"
 * and a zero period gives an empty string.
 */
fun Period.print(): String {
  var result = ""
  if (months != 0) {
    result += "${Math.abs(months)} mes"
  }
  if (days != 0) {
    result += "${if (result.isEmpty()) "" else " e "}${Math.abs(days)} dias"
  }

  return result
}
