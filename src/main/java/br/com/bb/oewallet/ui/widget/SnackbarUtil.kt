/*
 * Builds Material Snackbars in the app's style: yellow action text, white vertically centred
 * message, and an optional icon before the message. The overload taking an ErrorResource.Snackbar
 * passes its message, duration and icon to the basic builder. The overload taking a custom view
 * also starts from the basic builder, with empty text. It then turns the bar into a white,
 * full-width row in which the caller's view replaces the hidden message.
 */
package br.com.bb.oewallet.ui.widget

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat

import br.com.bb.oewallet.R
import br.com.bb.oewallet.core.ErrorResource

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

object SnackbarUtil {

    fun make(
        view: View,
        text: CharSequence,
        duration: Int,
        iconRes: Int?
    ): Snackbar {
        val snackbar = Snackbar.make(view, text, duration)
        val snackbarButton =
            snackbar.view.findViewById<Button>(br.com.bb.oewallet.R.id.snackbar_action)
        snackbarButton.setTextColor(ContextCompat.getColor(view.context, R.color.yellow))
        val snackbarText =
            snackbar.view.findViewById<TextView>(br.com.bb.oewallet.R.id.snackbar_text)
        snackbarText.gravity = Gravity.CENTER_VERTICAL
        snackbarText.setTextColor(Color.WHITE)
        // A null iconRes leaves the text view without a drawable or extra padding. The zeros clear
        // the top, right and bottom drawables.
        iconRes?.let {
            snackbarText.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
            snackbarText.compoundDrawablePadding =
                view.context.resources.getDimensionPixelOffset(R.dimen.snackbar_drawable_padding)
        }
        return snackbar
    }

    /**
     * Returns null, and creates no Snackbar, when the resource has no message.
     */
    fun make(view: View, snackbarResource: ErrorResource.Snackbar) =
        snackbarResource.msg?.let { msg ->
            make(view, msg, snackbarResource.duration, snackbarResource.iconRes)
        }

    fun make(
        view: View,
        customView: View,
        snackbarResource: ErrorResource.Snackbar
    ): Snackbar {
        // The text is empty because the message view is hidden below. The icon is still set on
        // that hidden view.
        val snackbar = make(view, "", snackbarResource.duration, snackbarResource.iconRes)
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        snackbarLayout.setBackgroundColor(Color.WHITE)

        // The value is raw pixels, not dp, so the padding looks narrower on denser screens.
        val desiredPadding = 8
        snackbarLayout.setPadding(desiredPadding, 0, desiredPadding, 0)

        // The type of the layout params depends on the parent Snackbar.make attached the bar to.
        // Any parent other than a FrameLayout or CoordinatorLayout makes the cast below throw.
        if (snackbarLayout.layoutParams is FrameLayout.LayoutParams) {
            val params = snackbarLayout.layoutParams as FrameLayout.LayoutParams
            params.setMargins(0, 0, 0, 0)
            params.width = FrameLayout.LayoutParams.MATCH_PARENT
        } else {
            val params = snackbarLayout.layoutParams as CoordinatorLayout.LayoutParams
            params.setMargins(0, 0, 0, 0)
            params.width = CoordinatorLayout.LayoutParams.MATCH_PARENT
        }

        val snackbarText =
            snackbarLayout.findViewById<TextView>(br.com.bb.oewallet.R.id.snackbar_text)
        // A width of 0 with weight 0 gives the message no share of the row.
        snackbarText.layoutParams =
            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.0f)
        snackbarText.visibility = View.INVISIBLE

        val snackbarButton =
            snackbar.view.findViewById<Button>(br.com.bb.oewallet.R.id.snackbar_action)
        // Weights 0.2 for the button and 0.8 for the custom view split the row 20/80. For example,
        // a 500 px row gives the button 100 px and the custom view 400 px.
        snackbarButton.layoutParams =
            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.2f)
        snackbarButton.setTextColor(Color.BLUE)

        // The first child of the Snackbar layout is the content row, which holds the message view
        // and the action button.
        val snackbarContentLayout = snackbarLayout.getChildAt(0) as SnackbarContentLayout
        snackbarContentLayout.gravity = Gravity.CENTER

        customView.layoutParams =
            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.8f)
        // Index 1 places the custom view after the hidden message and before the button.
        snackbarContentLayout.addView(customView, 1)

        return snackbar
    }

}
