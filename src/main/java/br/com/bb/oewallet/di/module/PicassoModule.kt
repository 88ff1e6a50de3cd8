/*
 * Builds one Picasso instance that downloads through the shared OkHttpClient, so image requests
 * get the same interceptors, timeouts and TLS socket setup as backend calls; debug source
 * indicators stay off.
 */
package br.com.bb.oewallet.di.module

import android.content.Context

import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient

@Module
class PicassoModule {

    companion object {

        @Provides
        @Singleton
        @JvmStatic
        internal fun providePicasso(ctx: Context, okHttpClient: OkHttpClient): Picasso =
            Picasso.Builder(ctx)
                    .indicatorsEnabled(false)
                    .downloader(OkHttp3Downloader(okHttpClient))
                    .build()
    }
}
