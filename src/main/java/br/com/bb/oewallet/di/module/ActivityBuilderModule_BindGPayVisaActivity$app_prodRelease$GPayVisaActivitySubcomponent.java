/*
 * Dagger subcomponent that performs member injection on GPayVisaActivity; its nested Factory
 * creates one per activity instance it receives.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.GPayVisaActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindGPayVisaActivity$app_prodRelease$GPayVisaActivitySubcomponent extends 
        AndroidInjector<GPayVisaActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GPayVisaActivity> {
    }
}
