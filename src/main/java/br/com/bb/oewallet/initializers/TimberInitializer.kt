/*
 * An AppInitializer whose init takes no action on the Application.
 */
package br.com.bb.oewallet.initializers

import android.app.Application

class TimberInitializer : AppInitializer {

    override fun init(application: Application) {
    }

}
