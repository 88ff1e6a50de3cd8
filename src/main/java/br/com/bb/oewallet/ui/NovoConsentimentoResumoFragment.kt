/*
 * Shows the summary of a new data-sharing consent and submits it on confirmation. The institution,
 * person summary, purpose, required data categories and end date arrive as fragment arguments;
 * newInstance writes them under fixed keys and onCreate reads them back, so both must use the same
 * keys. onViewCreated fills the screen, wires the two buttons, then observes the view model. A
 * successful registration closes the host activity and opens the completion screen with the
 * returned identifiers; an error hides the loading overlay and shows a snackbar.
 */
package br.com.bb.oewallet.ui

import android.content.Intent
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
import br.com.bb.oewallet.extension.sendEventToPiwik
import br.com.bb.oewallet.http.response.DadosNecessariosResponse
import br.com.bb.oewallet.http.response.DadosResumidosResponse
import br.com.bb.oewallet.http.response.FinalidadeResponse
import br.com.bb.oewallet.http.response.InstituicaoResponse
import br.com.bb.oewallet.ui.util.Mask
import br.com.bb.oewallet.ui.widget.SnackbarUtil
import br.com.bb.oewallet.viewmodel.NovoConsentimentoResumoViewModel
import br.com.bb.oewallet.viewmodel.ViewModelFactory

import dagger.android.support.DaggerFragment

import java.text.SimpleDateFormat

import javax.inject.Inject

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.Months

class NovoConsentimentoResumoFragment : DaggerFragment() {
    @Inject
    lateinit var factory: ViewModelFactory
    /**
     * Created lazily on first access. That happens only in subscribe and in the confirm handler,
     * after DaggerFragment has injected factory.
     */
    private val viewModel: NovoConsentimentoResumoViewModel by viewModels { factory }

    /**
     * These fields are set only in onCreate, from arguments. If arguments is null, the let block
     * is skipped and the first read in populateViews throws UninitializedPropertyAccessException.
     */
    private lateinit var instituicaoResponse: InstituicaoResponse
    private lateinit var dadosResumidosResponse: DadosResumidosResponse
    private lateinit var finalidadeResponse: FinalidadeResponse
    private lateinit var dadosNecessariosResponse: DadosNecessariosResponse
    private lateinit var periodo: DateTime

    companion object {
        fun newInstance(
            instituicaoResponse: InstituicaoResponse,
            dadosResumidosResponse: DadosResumidosResponse,
            finalidadeResponse: FinalidadeResponse,
            dadosNecessariosResponse: DadosNecessariosResponse,
            perido: DateTime
        ) =
            NovoConsentimentoResumoFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("INSTITUICAO", instituicaoResponse)
                    putParcelable("DADOS_RESUMIDOS", dadosResumidosResponse)
                    putParcelable("FINALIDADE", finalidadeResponse)
                    putParcelable("DADOS_NECESSARIOS", dadosNecessariosResponse)
                    // Joda DateTime is Serializable, so it goes in with putSerializable, while the
                    // four responses go in as Parcelables.
                    putSerializable("PERIODO", perido)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // Each !! throws a NullPointerException when a key is missing, so the fragment has to
            // be built through newInstance.
            instituicaoResponse = it.getParcelable("INSTITUICAO")!!
            dadosResumidosResponse = it.getParcelable("DADOS_RESUMIDOS")!!
            finalidadeResponse = it.getParcelable("FINALIDADE")!!
            dadosNecessariosResponse = it.getParcelable("DADOS_NECESSARIOS")!!
            // Casting to the nullable type first means a missing key fails at !! rather than at
            // the cast.
            periodo = (it.getSerializable("PERIODO") as DateTime?)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_novo_consentimento_resumo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateViews()
        setListeners()
        subscribe()
    }

