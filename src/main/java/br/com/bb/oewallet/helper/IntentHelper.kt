package br.com.bb.oewallet.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS

import br.com.bb.oewallet.entity.LoginData
import br.com.bb.oewallet.ui.HomeActivity
import br.com.bb.oewallet.ui.UnlockTutorialPresentationActivity

object IntentHelper {

    fun tutorialActivity(context: Context?, apelido: String): Intent {
        return Intent(context, UnlockTutorialPresentationActivity::class.java).apply {
            // The receiving activity must read this exact key.
            putExtra("EXTRA_NICK", apelido)
        }
    }

    fun homeActivity(context: Context, login: LoginData): Intent {
        return Intent(context, HomeActivity::class.java).apply {
            // This putExtra overload needs LoginData to be Parcelable or Serializable.
            putExtra("EXTRA_LOGIN_RESPONSE", login)
        }
    }

    fun appSettings(context: Context): Intent {
        return Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // Builds package:<this app's package>, so Settings opens this app's own details
            // screen.
            val uri = Uri.fromParts("package", context.packageName, null)
            data = uri
        }
    }
}
