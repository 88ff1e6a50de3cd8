/*
 * Dagger subcomponent that performs member injection into a ContestationActivity via
 * AndroidInjector.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.ContestationActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindContestationActivity$app_prodRelease$ContestationActivitySubcomponent extends AndroidInjector<ContestationActivity> {
    /**
     * Dagger calls create(activity) on this factory to build a subcomponent holding that activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContestationActivity> {
    }
}
