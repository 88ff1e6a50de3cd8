/*
 * Declares the AndroidInjector for ContestationFragment, with a nested Factory that builds one per
 * fragment instance.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.ContestationFragment;

import dagger.android.AndroidInjector;

public interface FragmentBuilderModule_BindContestationFragment$app_prodRelease$ContestationFragmentSubcomponent extends AndroidInjector<ContestationFragment> {
    interface Factory extends AndroidInjector.Factory<ContestationFragment> {}
}
