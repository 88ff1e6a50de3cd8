/*
 * Declares the AndroidInjector for ContestationBloquearFragment; the nested Factory builds that
 * injector for each given fragment instance.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.ContestationBloquearFragment;

import dagger.android.AndroidInjector;

public interface FragmentBuilderModule_BindContestationBloquearFragment$app_prodRelease$ContestationBloquearFragmentSubcomponent extends AndroidInjector<ContestationBloquearFragment> {
    interface Factory extends AndroidInjector.Factory<ContestationBloquearFragment> {}
}
