/*
 * Shows the data-sharing consent summary held in a RespostaValidacaoSms passed in through the
 * fragment arguments, then moves on to the cards step. onCreate reads the argument, onViewCreated
 * fills the layout and wires the advance button, and the button hands the same object to
 * CartoesOpenBankingFragment. setTexts builds the product and permission rows in code from the
 * nested lists of dadosIntencaoCompartilhamento, so the number of rows follows the data.
 */
package br.com.bb.oewallet.ui

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import br.com.bb.oewallet.R
import br.com.bb.oewallet.extension.convertDpToPx
import br.com.bb.oewallet.http.response.RespostaValidacaoSms

import dagger.android.support.DaggerFragment

class DadosOpenBankingFragment : DaggerFragment() {
    /**
     * Set in onCreate and read later by onViewCreated and setTexts, so it is in place before the
     * view exists.
     */
    lateinit var respostaValidacaoSms: RespostaValidacaoSms
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! throws if there are no arguments or no "RESPOSTA_VALIDACAO" entry, so the
        // fragment must be created through newInstance, which stores the object under that same
        // key.
        respostaValidacaoSms =
            arguments?.getParcelable<RespostaValidacaoSms>("RESPOSTA_VALIDACAO")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_dados_open_banking, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTexts()

        // The click passes on the object already read in onCreate, so the next screen gets the
        // same validation response.
        requireView().findViewById<LinearLayout>(R.id.btnTransmissaoAvancar).setOnClickListener {
            startCartoesOpenBankingFragment(respostaValidacaoSms)
        }

    }

    fun startCartoesOpenBankingFragment(respostaValidacaoSms: RespostaValidacaoSms) {
        val fragment = CartoesOpenBankingFragment.newInstance(respostaValidacaoSms)

        // The transaction is built inside apply so each call below configures the same
        // FragmentTransaction before commit.
        parentFragmentManager.beginTransaction().apply {

            setCustomAnimations(
                R.anim.fade_in, R.anim.fade_out, // enter, exit
                R.anim.fade_in, R.anim.fade_out // popEnter, popExit
            )

            // add, not replace, keeps this fragment under the new one in openBankingFrameLayout,
            // and the class name serves as the tag.
            add(br.com.bb.oewallet.R.id.openBankingFrameLayout, fragment, fragment.javaClass.name)
            // With the back stack entry, Back removes the cards fragment and shows this one again,
            // using the popEnter and popExit fade animations.
            addToBackStack(fragment.javaClass.name)
            commit()
        }
    }


    companion object {

        /**
         * Creating the fragment through this method is the only way shown to supply the argument
         * that onCreate needs.
         */
        fun newInstance(respostaValidacaoSms: RespostaValidacaoSms) =
            DadosOpenBankingFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable("RESPOSTA_VALIDACAO", respostaValidacaoSms)
                arguments = bundle
            }

    }

    private fun setTexts() {
        // Inside with, this is the container id, so findViewById(this) below finds the summary
        // container. Inside that apply, this becomes the container LinearLayout, which receives
        // addView calls and is the parent for the separator layout params.
        with(R.id.ll_container_resumo_transmissao) {
            /**
             *  nome Receptor
             */
            requireView().findViewById<TextView>(R.id.tvNomeReceptor).apply {
                // Appends to the text already in the layout. For example, a layout text of
                // "Receptor:" and a nomeReceptor of "X" gives "Receptor: X."
                text =
                    requireView()
                        .findViewById<TextView>(
                            R.id.tvNomeReceptor
                        ).text.toString() + " " + respostaValidacaoSms.dadosIntencaoCompartilhamento.nomeReceptor + "."
            }

            // For each group, this adds a title row, a separator, then one row and one separator
            // for each scope. Two groups with three and one scopes add 2 titles, 4 scope rows and
            // 6 separators, 12 children in all. An empty list adds nothing.
            respostaValidacaoSms.dadosIntencaoCompartilhamento.listaAgrupamentoCliente.forEach { agrupamentoCliente ->
                /**
                 * produto da transmissao
                 */

                requireView().findViewById<LinearLayout>(this).apply {
                    val llProduto = LinearLayout(requireContext()).apply {
                        layoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )

                        // Configura o fundo clicável padrão
                        val outValue = TypedValue()
                        // With resolveRefs true, outValue.resourceId points to the theme's
                        // selectable background drawable, so the row shows the standard touch
                        // feedback.
                        requireContext().theme.resolveAttribute(
                            android.R.attr.selectableItemBackground,
                            outValue,
                            true
                        )
                        setBackgroundResource(outValue.resourceId)

                        gravity = Gravity.CENTER_VERTICAL
                        orientation = LinearLayout.HORIZONTAL
                        // Only vertical padding, 16F passed through convertDpToPx, so the title
                        // lines up with the container's left edge.
                        setPadding(0, 16F.convertDpToPx(resources), 0, 16F.convertDpToPx(resources))
                    }

                    val tvProduto = TextView(requireContext()).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                        )
                        // The float setter on a TextView takes scaled sp units.
                        textSize = 16F
                        text = agrupamentoCliente.textoUsuarioAgrupamentoDado
                        // Passing the current typeface keeps the font family and only adds the
                        // bold style.
                        setTypeface(typeface, Typeface.BOLD)
                    }
                    llProduto.addView(tvProduto)
                    addView(llProduto)

                    // Inflating with the container as parent and attachToRoot false gives the
                    // separator the container's layout params, and addView attaches it.
                    addView(layoutInflater.inflate(R.layout.line_separator, this, false))

                    /**
                     * permissoes da transmissao
                     */

                    agrupamentoCliente.listaEscoposAgrupamentoClienteOPB.forEach { permissao ->
                        val llPermissao = LinearLayout(requireContext()).apply {
                            layoutParams =
                                LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                            // Configura o fundo clicável padrão
                            val outValue = TypedValue()
                            requireContext().theme.resolveAttribute(
                                android.R.attr.selectableItemBackground,
                                outValue,
                                true
                            )
                            setBackgroundResource(outValue.resourceId)
                            gravity = Gravity.CENTER_VERTICAL
                            orientation = LinearLayout.HORIZONTAL
                            // The extra 16F left padding indents the scope rows under their group
                            // title.
                            setPadding(16F.convertDpToPx(resources), 16F.convertDpToPx(resources), 0, 16F.convertDpToPx(resources))
                        }

                        val tvPermissao = TextView(requireContext()).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                1f
                            )
                            text = permissao.textoDescricaoEscopoVisaoUsuario
                        }
                        llPermissao.addView(tvPermissao)
                        addView(llPermissao)

                        addView(layoutInflater.inflate(R.layout.line_separator, this, false))
                    }

                }
            }

        }

        // Filled after the loop, directly from validadeConsentimento, without adding anything to
        // it.
        requireView().findViewById<TextView>(R.id.tvPrazoConsentimento)
            .apply {
                text =
                    respostaValidacaoSms.dadosIntencaoCompartilhamento.validadeConsentimento
            }
    }


    /**
     * Only calls super. No view references are kept in fields, so there is nothing to release
     * here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }


}
