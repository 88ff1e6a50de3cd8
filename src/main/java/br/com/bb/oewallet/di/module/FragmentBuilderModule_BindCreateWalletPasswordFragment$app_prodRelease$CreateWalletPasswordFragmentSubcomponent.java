/*
 * Declares the AndroidInjector for CreateWalletPasswordFragment, with a nested Factory that
 * creates the injector for a given fragment instance.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.CreateWalletPasswordFragment;

import dagger.android.AndroidInjector;

public interface FragmentBuilderModule_BindCreateWalletPasswordFragment$app_prodRelease$CreateWalletPasswordFragmentSubcomponent extends AndroidInjector<CreateWalletPasswordFragment> {
    interface Factory extends AndroidInjector.Factory<CreateWalletPasswordFragment> {}
}
