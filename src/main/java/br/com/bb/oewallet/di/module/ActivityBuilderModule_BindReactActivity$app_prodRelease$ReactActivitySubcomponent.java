/*
 * Dagger subcomponent that injects members into ReactActivity; its nested Factory builds one for
 * each activity instance passed in.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.ReactActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindReactActivity$app_prodRelease$ReactActivitySubcomponent extends 
        AndroidInjector<ReactActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReactActivity> {
    }
}
