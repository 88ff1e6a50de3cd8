/*
 * Contract for one startup step, which is given the Application object.
 */
package br.com.bb.oewallet.initializers

import android.app.Application

interface AppInitializer {

    fun init(application: Application)

}
