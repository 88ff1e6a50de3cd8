package br.com.bb.oewallet.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.security.ProviderInstaller

class SplashActivity : AppCompatActivity(), ProviderInstaller.ProviderInstallListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Login opens only after the security provider is installed; any failure closes the splash
        // instead.
        ProviderInstaller.installIfNeededAsync(this, this)
    }

    override fun onProviderInstalled() {
        var intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)

        finish()
    }

    override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
        GoogleApiAvailability.getInstance().apply {
            if(isUserResolvableError(errorCode)) {
                // Request code 1. Cancelling the error dialog finishes the activity.
                showErrorDialogFragment(this@SplashActivity, errorCode, 1) {
                    onProviderInstallerNotAvailable()
                }
            }
            else {
                // For errors the user cannot resolve, the app closes without reaching login.
                onProviderInstallerNotAvailable()
            }
        }
    }

    private fun onProviderInstallerNotAvailable() {
        finish()
    }
}
