/*
 * Declares the injector for ListProvisionedTokensFragment; its nested Factory builds an
 * AndroidInjector bound to the given fragment instance.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.ListProvisionedTokensFragment;

import dagger.android.AndroidInjector;

public interface FragmentBuilderModule_BindListProvisionedTokensFragment$app_prodRelease$ListProvisionedTokensFragmentSubcomponent extends AndroidInjector<ListProvisionedTokensFragment> {
  interface Factory extends AndroidInjector.Factory<ListProvisionedTokensFragment> {}
}
