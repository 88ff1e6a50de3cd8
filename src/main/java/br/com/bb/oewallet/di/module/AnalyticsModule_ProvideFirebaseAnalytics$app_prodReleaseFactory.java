/*
 * Dagger factory that supplies FirebaseAnalytics. Each get() takes a Context from its provider and
 * calls AnalyticsModule's provide method, and this class caches nothing between calls.
 */
package br.com.bb.oewallet.di.module;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsModule_ProvideFirebaseAnalytics$app_prodReleaseFactory implements Factory<FirebaseAnalytics> {
  private final Provider<Context> contextProvider;

  public AnalyticsModule_ProvideFirebaseAnalytics$app_prodReleaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics$app_prodRelease(contextProvider.get());
  }

  public static AnalyticsModule_ProvideFirebaseAnalytics$app_prodReleaseFactory create(
      Provider<Context> contextProvider) {
    return new AnalyticsModule_ProvideFirebaseAnalytics$app_prodReleaseFactory(contextProvider);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics$app_prodRelease(Context context) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so callers never receive null.
    return Preconditions.checkNotNull(AnalyticsModule.provideFirebaseAnalytics$app_prodRelease(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
