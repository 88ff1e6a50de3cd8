/*
 * Declares the Dagger Android subcomponent that injects an OurocardEDialog, plus the Factory that
 * creates its injector.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.OurocardEDialog;

import dagger.android.AndroidInjector;

public interface  FragmentBuilderModule_BindOurocardEDialog$app_prodRelease$OurocardEDialogSubcomponent extends AndroidInjector<OurocardEDialog> {
    public interface Factory extends AndroidInjector.Factory<OurocardEDialog> {}
}
