package br.com.bb.oewallet.extension

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

import org.threeten.bp.Period

/**
 * Returns null instead of throwing when the text does not match the pattern.
 */
fun String.toDate(pattern: String): Date? {
  // A new formatter per call, since SimpleDateFormat is not safe to share across threads.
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
 * Signs are dropped and zero fields skipped, so an all-zero period gives "".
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
