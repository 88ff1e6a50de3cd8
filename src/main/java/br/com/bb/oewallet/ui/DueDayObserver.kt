/*
 * Builds a dialog for choosing a new invoice due day once the list of allowed days arrives. It
 * shows the account's next due date and offers the days in a spinner preselected on the current
 * day. On OK it passes the chosen day to the fragment's viewModel. The built dialog is kept in the
 * fragment's alertDialog field.
 */
package br.com.bb.oewallet.ui

import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer

import br.com.bb.oewallet.R
import br.com.bb.oewallet.extension.DateUtils
import br.com.bb.oewallet.extension.toDate
import br.com.bb.oewallet.extension.toString

import java.util.Date

internal class DueDayObserver<T>(private val fragment: CardAccountFragment) : Observer<List<Int>> {

    override fun onChanged(dates: List<Int>) {
        val contentView =
            fragment.layoutInflater.inflate(R.layout.dialog_chance_invoice_due_date, null)

        // The formatted due date is parsed back with the same dd/MM/yyyy pattern, and the !!
        // throws if parsing gives null.
        var date =
            fragment.cardAccount.dataVencimentoFaturaFormatada().toDate("dd/MM/yyyy")!!
        // A due date already in the past means the next one is a month later
        if (date < Date())
            date = DateUtils.addMonth(date, 1)

        contentView.findViewById<TextView>(R.id.tv_proximo_vencimento).text =
            date.toString("dd/MM/yyyy")
        val spinner: Spinner = contentView.findViewById(R.id.spinner)
        spinner.adapter =
            ArrayAdapter<Int>(fragment.requireContext(), R.layout.simple_spinner_item_bold, dates)
        // indexOf gives -1 when the account's current due day is not in the list.
        spinner.setSelection(dates.indexOf(fragment.cardAccount.diaVencimentoConta))

        fragment.alertDialog = AlertDialog.Builder(
            fragment.requireContext(),
            R.style.AlertDialog
        )
            .setTitle(R.string.alterar_dia_vencimento_fatura)
            .setView(contentView)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                val selectedDay: Int = spinner.selectedItem as? Int ?: return@setPositiveButton
                fragment.viewModel.changeInvoiceDueDay(selectedDay)
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> }
            .show()
    }
}
