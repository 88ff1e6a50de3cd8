/*
 * Shows a non-cancelable success dialog built from an inflated layout. Its OK button closes the
 * dialog and then runs a callback supplied by the caller. Callers open it through the two-argument
 * show, which stores that callback for the button to read.
 */
package br.com.bb.oewallet.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import br.com.bb.oewallet.R

class SucessAntecipationDialog : DialogFragment() {

    private var onClose: (() -> Unit)? = null

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        val inflater = activity?.layoutInflater
        val dialogView = inflater?.inflate(R.layout.dialog_sucess_antecipation, null)
        val button = dialogView?.findViewById<TextView>(R.id.btn_ok)

        // The dialog itself does not exist yet here, so cancelability is set on the fragment
        isCancelable = false
        // The callback runs after the dismiss request. Because the field is read at click time,
        // whatever show stored before the tap is what gets called.
        button?.setOnClickListener {
            dismiss()
            onClose?.invoke()
        }

        builder.setView(dialogView)

        return builder.create()
    }

    fun show(transaction: FragmentManager, onClose: (() -> Unit)?) {
        super.show(transaction, "SucessAntecipationDialog")
        this.onClose = onClose
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
