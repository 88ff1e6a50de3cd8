/*
 * Dagger subcomponent that injects members into SuccessTutorialActivity; its nested Factory
 * creates one for each activity instance it is given.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.SuccessTutorialActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindSuccessTutorialActivity$app_prodRelease$SuccessTutorialActivitySubcomponent extends 
        AndroidInjector<SuccessTutorialActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SuccessTutorialActivity> {
    }
}
