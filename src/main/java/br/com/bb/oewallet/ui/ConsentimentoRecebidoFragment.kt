/*
 * Shows the active authorizations received, in a list. Each time the fragment resumes, it asks the
 * view model for the active ones and shows a loading overlay. The observers of the view model's
 * autorizacoes and errorEvent then switch between the list and an error panel and hide the
 * overlay. Tapping an item opens the detail screen marked as active, and a button opens the screen
 * of inactive ones.
 */
package br.com.bb.oewallet.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.bb.oewallet.R
import br.com.bb.oewallet.adapter.ConsentimentoRecebidoAdapter
import br.com.bb.oewallet.core.ErrorResource
import br.com.bb.oewallet.viewmodel.ConsentimentoRecebidoViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory

import dagger.android.support.DaggerFragment

import javax.inject.Inject

class ConsentimentoRecebidoFragment : DaggerFragment() {

    @Inject
    lateinit var factory: ViewModelFactory
    /**
     * The view model is created on its first access, which happens in subscribe, so the injected
     * factory must be set by then.
     */
    private val viewModel: ConsentimentoRecebidoViewModel by viewModels { factory }

    /**
     * The click handler passes the tapped item under "Autorizacao" and sets "Ativo" to true, an
     * extra that the inactive screen does not send.
     */
    var adapter: ConsentimentoRecebidoAdapter = ConsentimentoRecebidoAdapter {
        var intent = Intent(activity, OpenBankingDetalharRecebidoConsentimentoActivity::class.java)
        intent.putExtra("Autorizacao", it)
        intent.putExtra("Ativo", true)
        startActivity(intent)
    }
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_consentimento_recebido, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<LinearLayout>(R.id.btn_exibir_inativos_recebidos).setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    ConsentimentoRecebidoInativoActivity::class.java
                )
            )
        }

        // The adapter is a field of the fragment, so the same instance survives when the view is
        // recreated and keeps its items until the next update.
        view.findViewById<RecyclerView>(R.id.rv_consentimento_recebido).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ConsentimentoRecebidoFragment.adapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading here, not in onViewCreated, fetches the list again each time the screen comes
        // back, for example after returning from the detail or inactive screens.
        subscribe()
    }

    private fun subscribe() {
        viewModel.getAutorizacoesAtivas()

        requireView().findViewById<FrameLayout>(R.id.view_loading_consentimento_recebido).visibility = View.VISIBLE

        // An empty list shows the error panel, just as a failure does, so the user sees the two
        // cases the same way.
        viewModel.autorizacoes.observe(viewLifecycleOwner, Observer {
            if (it.isEmpty()) {
                requireView().findViewById<FrameLayout>(R.id.recebido_view_com_error).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rv_consentimento_recebido).visibility = View.GONE
            } else {
                requireView().findViewById<FrameLayout>(R.id.recebido_view_com_error).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.rv_consentimento_recebido).visibility = View.VISIBLE
                adapter.updateListConsentimentos(it)
            }
            // The overlay is hidden in both branches, once the list or the error panel has been
            // chosen.
            requireView().findViewById<FrameLayout>(R.id.view_loading_consentimento_recebido).visibility = View.GONE
        })

        // Any error hides the list and the overlay and shows the error panel. The snackbar content
        // it carries is not used here.
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer<ErrorResource.Snackbar> {
            requireView().findViewById<FrameLayout>(R.id.recebido_view_com_error).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rv_consentimento_recebido).visibility = View.GONE
            requireView().findViewById<FrameLayout>(R.id.view_loading_consentimento_recebido).visibility = View.GONE
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
