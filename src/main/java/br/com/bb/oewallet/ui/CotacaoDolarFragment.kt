/*
 * Shows a list of LancamentoCotacaoDolar entries passed in the arguments, or an empty-state text
 * when the list is empty. newInstance stores the list under COTACAO_DOLAR, and onViewCreated reads
 * it back under the same key. A non-empty list goes to CotacaoDolarAdapter with a
 * LinearLayoutManager. Unlike the contestation screens, it extends Fragment directly and has no
 * view model.
 */
package br.com.bb.oewallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.bb.oewallet.R
import br.com.bb.oewallet.adapter.CotacaoDolarAdapter
import br.com.bb.oewallet.http.response.LancamentoCotacaoDolar
import kotlinx.android.synthetic.main.fragment_cotacao_dolar.*

class CotacaoDolarFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.fragment_cotacao_dolar, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.also {
            // If the arguments or the list are missing, the layout keeps its default visibility
            // and the recycler gets no adapter.
            it.getParcelableArrayList<LancamentoCotacaoDolar>("COTACAO_DOLAR")
                    ?.also { lancamentos ->
                        if (lancamentos.isEmpty()) {
                            // An empty list swaps the recycler for tv_empty.
                            recycler_view.visibility = android.view.View.GONE
                            tv_empty.visibility = android.view.View.VISIBLE
                        } else {
                            recycler_view.apply {
                                // Without a layout manager the recycler would show no items, so it
                                // is set here in code.
                                layoutManager = LinearLayoutManager(requireContext())
                                adapter = CotacaoDolarAdapter(lancamentos)
                            }
                        }
                    }
        }
    }

    companion object {

        fun newInstance(lancamentos: ArrayList<LancamentoCotacaoDolar>) =
                CotacaoDolarFragment().apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList("COTACAO_DOLAR", lancamentos)
                    }
                }
    }
}
