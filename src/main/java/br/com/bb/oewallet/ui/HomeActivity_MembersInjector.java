/*
 * Two independent setters assign a FirebaseAnalytics and a ViewModelFactory to the activity's
 * fields. Neither depends on the other, so they can be called in either order.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class HomeActivity_MembersInjector {
  public static void injectFirebaseAnalytics(HomeActivity instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  public static void injectFactory(HomeActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
