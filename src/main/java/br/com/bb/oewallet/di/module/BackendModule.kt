/*
 * Assembles the HTTP backend. A singleton Gson feeds the converter factory, and a coroutine call
 * adapter factory handles the call results. Both go with the OkHttpClient and an
 * environment-dependent base path into one singleton Backend.
 */
package br.com.bb.oewallet.di.module

import android.content.Context

import br.com.bb.android.connector.lib.environment.EnvironmentReader
import br.com.bb.android.reactnative.environment.EnvironmentGrafeno
import br.com.bb.oewallet.http.Backend
import br.com.bb.oewallet.http.GsonHelper
import br.com.bb.oewallet.http.exception.BackendExceptionHandler

import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

@Module
class BackendModule {

    companion object {

        /**
         * Not scoped, so each injection builds a new array, but the Gson inside it is the
         * singleton from provideGson.
         */
        @Provides
        @JvmStatic
        internal fun provideConverterFactories(gson: Gson): Array<Converter.Factory> {
            return arrayOf<Converter.Factory>(GsonConverterFactory.create(gson))
        }

        @Provides
        @JvmStatic
        internal fun provideCallAdapterFactories(): Array<CallAdapter.Factory> {
            return arrayOf<CallAdapter.Factory>(CoroutineCallAdapterFactory())
        }

        @Provides
        @Singleton
        @JvmStatic
        internal fun provideGson(): Gson {
            return GsonHelper.build()
        }

        @Provides
        @Singleton
        @JvmStatic
        internal fun provideBackendExceptionHandler(context: Context): BackendExceptionHandler {
            return BackendExceptionHandler(context)
        }

        @Provides
        @Singleton
        @JvmStatic
        internal fun provideBackend(client: OkHttpClient,
                                    converterFactories: Array<Converter.Factory>,
                                    callAdapterFactories: Array<CallAdapter.Factory>,
                                    context: Context): Backend {

            // The host enum read through the content resolver is matched to EnvironmentGrafeno by
            // constant name. A name with no matching constant makes valueOf throw
            // IllegalArgumentException, so both enums must share their constant names.
            val environment = EnvironmentGrafeno
                    .valueOf(EnvironmentReader.readBBHostEnum(context.contentResolver).name)
                    .toString()

            // The environment string is used as a plain prefix: for a string "X" the base path
            // becomes "Xcfe-mbp/".
            return Backend(client, converterFactories, callAdapterFactories, "${environment}cfe-mbp/")
        }
    }
}
