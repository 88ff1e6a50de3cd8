/*
 * Startup step that turns on AppCompat's loading of vector drawables from resources.
 */
package br.com.bb.oewallet.initializers

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import timber.log.Timber

class SupportVectorDrawablesInitializer : AppInitializer {

    override fun init(application: Application) {
        try {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        } catch (error: Exception) {
            Timber.e(error, "Failed to enable backward compatibility for vector drawables")
        }

    }

}
