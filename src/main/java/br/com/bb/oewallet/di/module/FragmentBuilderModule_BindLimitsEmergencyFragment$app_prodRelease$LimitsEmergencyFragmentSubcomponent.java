/*
 * Declares the Dagger Android subcomponent that injects a LimitsEmergencyFragment, plus the
 * Factory that creates its injector for a given fragment.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.LimitsEmergencyFragment;

import dagger.android.AndroidInjector;

public interface  FragmentBuilderModule_BindLimitsEmergencyFragment$app_prodRelease$LimitsEmergencyFragmentSubcomponent extends AndroidInjector<LimitsEmergencyFragment> {
    public interface Factory extends AndroidInjector.Factory<LimitsEmergencyFragment> {}
}