    private fun populateViews() {
        requireView().findViewById<TextView>(R.id.tvNomeResumoCons).text =
            dadosResumidosResponse.textoNome

        // Example: for type 1, the number 1234567890 is padded to "01234567890" and shown as
        // "012.345.678-90".
        var cpf = dadosResumidosResponse.codigoCpfCadastroNacPessoasJuridicas.toString()

        // A person (codigoTipoPessoa 1, as the view model sends it) gets the CPF mask, left-padded
        // to 11 digits. Anyone else is a CNPJ, left-padded to 14 digits.
        if (dadosResumidosResponse.codigoTipoPessoa == 1) {
            cpf = cpf.padStart(11, '0')
            // The mask listener is attached before the text is set on the line that assigns cpf.
            // Setting the text afterwards is what triggers the formatting.
            requireView().findViewById<TextView>(R.id.tvCpfResumoCons).addTextChangedListener(
                Mask.mask("###.###.###-##", requireView().findViewById(R.id.tvCpfResumoCons)) {}
            )
        } else {
            // left-pad with zeros to the 14 digits of a CNPJ
            while (cpf.length < 14) {
                // Same effect as padStart(14, '0'). For example, 191 becomes "00000000000191",
                // shown as "00.000.000/0001-91".
                cpf = "0$cpf"
            }

            requireView().findViewById<TextView>(R.id.tvCpfResumoCons).addTextChangedListener(
                Mask.mask("##.###.###/####-##", requireView().findViewById(R.id.tvCpfResumoCons)) {}
            )
        }

        requireView().findViewById<TextView>(R.id.tvCpfResumoCons).text = cpf

        requireView().findViewById<TextView>(R.id.tvBancoResumoCons).text =
            instituicaoResponse.nomeMarcaParticipanteOpenbanking

        requireView().findViewById<TextView>(R.id.tvRazaoSocialResumoCons).text =
            "Razão Social: ${instituicaoResponse.nomeRazaoSocialInstituicaoParticipanteOpenbanking}"

        // The listener is attached before the cnpj text is assigned so that the assignment gets
        // masked.
        requireView().findViewById<TextView>(R.id.tvCnpjResumoCons).addTextChangedListener(
            Mask.mask("##.###.###/####-##", requireView().findViewById(R.id.tvCnpjResumoCons)) {}
        )
        var cnpj =
            instituicaoResponse.numeroCadastroNacPessoasJuridicasInstituicaoParticipanteOpenbanking.toString()

        while (cnpj.length < 14) {
            cnpj = "0$cnpj"
        }

        requireView().findViewById<TextView>(R.id.tvCnpjResumoCons).text = cnpj

        requireView().findViewById<TextView>(R.id.tvObjetivoResumoCons).text =
            finalidadeResponse.nomeTipoFinalidadeCompartilhamento

        // LocalDate() is today in the default time zone. monthsBetween counts only whole months.
        // Example: from 15 Jan, an end date of 14 Jul gives 5 and 15 Jul gives 6. An end date in
        // the past gives a negative count.
        val initial = LocalDate()
        val final = periodo.toLocalDate()
        val months = Months.monthsBetween(initial, final)

        // Formats the end date as day/month/year for the line "N meses - date".
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        val currentDate = sdf.format(periodo.toDate())

        requireView().findViewById<TextView>(R.id.tvPrazoResumoCons).text =
            "${months.months.toString()} meses - $currentDate"

        // For each category, this appends a bold 16sp title with a 24dp top margin, then a 1dp
        // separator with an 8dp margin, then one 14sp "nome: descricao" line per permission. Views
        // are only appended. This runs once per freshly inflated layout, so nothing is duplicated.
        dadosNecessariosResponse.listaCategoriaCompartilhamento.asSequence().forEach {

            val title = TextView(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = 24f.convertDpToPx(resources)
                }

                textSize = 16f
                setTypeface(typeface, Typeface.BOLD)
                text = it.nome
            }

            requireView().findViewById<LinearLayout>(R.id.llDadosNecessarios).addView(title)

            // The separator is inflated with attachToRoot false so it can be added here by hand.
            // Its inflated layout params are then replaced to force full width and a 1dp height.
            requireView().findViewById<LinearLayout>(R.id.llDadosNecessarios)
                .addView(
                    layoutInflater.inflate(
                        R.layout.line_separator,
                        requireView().findViewById(R.id.ll_container_resumo_transmissao),
                        false
                    ).apply {
                        val height = 1f.convertDpToPx(resources)
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            height
                        ).also { layoutParams ->
                            layoutParams.topMargin = 8f.convertDpToPx(resources)
                        }
                    }
                )

