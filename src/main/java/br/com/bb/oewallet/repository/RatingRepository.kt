/*
 * Reads and writes the rating prompt settings held in RatingPreferences: the time stored as askOn
 * and the neverAsk flag.
 */
package br.com.bb.oewallet.repository

import br.com.bb.oewallet.preference.RatingPreferences

class RatingRepository(private val clientPreferences: RatingPreferences){
    fun getTime(): Long {
       return clientPreferences.askOn
    }

    fun setNeverAsk(never: Boolean) {
        clientPreferences.neverAsk = never
    }

    fun getNeverAsk() = clientPreferences.neverAsk

    val time: Long
        @JvmName("timeValue") get() = getTime()

    var neverAsk: Boolean
        @JvmName("neverAskValue") get() = getNeverAsk()
        @JvmName("setNeverAskValue") set(value) = setNeverAsk(value)

    fun askMeLater(time: Long) {
        clientPreferences.askOn = time
    }

}
