/*
 * Dagger subcomponent that injects members into a CuponeiraActivity via AndroidInjector.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.CuponeiraActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindCuponeiraActivity$app_prodRelease$CuponeiraActivitySubcomponent extends AndroidInjector<CuponeiraActivity> {
    /**
     * Dagger calls create(activity) here to build a subcomponent holding that activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CuponeiraActivity> {
    }
}
