/*
 * Declares the AndroidInjector for ContestationCvvFragment; its nested Factory builds the injector
 * from a fragment instance.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.ContestationCvvFragment;

import dagger.android.AndroidInjector;

public interface FragmentBuilderModule_BindContestationCvvFragment$app_prodRelease$ContestationCvvFragmentSubcomponent extends AndroidInjector<ContestationCvvFragment> {
    interface Factory extends AndroidInjector.Factory<ContestationCvvFragment> {}
}
