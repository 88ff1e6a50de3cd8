/*
 * Dagger subcomponent whose inherited AndroidInjector injects the members of an
 * OpenBankingRecepcaoFinalizadaActivity.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.OpenBankingRecepcaoFinalizadaActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindOpenBankingRecepcaoFinalizadaActivity$app_prodRelease$OpenBankingRecepcaoFinalizadaActivitySubcomponent extends AndroidInjector<OpenBankingRecepcaoFinalizadaActivity> {
    /**
     * The factory's create(activity) binds that activity instance into a new subcomponent, which
     * then injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OpenBankingRecepcaoFinalizadaActivity> {
    }
}
