/*
 * Dagger subcomponent that performs member injection on ProvisionedTokensActivity; its nested
 * Factory creates one for each activity instance it is given.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.ProvisionedTokensActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindProvisionedTokensActivity$app_prodRelease$ProvisionedTokensActivitySubcomponent extends 
        AndroidInjector<ProvisionedTokensActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProvisionedTokensActivity> {
    }
}
