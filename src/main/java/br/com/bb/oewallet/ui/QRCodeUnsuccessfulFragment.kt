/*
 * Shows a failure message with two buttons, each of which closes the host activity. Cancel reports
 * RESULT_CANCELED and try-again reports RESULT_OK, so the calling screen uses the result code to
 * decide whether to retry.
 */
package br.com.bb.oewallet.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment

import br.com.bb.oewallet.R

class QRCodeUnsuccessfulFragment : Fragment() {

    companion object {
        /**
         * The message is shown in tv_message. Both values are stored under keys that this fragment
         * reads back from its arguments.
         */
        fun newInstance(message: String, restart: Boolean) = QRCodeUnsuccessfulFragment().apply {
            arguments = Bundle().apply {
                putString("EXTRA_QRCODE_MESSAGE", message)
                putBoolean("EXTRA_QRCODE_RESTART", restart)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_qrcode_unsuccessful, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without arguments, no message is set and neither button gets a listener.
        arguments?.let {
            requireView().findViewById<TextView>(R.id.tv_message).text = it.getString("EXTRA_QRCODE_MESSAGE")

            requireView().findViewById<AppCompatButton>(R.id.btn_cancelar).setOnClickListener {
                // The intent carries no extras, so the caller sees only the result code.
                val intent = Intent()

                requireActivity().apply {
                    setResult(Activity.RESULT_CANCELED, intent)
                    finish()
                }
            }

            requireView().findViewById<AppCompatButton>(R.id.btn_tentar_novamente).setOnClickListener {
                val intent = Intent()

                requireActivity().apply {
                    // RESULT_OK tells the caller the user chose to try again.
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }
}
