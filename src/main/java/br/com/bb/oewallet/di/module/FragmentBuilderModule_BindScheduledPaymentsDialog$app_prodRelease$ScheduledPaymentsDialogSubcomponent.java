/*
 * Declares the Dagger Android subcomponent that injects a ScheduledPaymentsDialog, plus the
 * Factory that creates its injector for a dialog.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.ScheduledPaymentsDialog;

import dagger.android.AndroidInjector;

public interface  FragmentBuilderModule_BindScheduledPaymentsDialog$app_prodRelease$ScheduledPaymentsDialogSubcomponent extends AndroidInjector<ScheduledPaymentsDialog> {
    public interface Factory extends AndroidInjector.Factory<ScheduledPaymentsDialog> {}
}
