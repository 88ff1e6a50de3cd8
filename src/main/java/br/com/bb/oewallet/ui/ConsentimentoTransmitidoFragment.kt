/*
 * Shows the list of transmitted consents in a RecyclerView, swapping it for an error view or a
 * loading view as the view model's LiveData changes. Observers are bound in onViewCreated to the
 * view's lifecycle, while the fetch starts in onResume, so the list reloads each time the screen
 * comes back to the foreground. Tapping an item opens the consent detail screen, and a button
 * opens the inactive-consent screen.
 */
package br.com.bb.oewallet.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import br.com.bb.oewallet.R
import br.com.bb.oewallet.adapter.ConsentimentoTransmitidoAdapter
import br.com.bb.oewallet.viewmodel.ConsentimentoTransmitidoViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory

import dagger.android.support.DaggerFragment

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_consentimento_transmitido.view.*

class ConsentimentoTransmitidoFragment : DaggerFragment() {
    @Inject
    lateinit var factory: ViewModelFactory
    // The click callback receives the tapped consent and sends it as the "Consentimento" extra
    // with "Revogar" set to true, where the inactive screen sets "Consulta" instead.
    private var mAdapter: ConsentimentoTransmitidoAdapter = ConsentimentoTransmitidoAdapter {
        val intent = Intent(activity,
            OpenBankingDetalharConsentimentoActivity::class.java)
        intent.putExtra("Consentimento", it)
        intent.putExtra("Revogar", true)
        startActivity(intent)
    }

    // Created lazily on first access with the injected factory, so it must not be read before
    // DaggerFragment has injected factory in onAttach.
    private val viewModel: ConsentimentoTransmitidoViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_consentimento_transmitido, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume, not only on first creation, makes the list current again after
        // returning from the detail or inactive screens.
        subscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        // view!! holds only between onCreateView and onDestroyView. Calling this from onViewCreated
        // keeps it in that window.
        view!!.rv_consentimento_transmitido.layoutManager = LinearLayoutManager(context)
        view!!.rv_consentimento_transmitido.adapter = mAdapter

        // Binding to viewLifecycleOwner rather than the fragment removes these observers when the
        // view is destroyed, so a recreated view does not collect duplicate observers.
        viewModel.consentimento.observe(viewLifecycleOwner, androidx.lifecycle.Observer { data ->
            if (data.isEmpty()) {
                view!!.view_com_error.visibility = View.VISIBLE
                view!!.rv_consentimento_transmitido.visibility = View.GONE
            } else {
                view!!.view_com_error.visibility = View.GONE
                view!!.rv_consentimento_transmitido.visibility = View.VISIBLE
                mAdapter.updateListConsentimentos(data)
            }
        })

        viewModel.errorResource.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            // Reads the current value rather than the observer's argument; ?. turns a null value
            // into a null message.
            Toast.makeText(context, viewModel.errorResource.value?.message, Toast.LENGTH_LONG).show()
            view!!.view_com_error.visibility = View.VISIBLE
            view!!.rv_consentimento_transmitido.visibility = View.GONE
        })


        viewModel.isLoading.observe(viewLifecycleOwner, androidx.lifecycle.Observer { isLoading ->
            if (isLoading) {
                view!!.view_loading_consentimento_transmitido.visibility = View.VISIBLE

            } else {
                view!!.view_loading_consentimento_transmitido.visibility = View.GONE
            }
        })

        // Starts the inactive screen with no extras; that screen runs its own fetch.
        view!!.btn_exibir_inativos.setOnClickListener {
            val intent = Intent(activity, ConsentimentoTransmitidoInativoActivity::class.java)
            startActivity(intent)
        }
    }

    private fun subscribe() {
        viewModel.buscarConsentimentos()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
