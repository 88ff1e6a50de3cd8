/*
 * Dagger subcomponent that performs member injection into a TimelineOurocardEActivity via
 * AndroidInjector.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.TimelineOurocardEActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindTimelineOurocardEActivity$app_prodRelease$TimelineOurocardEActivitySubcomponent extends AndroidInjector<TimelineOurocardEActivity> {
    /**
     * Dagger calls create(activity) on this factory to build a subcomponent holding that activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TimelineOurocardEActivity> {
    }
}
