/*
 * Dagger subcomponent that injects members into a LimitsActivity via AndroidInjector.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.LimitsActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindLimitsActivity$app_prodRelease$LimitsActivitySubcomponent extends AndroidInjector<LimitsActivity> {
    /**
     * Dagger calls create(activity) here to build a subcomponent holding that activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LimitsActivity> {
    }
}
