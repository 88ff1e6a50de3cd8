/*
 * Dagger subcomponent that performs member injection into an UnlockTutorialPresentationActivity
 * via AndroidInjector.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.UnlockTutorialPresentationActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindUnlockTutorialPresentationActivity$app_prodRelease$UnlockTutorialPresentationActivitySubcomponent extends AndroidInjector<UnlockTutorialPresentationActivity> {
    /**
     * Dagger calls create(activity) on this factory to build a subcomponent holding that activity
     * instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UnlockTutorialPresentationActivity> {
    }
}
