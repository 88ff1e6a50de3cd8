/*
 * Stores two rating-prompt settings in SharedPreferences as properties that read and write through
 * on every access, with no caching.
 */
package br.com.bb.oewallet.preference

import android.content.SharedPreferences
import androidx.core.content.edit

class RatingPreferences(private val preferences: SharedPreferences) {

    var neverAsk: Boolean
        get() = preferences.getBoolean(NEVER_ASK, false)
        set(value) {
            // The core-ktx edit block applies asynchronously by default.
            preferences.edit {
                putBoolean(NEVER_ASK, value)
            }
        }

    /**
     * Reads 0 when the value was never set.
     */
    var askOn: Long
        get() = preferences.getLong(ASK_ON, 0L)
        set(value) {
            preferences.edit {
                putLong(ASK_ON, value)
            }
        }

    companion object {
        private const val NEVER_ASK = "rating-never-ask"
        private const val ASK_ON = "rating-ask-on"
    }
}
