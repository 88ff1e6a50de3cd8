/*
 * Shows an alert dialog asking the user to rate the app and reports the choice through callbacks.
 * The positive button opens the app's store page and calls onNeverShow, as the negative button
 * does. The neutral button calls onAskLater. Every button then calls onFinal, which defaults to
 * doing nothing.
 */
package br.com.bb.oewallet.ui.component

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import br.com.bb.oewallet.R

class RatingDialog {

    fun show(context: Context, onAskLater: () -> Unit, onNeverShow: () -> Unit, onFinal: () -> Unit = {}) {
        val builder = AlertDialog.Builder(context, R.style.AlertDialog)
        builder.setTitle(R.string.lbl_app_rating)
        builder.setMessage("Gostaria de nos dar 5 estrelas?")
        builder.setPositiveButton(R.string.lbl_rate) { dialog, _ ->
            dialog.dismiss()
            val packageManager = context.packageManager
            // The market: scheme opens only in an installed store app, so the check below falls
            // back to the https page when nothing resolves this link.
            val uri = Uri.parse("market://details?id=" + "br.com.bb.oewallet")
            val intentPlayStore = Intent(Intent.ACTION_VIEW, uri)
            // Falls back to the web store page when no app handles the market link
            val intent = if (packageManager?.queryIntentActivities(intentPlayStore, PackageManager.MATCH_DEFAULT_ONLY)?.isNotEmpty()!!) {
                intentPlayStore
            } else {
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "br.com.bb.oewallet"))
            }
            context.startActivity(intent)
            // Rating counts as a final answer, so it reports onNeverShow and not onAskLater.
            onNeverShow()
            onFinal()
        }
        builder.setNegativeButton(R.string.lbl_no_thanks) { dialog, _ ->
            dialog.dismiss()
            onNeverShow()
            onFinal()
        }
        builder.setNeutralButton(R.string.lbl_remind_me_later) { dialog, _ ->
            dialog.dismiss()
            onAskLater()
            onFinal()
        }
        // Each button dismisses the dialog itself before running its callbacks.
        builder.show()
    }
}
