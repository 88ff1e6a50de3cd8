/*
 * Installs the injected Picasso as the global singleton; Picasso throws if a singleton already
 * exists.
 */
package br.com.bb.oewallet.initializers

import android.app.Application
import com.squareup.picasso.Picasso

class PicassoInitializer(private val picasso: Picasso) : AppInitializer {

    override fun init(application: Application) {
        Picasso.setSingletonInstance(picasso)
    }

}
