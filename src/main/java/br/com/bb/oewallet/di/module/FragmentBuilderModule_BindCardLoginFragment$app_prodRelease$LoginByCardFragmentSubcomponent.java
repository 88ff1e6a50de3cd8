/*
 * Declares the AndroidInjector for LoginByCardFragment, with a nested Factory that creates one per
 * fragment instance.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.LoginByCardFragment;

import dagger.android.AndroidInjector;

public interface FragmentBuilderModule_BindCardLoginFragment$app_prodRelease$LoginByCardFragmentSubcomponent extends AndroidInjector<LoginByCardFragment> {
    interface Factory extends AndroidInjector.Factory<LoginByCardFragment> {}
}
