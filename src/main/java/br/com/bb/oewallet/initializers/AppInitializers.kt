/*
 * Runs each initializer in the supplied Set's iteration order, so that set decides the ordering.
 */
package br.com.bb.oewallet.initializers

import android.app.Application

class AppInitializers(
        private val initializers: Set<AppInitializer>
) {

    fun init(application: Application) {
        initializers.forEach { it.init(application) }
    }

}
