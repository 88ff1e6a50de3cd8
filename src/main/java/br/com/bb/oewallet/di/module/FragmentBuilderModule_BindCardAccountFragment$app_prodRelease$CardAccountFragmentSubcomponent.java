/*
 * Declares the AndroidInjector for CardAccountFragment, plus a nested Factory that builds it per
 * fragment instance.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.CardAccountFragment;

import dagger.android.AndroidInjector;

public interface FragmentBuilderModule_BindCardAccountFragment$app_prodRelease$CardAccountFragmentSubcomponent extends AndroidInjector<CardAccountFragment> {
    interface Factory extends AndroidInjector.Factory<CardAccountFragment> {}
}
