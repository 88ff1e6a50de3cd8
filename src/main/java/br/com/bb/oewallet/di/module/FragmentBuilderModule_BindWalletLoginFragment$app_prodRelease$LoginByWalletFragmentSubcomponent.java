/*
 * Declares the Dagger Android subcomponent that injects a LoginByWalletFragment, plus the Factory
 * that creates its injector for a fragment.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.LoginByWalletFragment;

import dagger.android.AndroidInjector;

public interface  FragmentBuilderModule_BindWalletLoginFragment$app_prodRelease$LoginByWalletFragmentSubcomponent extends AndroidInjector<LoginByWalletFragment> {
    public interface Factory extends AndroidInjector.Factory<LoginByWalletFragment> {}
}
