/*
 * Shows the confirmation screen after a successful subscription, using the user name and the
 * subscription status passed in by newInstance. Both values are read lazily from the arguments
 * bundle when the view is built. The greeting always shows, the description is replaced only for
 * status N, one link opens an external site and the back button closes the host activity.
 */
package br.com.bb.oewallet.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment

import br.com.bb.oewallet.R
import br.com.bb.oewallet.http.response.StatusIncricao

class DisneySuccessFragment : Fragment() {

    /**
     * Both values are null if the fragment was created without the arguments that newInstance
     * sets.
     */
    private val username by lazy { arguments?.getString("EXTRA_USERNAME") }
    private val statusIncricao by lazy { arguments?.getString("EXTRA_STATUS_INSCRICAO") }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_disney_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.tv_parabens).text =  getString(R.string.parabens_usuario, username)

        statusIncricao?.let {
            // The status is stored as the enum's name, so it is compared as a string here; any
            // other status keeps the layout's default description.
            if (it == StatusIncricao.N.name) {
                requireView().findViewById<TextView>(R.id.tv_descricao_parabens).text =  getString(R.string.voce_esta_inscrito_na_promocao)
            }
        }

        requireView().findViewById<View>(R.id.fk_link).setOnClickListener(object: View.OnClickListener {
            override fun onClick(clicked: View?) {
                // The disney_site string resource is opened with ACTION_VIEW in whichever app
                // handles it.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.disney_site)))
                startActivity(intent)
            }
        })

        requireView().findViewById<AppCompatButton>(R.id.btn_voltar).setOnClickListener {
            requireActivity().finish()
        }
    }

    companion object {
        /**
         * The keys written here must match the ones read by the lazy fields above, or both values
         * come back null.
         */
        fun newInstance(username: String, statusInscricao: StatusIncricao): DisneySuccessFragment {
            val fragment = DisneySuccessFragment()
            val args = Bundle()
            args.putString("EXTRA_USERNAME", username)
            args.putString("EXTRA_STATUS_INSCRICAO", statusInscricao.name)
            fragment.arguments = args
            return fragment
        }
    }
}
