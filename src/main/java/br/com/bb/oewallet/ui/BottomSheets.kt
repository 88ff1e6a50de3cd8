/*
 * Builds a bottom sheet dialog with two payment choices, account debit and ticket generation, and
 * each button runs its own callback.
 */
package br.com.bb.oewallet.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import br.com.bb.oewallet.R

import com.google.android.material.bottomsheet.BottomSheetDialog

fun invoicePaymentBottomSheet(
    context: Context,
    onAccountDebit: () -> Unit,
    onGenerateTicket: () -> Unit
): BottomSheetDialog {

    val view = LayoutInflater.from(context).inflate(R.layout.dialog_select_payment, null)

    view.findViewById<View>(R.id.btnDebitarConta).setOnClickListener {
        onAccountDebit()
    }

    view.findViewById<View>(R.id.btnGerarBoleto).setOnClickListener {
        onGenerateTicket()
    }

    // The dialog is returned unshown, and button clicks do not dismiss it, so callers handle both.
    return BottomSheetDialog(context).apply { setContentView(view) }
}
