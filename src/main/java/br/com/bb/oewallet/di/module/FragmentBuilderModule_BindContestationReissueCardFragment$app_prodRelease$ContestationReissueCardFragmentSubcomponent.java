/*
 * Declares the AndroidInjector for ContestationReissueCardFragment; the nested Factory creates
 * that injector for each given fragment instance.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.ContestationReissueCardFragment;

import dagger.android.AndroidInjector;

public interface FragmentBuilderModule_BindContestationReissueCardFragment$app_prodRelease$ContestationReissueCardFragmentSubcomponent extends AndroidInjector<ContestationReissueCardFragment> {
    interface Factory extends AndroidInjector.Factory<ContestationReissueCardFragment> {}
}
