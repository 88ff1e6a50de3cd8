/*
 * Dagger subcomponent that performs member injection into a TicketDetailedActivity via
 * AndroidInjector.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.TicketDetailedActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindTicketDetailedActivity$app_prodRelease$TicketDetailedActivitySubcomponent extends AndroidInjector<TicketDetailedActivity> {
    /**
     * Dagger calls create(activity) on this factory to build a subcomponent holding that activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TicketDetailedActivity> {
    }
}
