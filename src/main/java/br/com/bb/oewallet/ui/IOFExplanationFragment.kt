/*
 * Fragment that shows the IOF explanation layout with a greeting by user name. newInstance stores
 * the name in the arguments under "EXTRA_USERNAME", and onActivityCreated reads it back into the
 * greeting text.
 */
package br.com.bb.oewallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import br.com.bb.oewallet.R

class IOFExplanationFragment : Fragment() {

    // region lifecycle callbacks

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_iof_explanation, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        arguments?.let {
            // A fragment created without arguments keeps the greeting as inflated. A null username
            // reaches the format as null and shows as "null".
            requireView().findViewById<TextView>(R.id.tv_saudacao_iof).text = getString(R.string.saudacao_iof, it.getString("EXTRA_USERNAME"))
        }
    }

    // endregion

    companion object {

        /**
         * Use this factory so the name survives fragment recreation through the arguments Bundle.
         */
        fun newInstance(username: String?): IOFExplanationFragment =
            IOFExplanationFragment().apply {
                arguments = Bundle().apply {
                    putString("EXTRA_USERNAME", username)
                }
            }
    }


}
