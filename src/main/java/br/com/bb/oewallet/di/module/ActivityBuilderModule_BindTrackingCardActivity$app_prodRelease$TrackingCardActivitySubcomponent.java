/*
 * Dagger subcomponent that performs member injection into a TrackingCardActivity via
 * AndroidInjector.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.TrackingCardActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindTrackingCardActivity$app_prodRelease$TrackingCardActivitySubcomponent extends AndroidInjector<TrackingCardActivity> {
    /**
     * Dagger calls create(activity) on this factory to build a subcomponent holding that activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TrackingCardActivity> {
    }
}
