/*
 * Shows a summary of a purchase's parcel anticipation and runs a confirm-then-anticipate flow
 * through a view model shared with the host activity. newInstance packs the parcels, purchase
 * title and card number into the arguments bundle, and onViewCreated reads them back into the text
 * views. Tapping the action button asks the view model for a confirmation message. The observers
 * set up in subscribe then show a confirmation dialog whose positive button calls anticipate,
 * followed by either an error dialog or a success dialog that pops the back stack.
 */
package br.com.bb.oewallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import br.com.bb.oewallet.R
import br.com.bb.oewallet.extension.toMoney
import br.com.bb.oewallet.http.response.EstadoParcela
import br.com.bb.oewallet.http.response.RespostaParcelasCompra
import br.com.bb.oewallet.ui.widget.ActionButton
import br.com.bb.oewallet.viewmodel.ParcelsViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class ParcelAnticipationFragment : DaggerFragment() {

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * The view model is scoped to the host activity, so its state outlives this fragment. The
     * factory must already be injected before first access, which DaggerFragment does in onAttach.
     */
    private val viewModel: ParcelsViewModel by activityViewModels { factory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_parcel_anticipation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is attached before the arguments check, so the button still works when no
        // arguments were passed.
        requireView().findViewById<ActionButton>(R.id.view_antecipar).setOnClickListener {
            viewModel.confirmParcelAnticipation()
        }

        // Without arguments, none of the text views below are filled.
        val arguments = arguments ?: return

        val parcels = arguments.getParcelable<RespostaParcelasCompra>("EXTRA_PARCELS")
        if (parcels != null) {
            requireView().findViewById<TextView>(R.id.tv_modalidade).text =
                parcels.textoModalidade
            requireView().findViewById<TextView>(R.id.tv_valor_total).text =
                parcels.valorAntecipacao.toMoney()
            // Only parcels whose state is NAO_PAGA are counted. For example, three parcels with
            // one paid show "2".
            requireView().findViewById<TextView>(R.id.tv_parcelas_restantes).text =
                parcels.parcelas.filter { it.estadoParcela == EstadoParcela.NAO_PAGA }.size.toString()
        }

        requireView().findViewById<TextView>(R.id.tv_compra).text =
            arguments.getString("EXTRA_PURCHASE_TITLE")

        // Keeps the last four characters, so "1234567812345678" shows "5678". A shorter string is
        // shown whole, and a missing value sets the text to null.
        requireView().findViewById<TextView>(R.id.tv_final).text =
            arguments.getString("EXTRA_CARD_NUMBER")?.takeLast(4)
    }

    private fun subscribe() {
        // Each emitted message builds a new dialog. The result of anticipate comes back through
        // anticipationError or anticipationSuccess.
        viewModel.confirmParcelAnticipation.observe(this) {

            val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialog)
            builder.setTitle(R.string.antecipar_parcelas)
            builder.setMessage(it)
            builder.setNegativeButton(R.string.agora_nao) { dialog, _ ->
                dialog?.dismiss()
            }
            builder.setPositiveButton(R.string.confirmar_antecipacao) { _, _ ->
                viewModel.anticipate()
            }
            builder.show()
        }
        viewModel.anticipationError.observe(this) {
            val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialog)
            builder.setTitle(R.string.erro_antecipar_parcelas)
            builder.setMessage(it)
            builder.setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog?.dismiss()
            }
            builder.show()
        }
        viewModel.anticipationSuccess.observe(this) {
            // Once the success dialog invokes its callback, this fragment is popped off the back
            // stack.
            SucessAntecipationDialog().show(requireFragmentManager()) {
                fragmentManager?.popBackStack()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (activity as? AppCompatActivity)?.supportActionBar?.title =
            getString(R.string.antecipar_parcelas)

        // The observers are registered here, after the activity exists, so requireContext inside
        // them has a context.
        subscribe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance(
            parcels: RespostaParcelasCompra?,
            purchaseTitle: String?,
            cardNumber: String?
        ): ParcelAnticipationFragment {
            // These keys must match the ones read in onViewCreated.
            return ParcelAnticipationFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("EXTRA_PARCELS", parcels)
                    putString("EXTRA_PURCHASE_TITLE", purchaseTitle)
                    putString("EXTRA_CARD_NUMBER", cardNumber)
                }
            }
        }
    }
}
