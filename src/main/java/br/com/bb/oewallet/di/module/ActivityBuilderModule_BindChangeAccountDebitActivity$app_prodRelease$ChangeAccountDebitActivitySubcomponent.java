/*
 * Dagger subcomponent that injects a ChangeAccountDebitActivity; its nested Factory builds one
 * from each activity instance given to it.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.ChangeAccountDebitActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindChangeAccountDebitActivity$app_prodRelease$ChangeAccountDebitActivitySubcomponent extends AndroidInjector<ChangeAccountDebitActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChangeAccountDebitActivity> {
    }
}
