/*
 * Declares the AndroidInjector for ContestationCommercialDisagreementFragment, with a nested
 * Factory that creates that injector for each fragment instance it is given.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.ContestationCommercialDisagreementFragment;

import dagger.android.AndroidInjector;

public interface FragmentBuilderModule_BindContestationCommercialDisagreementFragment$app_prodRelease$ContestationCommercialDisagreementFragmentSubcomponent extends AndroidInjector<ContestationCommercialDisagreementFragment> {
    interface Factory extends AndroidInjector.Factory<ContestationCommercialDisagreementFragment> {}
}
