/*
 * Keeps marketing parameters in one shared static map, null until setMarketingParameters replaces
 * it.
 */
package br.com.bb.android.analytics.lib.managers

class NativeAnalyticsManager {
    companion object {
        var mktParams:Map<String, String>? = null

        @JvmStatic
        fun setMarketingParameters(parameters: Map<String, String>) {
            mktParams = parameters
        }
    }
}
