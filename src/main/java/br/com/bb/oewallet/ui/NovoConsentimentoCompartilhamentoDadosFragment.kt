/*
 * Shows a new data-sharing consent screen for the one institution passed in its arguments. The
 * institution header is filled at once from that Parcelable, while the view model is asked for the
 * user's summary data and a list of purposes that arrive through observers. Each purpose becomes a
 * tappable row tagged with its FinalidadeResponse, and a tap pushes the next fragment with the
 * institution, the cached summary and the chosen purpose. The loading overlay is shown before the
 * requests and hidden when purposes arrive or an error event fires.
 */
package br.com.bb.oewallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import br.com.bb.oewallet.R
import br.com.bb.oewallet.http.response.DadosResumidosResponse
import br.com.bb.oewallet.http.response.FinalidadeResponse
import br.com.bb.oewallet.http.response.InstituicaoResponse
import br.com.bb.oewallet.ui.util.Mask
import br.com.bb.oewallet.ui.widget.SnackbarUtil
import br.com.bb.oewallet.viewmodel.NovoConsentimentoCompartilhamentoDadosViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_novo_consentimento_compartilhamento_dados.*

class NovoConsentimentoCompartilhamentoDadosFragment : DaggerFragment() {
    companion object {
        /**
         * Stores the institution under the "INSTITUICAO" key, which onViewCreated reads with !!,
         * so a fragment built without this factory throws there.
         */
        fun newInstance(instituicaoResponse: InstituicaoResponse) =
                NovoConsentimentoCompartilhamentoDadosFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("INSTITUICAO", instituicaoResponse)
                    }
                }
    }

    @field:Inject
    lateinit var factory: ViewModelFactory

    // The factory is read lazily on first access, which happens in subscribe after Dagger has
    // injected it.
    private val viewModel by viewModels<NovoConsentimentoCompartilhamentoDadosViewModel> { factory }

    private lateinit var instituicaoResponse: InstituicaoResponse
    // Set only by the summary observer; the row click handler checks isInitialized, so a tap
    // before the summary arrives does nothing.
    private lateinit var dadosResumidosResponse: DadosResumidosResponse

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_novo_consentimento_compartilhamento_dados, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before populateViews, which reads this field.
        instituicaoResponse = arguments?.getParcelable("INSTITUICAO")!!
        subscribe()
        populateViews()
    }

    private fun subscribe() {
        viewLoading.visibility = View.VISIBLE
        // Both requests start before their observers attach in the lines below.
        viewModel.getDadosResumidos()
        viewModel.getFinalidades()

        viewModel.dadosResumidos.observe(viewLifecycleOwner, Observer { dadosResumidosResponse ->
            this.dadosResumidosResponse = dadosResumidosResponse
            tvNovoConsNome.text = dadosResumidosResponse.textoNome
            var cpfCnpj = dadosResumidosResponse.codigoCpfCadastroNacPessoasJuridicas.toString()
            // pessoa física (tipo 1): CPF de 11 dígitos; caso contrário, CNPJ completado com zeros à esquerda
            if (dadosResumidosResponse.codigoTipoPessoa == 1) {
                // For example, a CPF stored as 1234567890 becomes 01234567890, giving the eleven
                // digits that the ###.###.###-## pattern expects.
                cpfCnpj = cpfCnpj.padStart(11, '0')
                // The mask listener is attached before the text is set below, so the padded digits
                // pass through it; each new emission adds another listener to the same view.
                tvNovoConsCpf.addTextChangedListener(Mask.mask("###.###.###-##", tvNovoConsCpf) { })
            } else {
                // For example, 191 becomes 00000000000191 after eleven passes.
                while (cpfCnpj.length < 14) {
                    cpfCnpj = "0$cpfCnpj"
                }
                tvNovoConsCpf.addTextChangedListener(Mask.mask("##.###.###/####-##", tvNovoConsCpf) { })
            }
            tvNovoConsCpf.text = cpfCnpj
        })

        viewModel.finalidades.observe(viewLifecycleOwner, Observer {
            // Rows are appended without clearing llObjetivos, so a second emission adds the list
            // again.
            it.forEach {response ->
                val layoutObjetivos: LinearLayout =
                    LayoutInflater
                        .from(requireContext())
                        .inflate(R.layout.item_objetivos_novo_consentimento, llObjetivos, false) as LinearLayout
                // The tag carries the purpose, so the click listener reads it back from the view
                // instead of capturing the loop variable.
                layoutObjetivos.tag = response
                (layoutObjetivos.findViewById<View>(R.id.tvNovoConsObjetivo) as TextView).text =
                        response.nomeTipoFinalidadeCompartilhamento
                layoutObjetivos.setOnClickListener { v ->
                    if (!::dadosResumidosResponse.isInitialized) return@setOnClickListener
                    val tag = v.tag as FinalidadeResponse
                    startNovoConsentimentoFinalidadeFragment(instituicaoResponse, dadosResumidosResponse, tag)
                }
                llObjetivos.addView(layoutObjetivos)
            }
            viewLoading.visibility = View.GONE
        })
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer {
            viewLoading.visibility = View.GONE
            // make can return null, in which case nothing is shown.
            SnackbarUtil.make(requireView(), it)?.show()
        })
    }

    fun startNovoConsentimentoFinalidadeFragment(
        instituicaoResponse: InstituicaoResponse,
        dadosResumidosResponse: DadosResumidosResponse,
        finalidadeResponse: FinalidadeResponse
    ) {
        val fragment = NovoConsentimentoFinalidadeFragment.newInstance(
            instituicaoResponse,
            dadosResumidosResponse,
            finalidadeResponse
        )
        // The new fragment is added on top rather than replacing this one, and the back-stack
        // entry lets Back return here; the four animations cover enter, exit, pop enter and pop
        // exit.
        parentFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.fade_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.fade_out
            )
            add(R.id.fragmentContainer, fragment, fragment.javaClass.name)
            addToBackStack(fragment.javaClass.name)
            commit()
        }
    }

    // Only delegates to the superclass.
    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun populateViews() {
        tvNovoConsInstituicao.text = instituicaoResponse.nomeMarcaParticipanteOpenbanking
        tvNovoConsRazaoSocial.text = "Razão Social: ${instituicaoResponse.nomeRazaoSocialInstituicaoParticipanteOpenbanking}"
        // The same fourteen-digit CNPJ mask is used as for a user who is a legal entity.
        tvNovoConsCnpj.addTextChangedListener(Mask.mask("##.###.###/####-##", tvNovoConsCnpj) { })
        var cnpj = instituicaoResponse
                .numeroCadastroNacPessoasJuridicasInstituicaoParticipanteOpenbanking
                .toString()
        // An institution number with fewer than fourteen digits gets leading zeros; one already
        // fourteen long is left unchanged.
        while (cnpj.length < 14)
            cnpj = "0$cnpj"
        tvNovoConsCnpj.setText(cnpj)
    }
}
