/*
 * Entry screen that first brings Google Play services' security provider up to date and only then
 * opens LoginActivity. The install runs asynchronously and reports back to this activity as its
 * listener. For a failure the user can resolve, Play services shows a dialog with request code 1.
 * Returning from it sets a flag, and onPostResume starts the install again. Any other failure just
 * finishes the activity.
 */
package br.com.bb.oewallet.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.security.ProviderInstaller

class SplashActivity : AppCompatActivity(), ProviderInstaller.ProviderInstallListener {
    private var retryProviderInstall = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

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
                showErrorDialogFragment(this@SplashActivity, errorCode, 1) {
                    onProviderInstallerNotAvailable()
                }
            }
            else {
                onProviderInstallerNotAvailable()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            retryProviderInstall = true
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        if (retryProviderInstall) {
            // The flag is cleared before retrying, so each return from the dialog triggers one new
            // attempt.
            retryProviderInstall = false
            ProviderInstaller.installIfNeededAsync(this, this)
        }
    }

    /**
     * Finishes without opening the login screen.
     */
    private fun onProviderInstallerNotAvailable() {
        finish()
    }
}
