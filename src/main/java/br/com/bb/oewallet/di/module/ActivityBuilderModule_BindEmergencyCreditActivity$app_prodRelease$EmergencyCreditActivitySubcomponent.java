/*
 * Dagger subcomponent that performs member injection into an EmergencyCreditActivity via
 * AndroidInjector.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.EmergencyCreditActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindEmergencyCreditActivity$app_prodRelease$EmergencyCreditActivitySubcomponent extends AndroidInjector<EmergencyCreditActivity> {
    /**
     * Dagger calls create(activity) on this factory to build a subcomponent holding that activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EmergencyCreditActivity> {
    }
}
