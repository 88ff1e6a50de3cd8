package br.com.bb.oewallet.repository

import br.com.bb.oewallet.preference.RatingPreferences

/**
 * These calls are synchronous and run on the caller's thread, unlike the suspend repositories.
 */
class RatingRepository(private val clientPreferences: RatingPreferences){
    fun getTime(): Long {
       return clientPreferences.getAskOn()
    }

    fun setNeverAsk(never: Boolean) {
        return clientPreferences.setNeverAsk(never)
    }

    fun getNeverAsk() = clientPreferences.getNeverAsk()

    /**
     * The value is stored as-is and getTime returns it later. No unit conversion happens here.
     */
    fun askMeLater(time: Long) {
        clientPreferences.setAskOn(time)
    }

}
