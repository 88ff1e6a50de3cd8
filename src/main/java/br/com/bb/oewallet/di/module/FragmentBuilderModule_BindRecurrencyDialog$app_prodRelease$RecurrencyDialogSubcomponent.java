/*
 * Declares the Dagger Android subcomponent that injects a RecurrencyDialog, plus the Factory that
 * creates its injector.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.RecurrencyDialog;

import dagger.android.AndroidInjector;

public interface  FragmentBuilderModule_BindRecurrencyDialog$app_prodRelease$RecurrencyDialogSubcomponent extends AndroidInjector<RecurrencyDialog> {
    public interface Factory extends AndroidInjector.Factory<RecurrencyDialog> {}
}
