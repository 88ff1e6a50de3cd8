/*
 * Shows a searchable list of institution brand names loaded through a view model, and opens a
 * data-sharing consent screen for the name the user taps. onViewCreated wires the search and click
 * listeners first, then subscribe starts both view model requests and observes their results,
 * replacing the loading view with the list or with an error text. The adapter holds only sorted
 * name strings, while the full responses stay in instituicoesList so that a tapped name can be
 * matched back to its response.
 */
package br.com.bb.oewallet.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import br.com.bb.oewallet.R
import br.com.bb.oewallet.http.response.InstituicaoResponse
import br.com.bb.oewallet.viewmodel.NovoConsentimentoListaInstituicoesViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class NovoConsentimentoListaInstituicoesFragment: DaggerFragment() {

    @Inject
    lateinit var factory: ViewModelFactory
    private val viewModel: NovoConsentimentoListaInstituicoesViewModel by viewModels { factory }
    /**
     * Filled by the instituicoes observer and searched by brand name on item click, because the
     * adapter holds only names.
     */
    private var instituicoesList: ArrayList<InstituicaoResponse> = ArrayList()

    companion object {
        fun newInstance() = NovoConsentimentoListaInstituicoesFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_novo_consentimento_lista_instituicoes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both steps use requireView, which works here because onCreateView has already returned
        // the inflated layout.
        setListeners()
        subscribe()
    }

    private fun setListeners(){
        requireView().findViewById<SearchView>(R.id.svInstituicao).setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextChange(text: String?): Boolean {
                // Null or blank text clears the list's text filter and calls the adapter's
                // clearData; any other text goes to the adapter's filter.
                if(text.isNullOrBlank()) {
                    requireView().findViewById<ListView>(R.id.lvInstituicao).clearTextFilter()
                    (requireView().findViewById<ListView>(R.id.lvInstituicao).adapter as? InstituicoesAdapter)?.clearData()
                } else {
                    (requireView().findViewById<ListView>(R.id.lvInstituicao).adapter as? InstituicoesAdapter)?.filter?.filter(text)
                }
                // Returning true marks each text change as handled by this listener.
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit handling to the SearchView's default behaviour.
                return false
            }

        })

        requireView().findViewById<ListView>(R.id.lvInstituicao).onItemClickListener = object: AdapterView.OnItemClickListener{
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The clicked row yields a name string, so the response is found by comparing
                // names. With duplicate names the first entry in instituicoesList wins, and with
                // no match nothing opens.
                instituicoesList.find { it.nomeMarcaParticipanteOpenbanking == parent?.getItemAtPosition(position)}?.let {
                    startNovoConsentimentoCompartilhamentoDadosFragment(it)
                }
            }

        }
    }

    fun startNovoConsentimentoCompartilhamentoDadosFragment(instituicaoResponse: InstituicaoResponse) {
        val compartilhamentoDadosFragment = NovoConsentimentoCompartilhamentoDadosFragment.newInstance(instituicaoResponse)
        val fragmentTransaction = parentFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.fade_in,
            R.anim.fade_out,
            R.anim.fade_in,
            R.anim.fade_out)
        // add keeps this list under the new screen, and addToBackStack lets Back pop it with the
        // second fade pair.
        fragmentTransaction.add(R.id.flContainerMain, compartilhamentoDadosFragment, compartilhamentoDadosFragment.javaClass.name)
        fragmentTransaction.addToBackStack(compartilhamentoDadosFragment.javaClass.name)
        fragmentTransaction.commit()
    }

    @SuppressLint("SetTextI18n")
    private fun subscribe() {
        viewModel.buscaInstituicoes()
        viewModel.getDadosResumidos()

        // Shown right after both requests start; only the instituicoes and errorEvent observers
        // hide it.
        requireView().findViewById<FrameLayout>(R.id.viewLoading).visibility = View.VISIBLE

        viewModel.instituicoes.observe(viewLifecycleOwner, Observer {
            instituicaos ->
            instituicoesList.addAll(instituicaos)
            requireView().findViewById<FrameLayout>(R.id.viewLoading).visibility = View.GONE
            requireView().findViewById<ListView>(R.id.lvInstituicao).visibility = View.VISIBLE
            // Names are sorted before they reach the adapter, so responses named "C" and "A" give
            // rows "A" then "C". Row positions therefore do not follow the order of instituicaos.
            requireView().findViewById<ListView>(R.id.lvInstituicao).adapter =
                InstituicoesAdapter(
                    requireContext(),
                    R.layout.item_row_instituicao,
                    R.id.tvNomeInstituicao,
                    ArrayList(
                        instituicaos.map { instituicaoResponse ->  instituicaoResponse.nomeMarcaParticipanteOpenbanking}.sorted()
                    )
                )
        })

        viewModel.dadosResumidos.observe(viewLifecycleOwner, Observer { dados ->
            requireView().findViewById<TextView>(R.id.tvNomeClienteInstituicoes).text = "${dados.textoNome}${getString(R.string.lista_instituicoes_nome_cliente_text)}"
        })

        viewModel.errorEvent.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<FrameLayout>(R.id.viewLoading).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvErroInstituicao).visibility = View.VISIBLE
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
