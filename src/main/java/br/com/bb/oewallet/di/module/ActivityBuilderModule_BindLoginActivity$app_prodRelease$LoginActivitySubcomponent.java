/*
 * Dagger subcomponent that injects members into LoginActivity; its nested Factory builds one for
 * each activity instance passed in.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.LoginActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindLoginActivity$app_prodRelease$LoginActivitySubcomponent extends 
        AndroidInjector<LoginActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginActivity> {
    }
}
