/*
 * Dagger subcomponent that injects members into HomeActivity; its nested Factory builds one for
 * each activity instance passed in.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.HomeActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindHomeActivity$app_prodRelease$HomeActivitySubcomponent extends 
        AndroidInjector<HomeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeActivity> {
    }
}
