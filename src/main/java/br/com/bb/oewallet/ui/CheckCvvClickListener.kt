/*
 * Opens the fragment's shared bottom sheet with a security-code form. The form's button sends a
 * three-character entry to the view model's verifyCVV and shows a toast for any other length.
 * CardInfoObserver closes this sheet when new account data arrives.
 */
package br.com.bb.oewallet.ui

import android.view.View
import android.widget.Button
import android.widget.Toast
import br.com.bb.oewallet.R
import com.google.android.material.textfield.TextInputEditText

internal class CheckCvvClickListener (private val fragment: CardAccountFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // A fresh view is inflated on each click, so text typed in an earlier sheet is not kept.
        val sheetView = fragment.layoutInflater.inflate(R.layout.dialog_check_cvv, null)
        val etCvv = sheetView.findViewById<TextInputEditText>(R.id.dialog_check_cvv_cvv)
        sheetView.findViewById<Button>(R.id.dialog_check_cvv_button).setOnClickListener {
            val cvv = etCvv.text.toString()
            if (cvv.length == 3) {
                // toInt drops leading zeros, so "012" reaches verifyCVV as 12.
                fragment.viewModel.verifyCVV(cvv.toInt())
            } else {
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.prencha_codigo_seguranca),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        fragment.bottomSheet.setContentView(sheetView)
        fragment.bottomSheet.show()
    }
}
