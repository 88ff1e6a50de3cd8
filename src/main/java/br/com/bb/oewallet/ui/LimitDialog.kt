/*
 * Shows a dialog for editing a customizable limit passed in its arguments. It pairs a
 * money-formatted text field with a seek bar ranging from 0 to the limit's max. Moving the bar
 * rewrites the text, raising values below min up to min. OK parses the text and caps it at max. It
 * returns the value and the original limit to the target fragment through onActivityResult with
 * request code 15.
 */
package br.com.bb.oewallet.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import br.com.bb.oewallet.R
import br.com.bb.oewallet.entity.CustomizableLimit
import br.com.bb.oewallet.entity.LimitType
import br.com.bb.oewallet.extension.DateUtils
import br.com.bb.oewallet.extension.toBigDECIMAL
import br.com.bb.oewallet.ui.component.MoneyTextWatcher
import java.text.NumberFormat

class LimitDialog : DialogFragment() {

    companion object {
        /**
         * The limit goes into the arguments bundle so the lazy property below can still read it
         * after the fragment is recreated.
         */
        fun newInstance(custom: CustomizableLimit): LimitDialog {
            val dialog = LimitDialog()
            val bundle = Bundle()

            bundle.putParcelable("EXTRA_CUSTOMIZABLE_LIMIT", custom)
            dialog.arguments = bundle

            return dialog
        }
    }

    private val customizable: CustomizableLimit? by lazy {
        arguments?.getParcelable<CustomizableLimit>("EXTRA_CUSTOMIZABLE_LIMIT")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.dialog_card_limit, null)
        val edTxLimit = dialogView.findViewById(R.id.edTxValue) as EditText
        val format = NumberFormat.getInstance(DateUtils.LOCALE_BR)

        edTxLimit.addTextChangedListener(MoneyTextWatcher(edTxLimit))

        // Min and max labels use the LOCALE_BR NumberFormat, while the edit text is filled with
        // String.format and the default locale.
        dialogView.findViewById<TextView>(R.id.tv_minimo).text = format.format(customizable?.min)
        dialogView.findViewById<TextView>(R.id.tv_maximo).text = format.format(customizable?.max)

        dialogView.findViewById<SeekBar>(R.id.sk_bar).apply {

            // max is set before progress because a SeekBar clamps progress to its current max;
            // otherwise a current value above the default max would be cut down.
            max = customizable?.max?.toInt() ?: 0

            // The initial progress is set before the listener is attached, so the text is filled
            // here directly; without a current value the field stays empty.
            customizable?.current?.let {
                progress = it.toInt()

                edTxLimit.setText(String.format("%.2f", it.toFloat()))
            }

            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Only the text is clamped, not the bar. With min 100, dragging to 40 leaves the
                // bar at 40 but writes 100.00 into the field.
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    var value = progress
                    if (value < (customizable?.min?.toInt() ?: 0)) {
                        value = customizable?.min?.toInt() ?: 0
                    }
                    edTxLimit.setText(String.format("%.2f", value.toFloat()))
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    //nothing
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    //nothing
                }
            })
        }

        val alertDialogBuilder = AlertDialog.Builder(requireContext(), R.style.AlertDialog)
        alertDialogBuilder.setView(dialogView)

        // A typed value above max is capped, so 1200 with a max of 1000 sends 1000. Empty text
        // sends 0.
        alertDialogBuilder.setPositiveButton(android.R.string.ok) { di, _ ->
            var value = edTxLimit.text.toString().ifEmpty { "0" }.toBigDECIMAL()
            // max must be non-null here or !! throws. If the text does not convert, value stays
            // null, no cap applies, and null is sent.
            value?.let {
                if (it > customizable?.max!!) {
                    value = customizable?.max
                }
            }

            // With no target fragment set, nothing is delivered and the dialog just closes.
            targetFragment?.let {
                it.onActivityResult(15, Activity.RESULT_OK, Intent()
                        .putExtra("EXTRA_LIMIT_VALUE", value)
                        .putExtra("EXTRA_CUSTOMIZABLE_LIMIT", customizable))
            }
            di.dismiss()
        }
        alertDialogBuilder.setNegativeButton(android.R.string.cancel) { di, _ ->
            di.dismiss()
        }

        // CARD limits get the card-limit title, and every other type gets the max-per-purchase
        // title.
        alertDialogBuilder.setTitle(if (customizable?.type == LimitType.CARD)
            R.string.limite_do_cartao else R.string.valor_maximo_por_compra)

        return alertDialogBuilder.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
