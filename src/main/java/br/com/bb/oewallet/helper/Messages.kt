package br.com.bb.oewallet.helper

import android.content.Context

import br.com.bb.oewallet.core.ErrorResource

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

    /**
     * The string with its placeholders filled with formatArgs.
     */
    fun getMessage(message: Int, vararg formatArgs: Any): String {
        return context.getString(message, *formatArgs)
    }

    /**
     * Texts written to the log only.
     */
    object Debug {
        fun startActivityForResultError(action: String, resultCode: Int) =
            "Falha ao $action: resultCode $resultCode"
    }

    /**
     * A message for the e-mail screens. isRefresh messages replace the list with an inline text;
     * the others show as a snackbar. isRetryVisible shows the retry button.
     */
    data class ResponseMessages(
        val message: ErrorResource.Snackbar,
        val isError: Boolean = true,
        val isToPopBack: Boolean = true,
        val isRetryVisible: Boolean = false,
        val isRefresh: Boolean = false
    ) {
        val showButton: Boolean get() = isRetryVisible
        val isSnackbar: Boolean get() = !isRefresh
    }
}
