/*
 * Dagger module that gives the graph a FirebaseAnalytics instance built from the injected Context.
 */
package br.com.bb.oewallet.di.module

import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object AnalyticsModule {

    @Provides
    @Singleton
    @JvmStatic
    internal fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context)
}
