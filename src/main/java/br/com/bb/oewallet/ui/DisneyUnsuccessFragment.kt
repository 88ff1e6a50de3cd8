/*
 * Shows the unsuccessful-enrollment screen. newInstance puts an optional message into the
 * arguments, and onCreateView inflates the layout. onActivityCreated then fills in the
 * description, makes the link open a site and makes the back button close the host activity.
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

/**
 * Instances are created through newInstance (the framework restores them with their arguments), so
 * arguments are always a Bundle, even when it is empty.
 */
class DisneyUnsuccessFragment : Fragment() {

    /**
     * Read once, on first access. It is null when newInstance got null, because the key is then
     * never stored.
     */
    private val mensagem: String? by lazy {
        arguments?.getString(EXTRA_MENSAGEM_DISNEY)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_disney_unsuccess, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no message, the layout's own description text stays as it is.
        if (mensagem != null) {
            val tv: TextView = requireView().findViewById(R.id.tv_descricao_inscrito)
            tv.text = mensagem!!
        }
        requireView().findViewById<View>(R.id.fk_link).setOnClickListener {
            // The URI comes from the disney_site string resource. If no installed app can handle
            // ACTION_VIEW for it, startActivity throws ActivityNotFoundException.
            val viewIntent = Intent(Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.disney_site)))
            startActivity(viewIntent)
        }
        requireView().findViewById<AppCompatButton>(R.id.btn_voltar).setOnClickListener{
           // Ends the whole host activity, not just this fragment.
           requireActivity().finish()
        }
    }

    companion object {
        private const val EXTRA_MENSAGEM_DISNEY = "EXTRA_MENSAGEM_DISNEY"

        fun newInstance(mensagem: String?): DisneyUnsuccessFragment {
            val disneyUnsuccessFragment = DisneyUnsuccessFragment()
            val arguments = Bundle()
            // A null message leaves the key out of the Bundle rather than storing a null under it.
            mensagem?.let { arguments.putString(EXTRA_MENSAGEM_DISNEY, mensagem) }
            disneyUnsuccessFragment.arguments = arguments
            return disneyUnsuccessFragment
        }
    }
}
