/*
 * Declares the AndroidInjector for LoginByAccountFragment, with a nested Factory that builds one
 * per fragment instance.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.LoginByAccountFragment;

import dagger.android.AndroidInjector;

public interface FragmentBuilderModule_BindAccountLoginFragment$app_prodRelease$LoginByAccountFragmentSubcomponent extends AndroidInjector<LoginByAccountFragment> {
    interface Factory extends AndroidInjector.Factory<LoginByAccountFragment> {}
}
