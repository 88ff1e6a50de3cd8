/*
 * Shows a summary of a data-sharing consent and lets the user confirm or cancel it. newInstance
 * packs the consent response and card list into arguments, which onCreate reads back.
 * onViewCreated fills the card list, builds the grouping and scope rows in code inside
 * llContainerResumo, sets the summary texts, wires both buttons and then calls subscribe.
 * Confirming or cancelling shows the loadingResumoOpb overlay and calls the view model, and the
 * matching observer hides it and reports the outcome through sendEventToPiwik. On success the
 * observer opens a URL through an ACTION_VIEW intent and finishes the activity; cancelling first
 * goes through a bottom sheet whose listener starts the call.
 */
package br.com.bb.oewallet.ui

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import br.com.bb.oewallet.R
import br.com.bb.oewallet.adapter.ListaResumoCartoesOpenBankingAdapter
import br.com.bb.oewallet.extension.convertDpToPx
import br.com.bb.oewallet.extension.sendEventToPiwik
import br.com.bb.oewallet.http.response.ItemLista
import br.com.bb.oewallet.http.response.RespostaValidacaoSms
import br.com.bb.oewallet.viewmodel.ResumoOpenBankingViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory

import dagger.android.support.DaggerFragment

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_resumo_open_banking.*

class ResumoOpenBankingFragment : DaggerFragment() {

    // Read only from arguments; the same list feeds the adapter and is sent to salvarTransmissao
    // on confirm.
    private lateinit var cartoesRetorno: ArrayList<ItemLista>

    @Inject
    lateinit var factory: ViewModelFactory

    // Assigned in onCreate from arguments and read later for the summary texts and the cancel
    // callback URL.
    lateinit var respostaValidacaoSms: RespostaValidacaoSms

    // Scoped to this fragment and built by the injected factory; DaggerFragment injects in
    // onAttach, so factory is set before this delegate is first read.
    private val viewModel: ResumoOpenBankingViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both keys must have been put by newInstance; if either is missing, the !! throws
        // NullPointerException during creation.
        respostaValidacaoSms = arguments?.getParcelable<RespostaValidacaoSms>("RESPOSTA_VALIDACAO")!!
        cartoesRetorno = arguments?.getParcelableArrayList<ItemLista>("CARTOES")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_resumo_open_banking, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With an empty card list the list and its title are both hidden, and no adapter is set.
        if (cartoesRetorno.isNotEmpty()) {
            rvResumoCartoes.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            rvResumoCartoes.adapter = ListaResumoCartoesOpenBankingAdapter(cartoesRetorno)
        } else {
            tvResumoInfoCompartilhada.visibility = View.GONE
            rvResumoCartoes.visibility = View.GONE
        }

        // One header row per client grouping, followed by one row per scope, each with a separator
        respostaValidacaoSms.dadosIntencaoCompartilhamento.listaAgrupamentoCliente.forEach {

            val containerAgrupamentoCliente = LinearLayout(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Resolves the theme's selectableItemBackground to a drawable resource so the row
                // shows the standard touch highlight.
                TypedValue().also { typedValue ->
                    requireContext().theme.resolveAttribute(
                        android.R.attr.selectableItemBackground,
                        typedValue,
                        true
                    )
                    setBackgroundResource(typedValue.resourceId)
                }
                gravity = Gravity.CENTER_VERTICAL
                orientation = LinearLayout.HORIZONTAL
                // Header rows have only vertical padding, so they start flush with the container's
                // left edge.
                setPadding(0, 16F.convertDpToPx(resources), 0, 16F.convertDpToPx(resources))
            }

            // The header text shows the grouping's user-facing label in 16sp bold.
            TextView(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                textSize = 16f
                setTypeface(typeface, Typeface.BOLD)
                text = it.textoUsuarioAgrupamentoDado
                containerAgrupamentoCliente.addView(this)
            }

            // Rows are appended in iteration order, so groupings and their scopes appear in the
            // same order as in the response.
            with(requireView().findViewById<LinearLayout>(R.id.llContainerResumo)) {
                addView(containerAgrupamentoCliente)
                // The parent is passed only so the separator gets the container's layout params;
                // attachToRoot false leaves it detached so addView can add it right after the row.
                addView(layoutInflater.inflate(R.layout.line_separator, requireView().findViewById<LinearLayout>(R.id.llContainerResumo), false))
            }

            // This inner it shadows the grouping, so it refers to a scope inside this loop.
            it.listaEscoposAgrupamentoClienteOPB.forEach {

                val containerEscopo = LinearLayout(requireContext()).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    TypedValue().also { typedValue ->
                        requireContext().theme.resolveAttribute(
                            android.R.attr.selectableItemBackground,
                            typedValue,
                            true
                        )
                        setBackgroundResource(typedValue.resourceId)
                    }
                    gravity = Gravity.CENTER_VERTICAL
                    orientation = LinearLayout.HORIZONTAL
                    // The 16dp left padding indents scope rows relative to their grouping header.
                    setPadding(
                        16F.convertDpToPx(resources),
                        16F.convertDpToPx(resources),
                        0,
                        16F.convertDpToPx(resources)
                    )
                }

                TextView(requireContext()).apply {
                    // A weight of 1 lets the description take all leftover width in the horizontal
                    // row.
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1F
                    )
                    textSize = 14F
                    alpha = 0.75F

                    text = it.textoDescricaoEscopoVisaoUsuario

                    containerEscopo.addView(this)
                }

