/*
 * Lists one group of invoice charges in a vertical RecyclerView. newInstance stores the list in
 * the fragment arguments, which the framework keeps when it recreates the fragment. onViewCreated
 * reads the list back and attaches an InvoiceChargesAdapter. If the list is missing or null, no
 * adapter is set and the list shows nothing.
 */
package br.com.bb.oewallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.bb.oewallet.R
import br.com.bb.oewallet.adapter.InvoiceChargesAdapter
import br.com.bb.oewallet.http.response.EncargoFinanceiro
import kotlinx.android.synthetic.main.fragment_invoice_charges.*

class InvoiceChargesFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_invoice_charges, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            it.getParcelableArrayList<EncargoFinanceiro>("EXTRA_INVOICE_CHARGES")?.let { encargos ->
                recycler_view.apply {
                    layoutManager = LinearLayoutManager(requireContext())
                    // This keeps the list out of nested scrolling with any scrolling parent in the
                    // layout.
                    isNestedScrollingEnabled = false
                    adapter = InvoiceChargesAdapter(encargos)
                }
            }
        }
    }

    companion object {
        /**
         * A null list is stored as null under the same key, so onViewCreated then skips the
         * adapter setup.
         */
        fun newInstance(encargos: ArrayList<EncargoFinanceiro>?): InvoiceChargesFragment {
            val fragment = InvoiceChargesFragment()
            fragment.arguments = Bundle().apply {
                putParcelableArrayList(
                    "EXTRA_INVOICE_CHARGES",
                    encargos
                )
            }

            return fragment
        }
    }
}
