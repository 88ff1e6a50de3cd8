/*
 * Shows a one-button alert whose icon, title, message and button label come from the fragment's
 * arguments. newInstance packs the four values into a Bundle, onCreate copies them into fields and
 * substitutes defaults for missing ones, and onCreateDialog inflates the custom layout and fills
 * its views. The fields are only assigned when arguments exist, so the dialog should be created
 * through newInstance.
 */
package br.com.bb.oewallet.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import br.com.bb.oewallet.R
import android.view.LayoutInflater
import kotlin.properties.Delegates

class MessageDialog : DialogFragment() {

    private lateinit var title: String
    private lateinit var message: String
    private lateinit var buttonText: String
    private var iconRes by Delegates.notNull<Int>()

    companion object {
        // Because buttonText has a default but iconRes after it does not, keeping "OK" requires
        // naming the icon, e.g. newInstance("T", "M", iconRes = R.drawable.x).
        fun newInstance(title: String, message: String, buttonText: String = "OK", iconRes: Int): MessageDialog {
            val dialog = MessageDialog()
            val bundle = Bundle()
            bundle.putString("EXTRA_TITLE", title)
            bundle.putString("EXTRA_MESSAGE", message)
            bundle.putString("EXTRA_BUTTON_TEXT", buttonText)
            bundle.putInt("EXTRA_ICON_RES", iconRes)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { bundle ->
            title = bundle.getString("EXTRA_TITLE") ?: "Definir t\u00edtulo"
            message = bundle.getString("EXTRA_MESSAGE") ?: "Definir mensagem"
            buttonText = bundle.getString("EXTRA_BUTTON_TEXT") ?: "OK"
            // The fallback icon only applies when the key is absent, which never happens for
            // bundles built by newInstance.
            iconRes = bundle.getInt("EXTRA_ICON_RES", R.drawable.ic_check_circle_green_24dp)
        }
    }

    /**
     * Inflating with a null parent is needed here because the AlertDialog supplies the container
     * later through setView.
     */
    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialog)
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_message, null)

        view.findViewById<ImageView>(R.id.imageview_icon).setImageResource(iconRes)

        val tituloView: TextView = view.findViewById(R.id.tv_titulo)
        tituloView.text = title

        val mensagemView: TextView = view.findViewById(R.id.tv_mensagem)
        mensagemView.text = message

        val buttonView: TextView = view.findViewById(R.id.button_ok)
        buttonView.text = buttonText
        buttonView.setOnClickListener {
            // Reports request code 1 with no data Intent; when no target fragment is set, nothing
            // is reported and the dialog still closes.
            targetFragment?.onActivityResult(1, Activity.RESULT_OK, null)
            dismiss()
        }

        builder.setView(view)

        return builder.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
