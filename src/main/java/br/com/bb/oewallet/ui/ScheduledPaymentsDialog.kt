/*
 * Lists a card's scheduled invoice payments in an alert dialog and offers to delete a scheduled
 * payment. newInstance packs the list and the card account number into the arguments, and lazy
 * properties read them back on first use. Tapping a row stores that payment in the activity-scoped
 * InvoicePaymentViewModel. The positive button then asks the same view model to delete a scheduled
 * payment for the stored account number.
 */
package br.com.bb.oewallet.ui

import javax.inject.Inject

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.bb.oewallet.R
import br.com.bb.oewallet.adapter.ScheduledPaymentsAdapter
import br.com.bb.oewallet.http.response.AgendamentoFatura
import br.com.bb.oewallet.viewmodel.InvoicePaymentViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import dagger.android.support.DaggerDialogFragment

class ScheduledPaymentsDialog : DaggerDialogFragment() {

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * This is null only when no arguments were set; if arguments exist but lack the key, getInt
     * yields 0.
     */
    private val cardAccountNumber: Int? by lazy {
        arguments?.getInt("EXTRA_CARD_ACCOUNT_NUMBER")
    }

    internal val viewModel by lazy {
        // Scoped to the activity, so row selection and deletion go through the view model instance
        // that the hosting activity and its other fragments get from the same provider.
        ViewModelProviders.of(requireActivity(), factory).get(InvoicePaymentViewModel::class.java)
    }

    companion object {
        fun newInstance(
            list: ArrayList<AgendamentoFatura>,
            cardAccountNumber: Int
        ): ScheduledPaymentsDialog {
            val dialog = ScheduledPaymentsDialog()
            val bundle = Bundle().apply {
                putParcelableArrayList("EXTRA_SCHEDULED_PAYMENTS", list)
                putInt("EXTRA_CARD_ACCOUNT_NUMBER", cardAccountNumber)
            }
            dialog.arguments = bundle
            return dialog
        }
    }

    private val scheduledPayments: ArrayList<AgendamentoFatura>? by lazy {
        arguments?.getParcelableArrayList<AgendamentoFatura>("EXTRA_SCHEDULED_PAYMENTS")
    }

    private val scheduledPaymentsAdapter by lazy {
        ScheduledPaymentsAdapter { scheduledPayment ->
            viewModel.selectedScheduledPayment.value = scheduledPayment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_recycler_view, null)
        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.recyclerView)
            .apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = scheduledPaymentsAdapter.apply {
                    // With no list in the arguments, the adapter keeps whatever schedule it
                    // already holds.
                    scheduledPayments?.let { schedule = it }
                }
            }
        val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialog)
            .setView(dialogView)
            .setTitle(R.string.pagamentos_agendados)
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.excluir_agendamento) { _, _ ->
                viewModel.deleteScheduledPayment(cardAccountNumber!!)
            }
        return builder.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
