package br.com.bb.oewallet.helper

import android.content.Context

class Messages(private val context: Context) {

    /**
     * Expects an integer resource ID and throws Resources.NotFoundException if none matches.
     */
    fun getInteger(message: Int): Int {
        return context.resources.getInteger(message)
    }

    fun getMessage(message: Int): String {
        return context.getString(message)
    }
}
