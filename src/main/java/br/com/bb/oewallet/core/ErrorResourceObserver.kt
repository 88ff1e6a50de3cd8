/*
 * Observer that first logs each error resource to analytics and then shows it in the host activity
 * through the UI that matches its kind. Snackbars attach to the window's content view. Toasts and
 * alert dialogs use the activity as their context. Field errors are set on an EditText looked up
 * by id.
 */
package br.com.bb.oewallet.core

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer

import br.com.bb.oewallet.R
import br.com.bb.oewallet.extension.sendEventToPiwik
import br.com.bb.oewallet.ui.widget.SnackbarUtil

/**
 * Shows each emitted ErrorResource in the given activity, choosing the UI by its kind. With an mci,
 * each error is also sent as an "Erro" event with the request url and the device nickname.
 */
class ErrorResourceObserver(
    private val activity: Activity,
    private val mci: String? = null,
    private val url: String? = null,
    private val deviceNickname: String? = null
) : Observer<ErrorResource> {

    override fun onChanged(resource: ErrorResource) {
        // Tracking runs before display and is given resource.message, which is null for the Toast
        // and Field kinds.
        sendEventToPiwik(activity.applicationContext, "Erro", resource.message, url, mci, deviceNickname)
        handleError(activity, resource)
    }

    private fun handleError(activity: Activity, resource: ErrorResource?) {
        when (resource) {
            is ErrorResource.Snackbar -> {
                val view = activity.window.findViewById<View>(android.R.id.content)
                // make can return null, and in that case nothing is shown.
                val snackbar = SnackbarUtil.make(view, resource)
                snackbar?.show()
            }
            is ErrorResource.Toast -> {
                Toast.makeText(
                    activity,
                    resource.msg,
                    resource.duration
                ).show()
            }
            is ErrorResource.Alert -> {
                AlertDialog.Builder(activity, R.style.AlertDialog)
                    .setTitle(resource.title)
                    .setMessage(resource.message)
                    .setPositiveButton(android.R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                    }.show()
            }
            is ErrorResource.Field -> {
                // viewId must name an EditText in this activity's layout. The lookup result is not
                // null-checked, so a missing view fails at setError.
                activity.findViewById<EditText>(resource.viewId)
                    .setError(resource.msg, resource.icon)
            }
            null -> Unit
        }
    }
}
