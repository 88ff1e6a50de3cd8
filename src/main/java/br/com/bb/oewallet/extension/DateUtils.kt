package br.com.bb.oewallet.extension

import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

object DateUtils {

    private val LOCALE_BR = Locale("pt", "Br")

    /**
     * The weekdays array starts with an empty entry, so filtering leaves seven names, starting
     * with Sunday.
     */
    private val WEEK_DAYS =
        DateFormatSymbols.getInstance(LOCALE_BR).weekdays.filter { it.isNotEmpty() }

    /**
     * Length follows the month current when this object is first used, from 28 to 31 entries.
     */
    private val DAYS_OF_MONTH =
        (1..Calendar.getInstance(LOCALE_BR).getActualMaximum(Calendar.DAY_OF_MONTH)).toList()

    private val LOCALE_PT_BR: Locale = Locale("pt", "BR")

    /**
     * Two-digit month followed by two-digit year, always four characters.
     */
    val DTF_MONTH_YEAR: DateTimeFormatter = DateTimeFormatter.ofPattern("MMyy")

    private val DIA_MES_ANO_FORMATTER = DateTimeFormatter.ofPattern("dd/MM/yyyy")

    private val DTF_SHORT_DATE = DateTimeFormatter
        .ofLocalizedDate(FormatStyle.SHORT)
        .withLocale(LOCALE_BR)

    private val DTF_MEDIUM_DATE_TIME = DateTimeFormatter
        .ofLocalizedDateTime(FormatStyle.MEDIUM)
        .withLocale(LOCALE_BR)

    private val DTF_HH_MM_SS = DateTimeFormatter.ofPattern("HHmmss")

    fun getMonth(localDate: LocalDate): String = DateTimeFormatter.ofPattern("MM").format(localDate)

    fun getYear(localDate: LocalDate): String = DateTimeFormatter.ofPattern("yyyy").format(localDate)
}
