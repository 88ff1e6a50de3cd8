/*
 * Dagger subcomponent that performs member injection into a ReissueCardActivity via
 * AndroidInjector.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.ReissueCardActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindReissueCardActivity$app_prodRelease$ReissueCardActivitySubcomponent extends AndroidInjector<ReissueCardActivity> {
    /**
     * Dagger calls create(activity) on this factory to build a subcomponent holding that activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReissueCardActivity> {
    }
}
