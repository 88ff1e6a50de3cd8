/*
 * Presents a non-cancelable store payment success alert from an inflated layout. Its OK button
 * dismisses the alert and then calls the callback passed to the two-argument show. Instances come
 * from newInstance, and the callback is only set when show is the entry point.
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

class SucessPaymentStoreDialog : DialogFragment() {

    private var onClose: (() -> Unit)? = null


    companion object {
        /**
         * The arguments bundle is attached empty, and onCreateDialog reads nothing back from it.
         */
        fun newInstance(): SucessPaymentStoreDialog {
            val args = Bundle()
            val fragment = SucessPaymentStoreDialog()
            fragment.arguments = args
            return fragment
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        val inflater = activity?.layoutInflater
        val dialogView = inflater?.inflate(R.layout.success_store_alert_dialog, null)
        val button = dialogView?.findViewById<TextView>(R.id.btn_ok)

        // The dialog itself does not exist yet here, so cancelability is set on the fragment
        isCancelable = false
        button?.setOnClickListener {
            dismiss()
            onClose?.invoke()
        }

        builder.setView(dialogView)

        return builder.create()
    }

    fun show(transaction: FragmentManager, onClose: (() -> Unit)?) {
        // super.show only commits a fragment transaction, so onClose is stored on the main thread
        // before the inflated button can be tapped.
        super.show(transaction, "tag")
        this.onClose = onClose
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
