/*
 * Declares the Dagger Android injector for an EditProvisionedTokensFragment, with a nested Factory
 * that creates one per fragment instance.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.EditProvisionedTokensFragment;

import dagger.android.AndroidInjector;

public interface FragmentBuilderModule_BindEditProvisionedTokensFragment$app_prodRelease$EditProvisionedTokensFragmentSubcomponent extends AndroidInjector<EditProvisionedTokensFragment> {
  interface Factory extends AndroidInjector.Factory<EditProvisionedTokensFragment> {}
}
