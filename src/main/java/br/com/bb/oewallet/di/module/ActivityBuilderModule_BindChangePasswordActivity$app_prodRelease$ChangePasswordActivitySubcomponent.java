/*
 * Dagger subcomponent that injects a ChangePasswordActivity; its nested Factory builds one from
 * each activity instance given to it.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.ChangePasswordActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindChangePasswordActivity$app_prodRelease$ChangePasswordActivitySubcomponent extends AndroidInjector<ChangePasswordActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChangePasswordActivity> {
    }
}