                with(requireView().findViewById<LinearLayout>(R.id.llContainerResumo)) {
                    addView(containerEscopo)
                    addView(layoutInflater.inflate(R.layout.line_separator, requireView().findViewById<LinearLayout>(R.id.llContainerResumo), false))
                }
            }
        }

        with(requireView().findViewById<TextView>(R.id.tvCpfResumo)) {
            text = respostaValidacaoSms.dadosIntencaoCompartilhamento.cpf
        }

        with(requireView().findViewById<TextView>(R.id.tvNomeResumo)) {
            text = respostaValidacaoSms.nomeCliente
        }

        with(requireView().findViewById<TextView>(R.id.tvReceptoraResumo)) {
            text = respostaValidacaoSms.dadosIntencaoCompartilhamento.nomeReceptor
        }

        with(requireView().findViewById<TextView>(R.id.tvPrazoResumo)) {
            text = respostaValidacaoSms.dadosIntencaoCompartilhamento.validadeConsentimento
        }

        // Cancel never calls the view model directly; it first asks for confirmation in the bottom
        // sheet.
        with(requireView().findViewById<LinearLayout>(R.id.btnResumoCancelar)) {
            setOnClickListener { showBottomSheet() }
        }

        // The overlay is shown before the call and hidden only by the validou observer.
        with(requireView().findViewById<LinearLayout>(R.id.btnResumoConfirmar)) {
            setOnClickListener {
                with(requireView().findViewById<FrameLayout>(R.id.loadingResumoOpb)) {
                    visibility = View.VISIBLE
                }
                viewModel.salvarTransmissao(cartoesRetorno)
            }
        }

        subscribe()
    }

    // Only a confirmed cancellation does anything; the listener shows the overlay and calls
    // cancelarTransmissao, whose result arrives through cancelou.
    private fun showBottomSheet() {
        CancelarOpenBankingBottomSheetFragment(object : CancelarBottomSheetListener {
            override fun confirmouCancelamento() {
                with(requireView().findViewById<FrameLayout>(R.id.loadingResumoOpb)) {
                    visibility = View.VISIBLE
                }
                viewModel.cancelarTransmissao()
            }
        }).show(parentFragmentManager, "CancelarOpenBankingBottomSheetFragment")
    }

    // Observers are bound to viewLifecycleOwner because their bodies call requireView, which
    // throws once the view is destroyed.
    private fun subscribe() {
        viewModel.validou.observe(
            viewLifecycleOwner,
            Observer {

                with(requireView().findViewById<FrameLayout>(R.id.loadingResumoOpb)) {
                    visibility = View.GONE
                }

                // The emitted value is destructured into a success flag, the save result and an
                // optional error.
                val (validou, result, erro) = it

                // Success needs both a true flag and a non-null result; a true flag with a null
                // result takes the error branch and logs the fallback message.
                if (validou && result != null) {
                    val mensagemPiwik = "Url redirecionada: " + result.urlRedirecionamento
                    sendEventToPiwik(
                        requireContext(),
                        "Sucesso",
                        mensagemPiwik,
                        viewModel.url.value,
                        viewModel.mci.value,
                        viewModel.deviceNickname.value
                    )
                    redirecionarUrl(result.urlRedirecionamento)
                    // The activity is finished right after handing the URL to another app, so the
                    // user does not return to this summary.
                    requireActivity().finish()
                } else {
                    sendEventToPiwik(
                        requireContext(),
                        "Erro",
                        erro?.message ?: "Evento SALVAR não retornou Url",
                        viewModel.url.value,
                        viewModel.mci.value,
                        viewModel.deviceNickname.value
                    )
                    Toast.makeText(context, "Ausência de endereço da instituição receptora", Toast.LENGTH_LONG).show()
                }
            }
        )

        // For cancelou, first is the success flag and second an optional error.
        viewModel.cancelou.observe(
            viewLifecycleOwner,
            Observer {

                with(requireView().findViewById<FrameLayout>(R.id.loadingResumoOpb)) {
                    visibility = View.GONE
                }

                if (it.first) {
                    sendEventToPiwik(
                        requireContext(),
                        "Sucesso",
                        "Evento CANCELAR executado com sucesso",
                        viewModel.url.value,
                        viewModel.mci.value,
                        viewModel.deviceNickname.value
                    )
                    // The cancel path redirects to the receiver's callback URL from the original
                    // arguments, not to a URL from the cancel response.
                    redirecionarUrl(respostaValidacaoSms.dadosIntencaoCompartilhamento.urlCallbackReceptor)
                    requireActivity().finish()
                } else {
                    sendEventToPiwik(
                        requireContext(),
                        "Erro",
                        it.second?.message ?: "Evento CANCELAR não retornou resultado",
                        viewModel.url.value,
                        viewModel.mci.value,
                        viewModel.deviceNickname.value
                    )
                    Toast.makeText(context, "Erro ao cancelar a transmissão", Toast.LENGTH_LONG).show()
                }
            }
        )
    }

    // Uri.parse does not validate the string; if no installed app handles the resulting URI,
    // startActivity throws ActivityNotFoundException.
    private fun redirecionarUrl(urlRedirecionamento: String) {
        startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(urlRedirecionamento) })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Implemented inline in showBottomSheet and called by the bottom sheet when the user confirms
    // cancellation.
    interface CancelarBottomSheetListener {
        fun confirmouCancelamento()
    }

    companion object {
        /**
         * The keys written here must match the ones onCreate reads, or creation fails at the !!
         * checks.
         */
        fun newInstance(
            respostaValidacaoSms: RespostaValidacaoSms,
            cartoes: ArrayList<ItemLista>
        ): ResumoOpenBankingFragment {
            val args = Bundle().apply {
                putParcelable("RESPOSTA_VALIDACAO", respostaValidacaoSms)
                putParcelableArrayList("CARTOES", cartoes)
            }

            // Arguments are set on the new instance before it is returned, so they are available
            // when the fragment is restored too.
            return ResumoOpenBankingFragment().apply { arguments = args }
        }
    }
}
