/*
 * Writes three dependencies into a CardAccountFragment: a ViewModelFactory, a Picasso instance and
 * a FirebaseAnalytics instance. Each has its own static setter that touches only its field, so the
 * setters can be called in any order and each replaces any earlier value.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

public final class CardAccountFragment_MembersInjector {
  public static void injectFactory(CardAccountFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectPicasso(CardAccountFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectFirebaseAnalytics(CardAccountFragment instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
