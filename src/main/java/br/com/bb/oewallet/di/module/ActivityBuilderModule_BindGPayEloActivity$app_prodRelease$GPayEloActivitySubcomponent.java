/*
 * Dagger subcomponent that injects members into GPayEloActivity; its nested Factory builds one for
 * each activity instance passed in.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.GPayEloActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindGPayEloActivity$app_prodRelease$GPayEloActivitySubcomponent extends 
        AndroidInjector<GPayEloActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GPayEloActivity> {
    }
}
