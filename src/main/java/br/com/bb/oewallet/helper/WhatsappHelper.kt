/*
 * Opens WhatsApp with ACTION_VIEW intents on whatsapp: URIs. When no installed app handles the
 * intent, the code catches ActivityNotFoundException and shows a dialog that offers to open the
 * Google Play listing instead. openWhatsappOurocard goes through openWhatsapp and then
 * openUrlIntent, while openWhatsappPay starts the intent built by getUrlWhatsappPay. On failure,
 * both paths end in openMessageNoWhatsapp.
 */
package br.com.bb.oewallet.helper

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AlertDialog

import br.com.bb.oewallet.R

object WhatsappHelper {

    fun openWhatsappOurocard(context: Context) =
        openWhatsapp(context, "whatsapp://send?phone=551100000000&text=%23ourocard")

    private fun openWhatsapp(context: Context, whatsappIntent: String) {
        try {
            openUrlIntent(context, whatsappIntent)
        } catch (activityNotFoundException: ActivityNotFoundException) {
            openMessageNoWhatsapp(context)
        }
    }

    fun openWhatsappPay(context: Context){
      try{
          context.startActivity(getUrlWhatsappPay())
        }catch (activityNotFoundException: ActivityNotFoundException) {
            openMessageNoWhatsapp(context)
        }
    }

    fun openMessageNoWhatsapp(context: Context) {
        AlertDialog.Builder(context, R.style.AlertDialog).apply {
            setTitle(R.string.aviso)
            setMessage(R.string.whatsapp_nao_encontrado)
            setPositiveButton(R.string.ir_para_o_googleplay) { _, _ ->
                openUrlIntent(
                   context,
                    "https://play.google.com/store/apps/details?id=com.whatsapp&hl=pt_BR&gl=US"
                )
            }
            // A null listener still closes the dialog, because AlertDialog buttons dismiss it by
            // default.
            setNegativeButton(R.string.fechar, null)
        }.show()
    }

    /**
     * Throws ActivityNotFoundException to the caller when nothing handles the URI. openWhatsapp
     * relies on that exception to fall back to the dialog.
     */
    internal fun openUrlIntent(context: Context, url: String) {
        val webIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }

        context.startActivity(webIntent)
    }
    fun getUrlWhatsappPay(): Intent {
        val webIntent = Intent(Intent.ACTION_VIEW).apply {
            putExtra("type_intent", "whatsapp")
            data = Uri.parse("whatsapp://pay/virality/VIRALITY_ID_PLACEHOLDER")
        }

        return webIntent
    }
}
