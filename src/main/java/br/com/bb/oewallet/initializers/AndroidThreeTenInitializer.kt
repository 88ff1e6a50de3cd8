/*
 * Startup step that loads the ThreeTen backport's time-zone data using the Application.
 */
package br.com.bb.oewallet.initializers

import android.app.Application
import com.jakewharton.threetenabp.AndroidThreeTen

class AndroidThreeTenInitializer : AppInitializer {

    override fun init(application: Application) {
        AndroidThreeTen.init(application)
    }

}
