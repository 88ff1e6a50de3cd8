/*
 * Builds the app-wide Dagger object graph. The component pulls in every listed module, shares
 * their @Singleton bindings for its own lifetime and injects OurocardApplication. Create it
 * through the factory, whose Context becomes a binding that any module may request.
 */
package br.com.bb.oewallet.di

import android.content.Context

import br.com.bb.oewallet.OurocardApplication
import br.com.bb.oewallet.di.module.*

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

@Singleton
@Component(
        modules = [
            AppModule::class
            , AndroidSupportInjectionModule::class
            , ActivityBuilderModule::class
            , PersistenceModule::class
            , NetworkModule::class
            , PicassoModule::class
            , BackendModule::class
            , BackendServicesModule::class
            , AnalyticsModule::class
            , SslModule::class
            , CertificateModule::class
        ]
)
interface OurocardComponent : AndroidInjector<OurocardApplication> {

    /**
     * The Context passed to create is bound as an instance, so no module has to provide it.
     */
    @Component.Factory
    interface Factory {
        fun create(@BindsInstance context: Context): OurocardComponent
    }
}
