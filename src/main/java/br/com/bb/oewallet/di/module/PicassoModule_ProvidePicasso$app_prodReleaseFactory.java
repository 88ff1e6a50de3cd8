/*
 * Supplies Picasso to the dependency graph by passing a Context and an OkHttpClient to
 * PicassoModule. get() pulls both values from their providers on every call and keeps no result,
 * so any reuse depends on how the component wraps this factory.
 */
package br.com.bb.oewallet.di.module;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PicassoModule_ProvidePicasso$app_prodReleaseFactory implements Factory<Picasso> {
  private final Provider<Context> ctxProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public PicassoModule_ProvidePicasso$app_prodReleaseFactory(Provider<Context> ctxProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.ctxProvider = ctxProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Picasso get() {
    return providePicasso$app_prodRelease(ctxProvider.get(), okHttpClientProvider.get());
  }

  public static PicassoModule_ProvidePicasso$app_prodReleaseFactory create(
      Provider<Context> ctxProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new PicassoModule_ProvidePicasso$app_prodReleaseFactory(ctxProvider, okHttpClientProvider);
  }

  public static Picasso providePicasso$app_prodRelease(Context ctx, OkHttpClient okHttpClient) {
    // A null Picasso from the module fails here with a NullPointerException instead of reaching
    // the injection site.
    return Preconditions.checkNotNull(PicassoModule.providePicasso$app_prodRelease(ctx, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
