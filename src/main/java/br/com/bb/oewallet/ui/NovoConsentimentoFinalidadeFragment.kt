/*
 * Shows one sharing purpose of a consent flow and the data categories and permissions it needs,
 * then moves on to the next step. The fragment reads three parcelables from its arguments in
 * onCreate and shows the purpose name. It then asks the view model for the required data by
 * purpose code and builds headers, separators and permission lines when the result arrives. The
 * Advance button pushes NovoConsentimentoTempoFragment with all four objects. An error event hides
 * the loading view, shows a snackbar and goes back.
 */
package br.com.bb.oewallet.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import br.com.bb.oewallet.R
import br.com.bb.oewallet.extension.convertDpToPx
import br.com.bb.oewallet.http.response.DadosNecessariosResponse
import br.com.bb.oewallet.http.response.DadosResumidosResponse
import br.com.bb.oewallet.http.response.FinalidadeResponse
import br.com.bb.oewallet.http.response.InstituicaoResponse
import br.com.bb.oewallet.ui.widget.SnackbarUtil
import br.com.bb.oewallet.viewmodel.NovoConsentimentoFinalidadeViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class NovoConsentimentoFinalidadeFragment : DaggerFragment() {

    /**
     * These three are filled only in onCreate from the argument bundle, and setText and subscribe
     * read them without checks.
     */
    private lateinit var instituicaoResponse: InstituicaoResponse
    private lateinit var dadosResumidosResponse: DadosResumidosResponse
    private lateinit var finalidadeResponse: FinalidadeResponse
    /**
     * Set only by the dadosNecessarios observer, so it stays uninitialized until the view model
     * emits.
     */
    private lateinit var dadosNecessariosResponse: DadosNecessariosResponse

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Created lazily through the injected factory on first access in subscribe, so factory must
     * already be injected by then.
     */
    private val viewModel: NovoConsentimentoFinalidadeViewModel by viewModels { factory }

    companion object {
        /**
         * Use this rather than the constructor: onCreate reads these three keys with !!, so a
         * missing key throws a NullPointerException.
         */
        fun newInstance(instituicaoResponse: InstituicaoResponse,
                        dadosResumidosResponse: DadosResumidosResponse,
                        finalidadeResponse: FinalidadeResponse) =
                NovoConsentimentoFinalidadeFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("INSTITUICAO", instituicaoResponse)
                        putParcelable("DADOS_RESUMIDOS", dadosResumidosResponse)
                        putParcelable("FINALIDADE", finalidadeResponse)
                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments is null the block is skipped, the lateinit fields stay unset, and setText
        // later throws UninitializedPropertyAccessException.
        arguments?.apply {
            instituicaoResponse =
                    getParcelable<InstituicaoResponse>("INSTITUICAO")!!

            dadosResumidosResponse =
                    getParcelable<DadosResumidosResponse>("DADOS_RESUMIDOS")!!

            finalidadeResponse =
                    getParcelable<FinalidadeResponse>("FINALIDADE")!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_novo_consentimento_finalidade, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setText and subscribe both read finalidadeResponse, which onCreate has already assigned
        // by this point.
        setText()
        subscribe()

        // The click handler reads dadosNecessariosResponse, which is assigned only when
        // dadosNecessarios emits; until then, the click is ignored.
        requireView().findViewById<LinearLayout>(R.id.btnFinalidadeAvancar).setOnClickListener {
            if (!::dadosNecessariosResponse.isInitialized) return@setOnClickListener
            startNovoConsentimentoTempoFragment(
                    instituicaoResponse,
                    dadosResumidosResponse,
                    finalidadeResponse,
                    dadosNecessariosResponse
            )
        }
    }

    fun startNovoConsentimentoTempoFragment(instituicaoResponse: InstituicaoResponse,
                                            dadosResumidosResponse: DadosResumidosResponse,
                                            finalidadeResponse: FinalidadeResponse,
                                            dadosNecessariosResponse: DadosNecessariosResponse) {
        val fragment = NovoConsentimentoTempoFragment.newInstance(instituicaoResponse, dadosResumidosResponse, finalidadeResponse, dadosNecessariosResponse)

        parentFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
            // add, not replace, keeps this fragment and its view under the new one, so popping the
            // back stack shows this screen again. The class name serves as the tag.
            add(R.id.container_consentimento_main, fragment, fragment::class.java.name)
            addToBackStack(fragment::class.java.name)
            commit()
        }
    }

    private fun setText() {
        requireView().findViewById<TextView>(R.id.tvFinalidade).text = finalidadeResponse.nomeTipoFinalidadeCompartilhamento
    }

    private fun subscribe() {

        with(viewModel) {
            // The request is issued on every onViewCreated, so a recreated view starts a new
            // fetch.
            getDadosNecessarios(finalidadeResponse.codigoTipoFinalidadeCompartilhamento)

            // Each emission appends views to llFinalidades, which this code never clears, so a
            // second emission adds another full set after the first.
            dadosNecessarios.observe(viewLifecycleOwner, Observer { dadosNecessariosResponse ->

                this@NovoConsentimentoFinalidadeFragment.dadosNecessariosResponse = dadosNecessariosResponse

                // Each category adds a header, a separator and one line per permission. For
                // example, two categories with 3 and 2 permissions give 2 + 2 + 5 = 9 child views.
                dadosNecessariosResponse.listaCategoriaCompartilhamento.forEach { categoriaCompartilhamento ->
                    with(TextView(requireContext())) {
                        layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // Margins and sizes are given in dp and converted to pixels with the
                            // fragment's resources, so they scale with screen density.
                            topMargin = 24f.convertDpToPx(this@NovoConsentimentoFinalidadeFragment.resources)
                        }
                        textSize = 16f
                        setTypeface(typeface, Typeface.BOLD)
                        text = categoriaCompartilhamento.nome

                        requireView().findViewById<LinearLayout>(R.id.llFinalidades).addView(this)
                    }

                    // create separator
                    requireView().findViewById<LinearLayout>(R.id.llFinalidades).addView(layoutInflater.inflate(R.layout.line_separator, requireView().findViewById(R.id.ll_container_resumo_transmissao), false).apply {
                        layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                1f.convertDpToPx(resources)
                        ).apply {
                            topMargin = 8f.convertDpToPx(resources)
                        }
                    })

                    categoriaCompartilhamento.listaPermissao.forEach { permissaoResponse ->
                        with(TextView(requireContext())) {
                            layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                topMargin = 16f.convertDpToPx(this@NovoConsentimentoFinalidadeFragment.resources)
                            }
                            textSize = 14f
                            // Each permission shows as "name: description" in one plain 14sp line,
                            // below a bold 16sp category header.
                            text = "${permissaoResponse.nome}: ${permissaoResponse.descricao}"

                            requireView().findViewById<LinearLayout>(R.id.llFinalidades).addView(this)
                        }
                    }
                }
            })

            // On error the loading overlay is hidden before the snackbar appears. The snackbar is
            // anchored to this view, and make may return null, in which case nothing is shown.
            errorEvent.observe(viewLifecycleOwner, Observer { errorModel ->
                requireView().findViewById<FrameLayout>(R.id.viewLoading).visibility = View.GONE
                SnackbarUtil.make(requireView(), errorModel)?.show()

                // This leaves the screen after any error, popping this fragment's back stack entry
                // when it was added by a transaction like the one above.
                requireActivity().onBackPressed()
            })
        }
    }

    /**
     * Only delegates to the superclass; nothing held by this fragment is released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
