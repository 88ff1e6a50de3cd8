/*
 * Supplies the coroutine dispatchers and the client SharedPreferences file, each created once per
 * singleton component.
 */
package br.com.bb.oewallet.di.module

import android.content.Context
import android.content.SharedPreferences

import br.com.bb.oewallet.AppDispatchers

import dagger.Module
import dagger.Provides

import java.util.concurrent.Executors

import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher

@Module
class AppModule {

    companion object {

        @Singleton
        @Provides
        @JvmStatic
        internal fun provideAppDispatchers(): AppDispatchers {
            // The middle dispatcher runs on a single thread, so tasks sent to it run one at a
            // time; @Singleton keeps this to one executor per component.
            return AppDispatchers(
                    Dispatchers.Main,
                    Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
                    Dispatchers.IO)
        }

        @Singleton
        @Provides
        @JvmStatic
        internal fun provideClientSharedPreferences(context: Context): SharedPreferences =
                context.getSharedPreferences("client-preferences", Context.MODE_PRIVATE)
    }
}