            it.listaPermissao.forEach { permissao ->
                val nome = TextView(requireContext()).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = 16f.convertDpToPx(resources)
                    }

                    textSize = 14f
                    text = "${permissao.nome}: ${permissao.descricao}"
                }

                requireView().findViewById<LinearLayout>(R.id.llDadosNecessarios).addView(nome)
            }
        }
    }

    /**
     * Terms opens OpenBankingTermoActivity. Confirm shows the loading overlay before calling
     * registrar. Only the two observers in subscribe hide the overlay again.
     */
    private fun setListeners() {
        requireView().findViewById<LinearLayout>(R.id.btnResumoConsentimentoTermos)
            .setOnClickListener {
                startActivity(
                    Intent(
                        requireContext(),
                        OpenBankingTermoActivity::class.java
                    )
                )
            }

        requireView().findViewById<LinearLayout>(R.id.btnResumoConsentimentoConfirmar)
            .setOnClickListener {

                requireView().findViewById<FrameLayout>(R.id.viewLoading).visibility =
                    View.VISIBLE

                viewModel.registrar(
                    dadosResumidosResponse,
                    instituicaoResponse,
                    finalidadeResponse,
                    dadosNecessariosResponse,
                    periodo
                )
            }
    }

    private fun subscribe() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // requireView inside the callbacks refers to a live view.
        viewModel.registrar.observe(this.viewLifecycleOwner, { response ->
            sendEventToPiwik(
                requireContext().applicationContext,
                "Sucesso",
                "Sucesso ao salvar recepção",
                eventName = response?.quantidadeErro.toString(),
                idCliente = viewModel.mci.value,
                trackerNickname = viewModel.deviceNickname.value
            )
            requireView().findViewById<FrameLayout>(R.id.viewLoading).visibility =
                View.GONE
            // Finishing the host before starting the completion screen removes this flow from the
            // back stack. Back from the completion screen therefore does not return to the
            // summary.
            requireActivity().finish()
            startActivity(
                Intent(requireContext(), OpenBankingRecepcaoFinalizadaActivity::class.java)
                    .apply {
                        putExtra(
                            "URL_RECEPCAO",
                            response.textoUniversalResourceLocatorAprovacaoAcessoParticipante
                        )
                        // The numeric fields are sent as Strings, so the receiving activity has to
                        // read them with getStringExtra.
                        putExtra("NUMERO_MARCA", response.numeroMarcaParticipanteOpenbanking.toString())
                        putExtra("NUMERO_AUTORIZACAO", response.numeroSequencialAutorizacaoCompartilhamento.toString())
                    })
        })

        // The error event's msg becomes the analytics event name, and the event itself is handed
        // to SnackbarUtil. A null result from make simply shows nothing.
        viewModel.errorEvent.observe(this.viewLifecycleOwner, Observer {
            sendEventToPiwik(
                requireContext().applicationContext,
                "Erro",
                "Erro ao salvar recepção",
                eventName = it.msg,
                idCliente = viewModel.mci.value,
                trackerNickname = viewModel.deviceNickname.value
            )
            requireView().findViewById<FrameLayout>(R.id.viewLoading).visibility =
                View.GONE
            SnackbarUtil.make(requireView(), it)?.show()
        })
    }

    /**
     * This only delegates to super. Views are looked up with findViewById on each use rather than
     * held in fields, so no references need clearing here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
