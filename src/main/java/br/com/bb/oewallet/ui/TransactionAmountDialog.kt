/*
 * A dialog for choosing the maximum number of purchases, with a slider and a text field that show
 * the same value, where 1000 means unlimited. newInstance stores the starting value in the
 * arguments and onCreate reads it back. Pressing OK parses the field into an Int and sends it to
 * the target fragment through onActivityResult with request code 16.
 */
package br.com.bb.oewallet.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.SeekBar

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import br.com.bb.oewallet.R

class TransactionAmountDialog : DialogFragment() {

    /**
     * Null only until onCreate reads the arguments; with no arguments it stays null and the
     * controls keep their layout defaults.
     */
    private var currentValue : Int? = null

    companion object {
        fun newInstance(currentValue : Int?) : TransactionAmountDialog {
            return TransactionAmountDialog().apply {
                val bundle = Bundle()
                // A null starting value is stored as 0.
                bundle.putInt("EXTRA_CURRENT_AMOUNT", currentValue ?: 0)
                arguments = bundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            currentValue = it.getInt("EXTRA_CURRENT_AMOUNT")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_amount_of_transactions, null)
        val etLimit: EditText = view.findViewById(R.id.et_current_amount)
        val seek: SeekBar = view.findViewById(R.id.seekbar)

        currentValue?.let { value ->
            val text = if (value == 1000) {
                getString(R.string.ilimitada)
            } else value.toString()

            etLimit.setText(text)
            seek.progress = value
        }

        // Same view id as etLimit, so slider moves write into the field that the OK button reads.
        val etCurrentAmount: EditText = view.findViewById(R.id.et_current_amount)
        // The listener is attached after the initial progress is set, so the initial text chosen
        // above is not replaced.
        seek.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            val MIN_VALUE = "1"

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // For example, progress 250 gives "250", 1000 gives the unlimited label and 0
                // gives "1".
                val qntDias = when {
                    progress == 1000 -> getString(R.string.ilimitada)
                    progress < 1 -> MIN_VALUE
                    else -> "$progress"
                }

                etCurrentAmount.setText(qntDias)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialog)
        builder.setView(view)
        builder.setPositiveButton(android.R.string.ok) { dialog, _ ->
            val value = etLimit.text.toString()

            // Any text longer than four characters, the unlimited label included, maps to 1000,
            // e.g. "12345" gives 1000, "" gives 0 and "250" gives 250.
            val valueResult = when {
                value == "Ilimitada" -> 1000
                value.length > 4 -> 1000
                value.isEmpty() -> 0
                else -> value.toInt()
            }

            // With no target fragment the result is dropped; the receiver must match request code
            // 16 and read EXTRA_AMOUNT.
            targetFragment?.onActivityResult(16, Activity.RESULT_OK, Intent().putExtra("EXTRA_AMOUNT", valueResult))

            dialog.dismiss()
        }
        builder.setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
        builder.setTitle(R.string.qtd_maxima_de_compras)
        return builder.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
