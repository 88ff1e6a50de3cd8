/*
 * Declares the AndroidInjector for EmergencyCreditFragment; its nested Factory builds that
 * injector from a given fragment instance.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.EmergencyCreditFragment;

import dagger.android.AndroidInjector;

public interface FragmentBuilderModule_BindEmergencyCreditFragment$app_prodRelease$EmergencyCreditFragmentSubcomponent extends AndroidInjector<EmergencyCreditFragment> {
    interface Factory extends AndroidInjector.Factory<EmergencyCreditFragment> {}
}
