/*
 * Last tutorial page, which inflates fragment_unlock_tutorial_3 and, each time it resumes, shows
 * the host's primary QR button and hides the secondary one. TutorialFragment does the opposite.
 * The host's pager resumes only the visible page, so the buttons follow the current page. The host
 * layout must contain both button ids.
 */
package br.com.bb.oewallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import br.com.bb.oewallet.R
import kotlinx.android.synthetic.main.activity_unlock_tutorial_presentation.*

class UnlockQrcodeFragment : Fragment() {

    companion object {
        fun newInstance(): UnlockQrcodeFragment {
            return UnlockQrcodeFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_unlock_tutorial_3, container, false)

    }

    override fun onResume() {
        super.onResume()

        // requireActivity throws if the fragment is detached, but onResume runs only while it is
        // attached.
        requireActivity().btn_primary_qrcode.visibility = View.VISIBLE
        requireActivity().btn_secondary_qrcode.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }



}
