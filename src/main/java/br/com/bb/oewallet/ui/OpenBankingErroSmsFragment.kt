/*
 * Shows the error screen for a failed SMS validation. newInstance stores a RespostaValidacaoSms in
 * the arguments under "RESPOSTA_VALIDACAO", and onCreate reads it back. onViewCreated then puts
 * its mensagemRetorno into the description text and wires up the retry row. Tapping the row
 * removes this fragment through the parent fragment manager and then pops that manager's back
 * stack.
 */
package br.com.bb.oewallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import br.com.bb.oewallet.R
import br.com.bb.oewallet.http.response.RespostaValidacaoSms

import dagger.android.support.DaggerFragment

class OpenBankingErroSmsFragment : DaggerFragment() {

    /**
     * Stays null when the fragment has no arguments or was created with a null response, and then
     * the description text is set to null.
     */
    private var respostaValidacaoSms: RespostaValidacaoSms? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The key must match the one written in newInstance, or the response is lost.
            respostaValidacaoSms = it.getParcelable("RESPOSTA_VALIDACAO")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        return  inflater.inflate(R.layout.fragment_open_banking_erro_sms, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.tvErroSmsDesc).text = respostaValidacaoSms?.mensagemRetorno
        requireView().findViewById<LinearLayout>(R.id.btnSmsEnviarDeNovo).setOnClickListener {
            // The removal commit is scheduled to run later, while popBackStackImmediate pops the
            // parent's top back-stack entry right away.
            parentFragmentManager.beginTransaction().let { fragmentTransaction ->
                fragmentTransaction.remove(this@OpenBankingErroSmsFragment)
                fragmentTransaction.commit()

                parentFragmentManager.let { fragmentManager ->
                    fragmentManager.popBackStackImmediate()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * A null response is allowed, and the screen then shows no error description.
         */
        fun newInstance(respostaValidacaoSms: RespostaValidacaoSms?) : OpenBankingErroSmsFragment {
            val fragment = OpenBankingErroSmsFragment()
            val bundle = Bundle()
            bundle.putParcelable("RESPOSTA_VALIDACAO", respostaValidacaoSms)
            fragment.arguments = bundle
            return fragment
        }
    }
}
