/*
 * Dagger subcomponent that injects members into PushProvisioningActivity; its nested Factory
 * creates one for each activity instance it is given.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.PushProvisioningActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindPushProvisioningActivity$app_prodRelease$PushProvisioningActivitySubcomponent extends 
        AndroidInjector<PushProvisioningActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PushProvisioningActivity> {
    }
}
