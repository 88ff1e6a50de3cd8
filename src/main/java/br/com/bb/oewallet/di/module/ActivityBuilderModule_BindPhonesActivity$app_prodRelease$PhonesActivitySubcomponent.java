/*
 * Dagger subcomponent that injects members into a PhonesActivity via AndroidInjector.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.PhonesActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindPhonesActivity$app_prodRelease$PhonesActivitySubcomponent extends AndroidInjector<PhonesActivity> {
    /**
     * Dagger calls create(activity) here to build a subcomponent holding that activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PhonesActivity> {
    }
}
