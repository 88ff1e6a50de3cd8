/*
 * Wraps one SharedPreferences file with typed getters and setters for session values, the
 * promotion counters and the display choices for the card timeline and limits. Every write opens
 * an editor and calls apply(), so later reads through this object see the new value at once while
 * the disk write finishes in the background. The keys live in the companion object; three of them
 * are public, so other code can name the same entries.
 */
package br.com.bb.oewallet.preference

import android.content.SharedPreferences

class ClientPreferences(
    private val preferences: SharedPreferences
) {
    // Adds the given amount to the stored counter
    fun setCountShowPromotion(count: Int) {
        // With 2 stored and count 1, the entry becomes 3. A first call on an empty file starts
        // from the default 0.
        val currentCount = preferences.getInt(COUNT_SHOW_PROMOTION, 0)
        preferences.edit().putInt(COUNT_SHOW_PROMOTION, currentCount + count).apply()
    }

    /**
     * When nothing is stored, the getter returns the empty default rather than null, even though
     * the type allows null. Assigning null removes the entry, so the next read returns the empty
     * default again.
     */
    var authorization: String?
        get() = preferences.getString(AUTHORIZATION, "")
        set(value) = preferences.edit().putString(AUTHORIZATION, value).apply()

    /**
     * Follows the same default rule as authorization. ClientRepository.clearUserData assigns null
     * here when a user's data is cleared.
     */
    var walletPassword: String?
        get() = preferences.getString(PASSWORD_WALLET, "")
        set(value) = preferences.edit().putString(PASSWORD_WALLET, value).apply()

    /**
     * Unlike the two strings above, a token that was never stored reads as null.
     */
    var notificationToken: String?
        get() = preferences.getString(NOTIFICATION_TOKEN, null)
        set(value) = preferences.edit().putString(NOTIFICATION_TOKEN, value).apply()

    /**
     * Reads false until some code stores true under the public IS_MOCK_CLIENT key.
     */
    var isMock: Boolean
        get() = preferences.getBoolean(IS_MOCK_CLIENT, false)
        set(value) = preferences.edit().putBoolean(IS_MOCK_CLIENT, value).apply()

    /**
     * Reads 0 until setTimeStampToPromotion has stored a value. The Long type is inferred from
     * getLong.
     */
    val timeStampToPromotion get() = preferences.getLong(TIME_STAMP_SHOW_PROMOTION, 0)
    /**
     * Holds the running total built up by setCountShowPromotion, not the amount from the last
     * call.
     */
    val countShowPromotion get() = preferences.getInt(COUNT_SHOW_PROMOTION, 0)

    fun setTimeStampToPromotion(timestamp: Long) {
        preferences.edit().putLong(TIME_STAMP_SHOW_PROMOTION, timestamp).apply()
    }

    /**
     * The saved coupon availability; false until a successful check saved one.
     */
    var disponibilityCupons: Boolean
        get() = preferences.getBoolean(DISPONIBILITY_CUPONS, false)
        set(value) = preferences.edit().putBoolean(DISPONIBILITY_CUPONS, value).apply()

    /**
     * The card whose timeline is shown.
     */
    fun setSelectedCardNumber(cardNumber: Long) {
        // Overwrites any earlier selection under the same key.
        preferences.edit().putLong(SELECTED_CARD_NUMBER, cardNumber).apply()
    }

    /**
     * The timeline lists both credit and debit transactions until the user turns one off.
     */
    fun isListingCreditTransactions(): Boolean = preferences.getBoolean(LISTING_CREDIT_TRANSACTIONS, true)

    /**
     * The credit and debit switches are stored under separate keys, so turning one off leaves the
     * other as it was.
     */
    fun setListingCreditTransactions(list: Boolean) {
        preferences.edit().putBoolean(LISTING_CREDIT_TRANSACTIONS, list).apply()
    }

    fun isListingDebitTransactions(): Boolean = preferences.getBoolean(LISTING_DEBIT_TRANSACTIONS, true)

    fun setListingDebitTransactions(list: Boolean) {
        preferences.edit().putBoolean(LISTING_DEBIT_TRANSACTIONS, list).apply()
    }

    /**
     * Whether the card screens show the limit available for purchases; shown until turned off.
     */
    fun isDisplayingPurchaseLimits(): Boolean = preferences.getBoolean(DISPLAYING_PURCHASE_LIMITS, true)

    /**
     * Stores the choice that isDisplayingPurchaseLimits reads back, replacing any earlier one.
     */
    fun displayPurchaseLimits(display: Boolean) {
        preferences.edit().putBoolean(DISPLAYING_PURCHASE_LIMITS, display).apply()
    }

    companion object {
        private const val AUTHORIZATION = "authorization"
        private const val PASSWORD_WALLET = "wallet-password"
        private const val NOTIFICATION_TOKEN = "notification-token"

        const val IS_MOCK_CLIENT = "is-mock-client"
        const val TIME_STAMP_SHOW_PROMOTION = "timestamp-show-promotion"
        const val COUNT_SHOW_PROMOTION =  "count_show_promotion"
        private const val DISPONIBILITY_CUPONS = "disponibility-cupons"
        private const val SELECTED_CARD_NUMBER = "selected-card-number"
        private const val LISTING_CREDIT_TRANSACTIONS = "listing-credit-transactions"
        private const val LISTING_DEBIT_TRANSACTIONS = "listing-debit-transactions"
        private const val DISPLAYING_PURCHASE_LIMITS = "displaying-purchase-limits"
    }
}
