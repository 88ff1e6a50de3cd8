/*
 * Application entry point that builds the Dagger graph and then runs the app's startup steps in a
 * fixed order from onCreate. DaggerApplication injects the initializers field during
 * super.onCreate, so prepareApplication has to run after that call. Adjust is started once, and a
 * single callback object registered on the application keeps it informed of activity pauses and
 * resumes.
 */
package br.com.bb.oewallet

import android.app.Activity
import android.app.Application
import android.os.Bundle

import br.com.bb.android.analytics.lib.managers.PiwikManager
import br.com.bb.android.analytics.lib.tracker.BBTracker
import br.com.bb.android.reactnative.bundle.BundleManager
import br.com.bb.android.reactnative.connector.ConnectorManager
import br.com.bb.android.reactnative.id.IdManager
import br.com.bb.android.reactnative.nativeutils.NativeScreenManager
import br.com.bb.android.reactnative.utils.BBTrackerMainDataProvider
import br.com.bb.oewallet.di.DaggerOurocardComponent
import br.com.bb.oewallet.initializers.AppInitializers

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig

import dagger.android.AndroidInjector
import dagger.android.DaggerApplication

import javax.inject.Inject

import org.matomo.sdk.Tracker

class OurocardApplication : DaggerApplication() {

    /**
     * Filled in by the component returned from applicationInjector. Reading it before
     * super.onCreate throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var initializers: AppInitializers

    /** The Matomo tracker the analytics extensions send through: PiwikManager's shared one. */
    val tracker: Tracker
        get() = PiwikManager.getInstance(this).piwikTracker

    override fun onCreate() {
        super.onCreate()
        prepareApplication()
    }

    /**
     * DaggerApplication calls this, not app code, to get the component that injects this
     * application.
     */
    override fun applicationInjector(): AndroidInjector<out OurocardApplication> {
        return DaggerOurocardComponent.factory().create(this)
    }

    /**
     * Runs every startup step one after another on the main thread. The injected initializers go
     * first, and BBTracker is configured last, after the id, connector and bundle managers.
     */
    private fun prepareApplication() {
        initializers.init(this)
        setupAdjust()
        NativeScreenManager().configureNativeScreen(this)
        IdManager.getInstance().handleId(this)
        ConnectorManager().configureConnectors(this.applicationContext)
        BundleManager().treatBundles(this)

        BBTracker.configure(applicationContext, BBTrackerMainDataProvider(applicationContext))
    }

    private fun setupAdjust() {
        // Builds the Adjust config with the token string exactly as written and the production
        // environment.
        val config = AdjustConfig(
            this,
            "YOUR_ADJUST_APP_TOKEN",
            AdjustConfig.ENVIRONMENT_PRODUCTION
        )

        Adjust.onCreate(config)
        // Adjust receives pause and resume only through these callbacks; without them it would not
        // see the app moving to and from the foreground.
        registerActivityLifecycleCallbacks(adjustLifecycleCallbackInstance)
    }

    companion object {
        /**
         * Kept in the companion, so a single instance serves the whole process.
         */
        private val adjustLifecycleCallbackInstance = AdjustLifecycleCallbacks()
    }

    /**
     * Forwards only pause and resume to Adjust and leaves the other lifecycle events empty.
     */
    private class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { }
        override fun onActivityDestroyed(activity: Activity) { }
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { }
        override fun onActivityStarted(activity: Activity) { }
        override fun onActivityStopped(activity: Activity) { }
    }
}
