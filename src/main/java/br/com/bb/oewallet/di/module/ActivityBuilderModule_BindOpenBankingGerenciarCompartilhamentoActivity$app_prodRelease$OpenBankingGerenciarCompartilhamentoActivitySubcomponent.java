/*
 * Dagger subcomponent whose inherited AndroidInjector injects the members of an
 * OpenBankingGerenciarCompartilhamentoActivity.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.OpenBankingGerenciarCompartilhamentoActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindOpenBankingGerenciarCompartilhamentoActivity$app_prodRelease$OpenBankingGerenciarCompartilhamentoActivitySubcomponent extends AndroidInjector<OpenBankingGerenciarCompartilhamentoActivity> {
    /**
     * The factory's create(activity) binds that activity instance into a new subcomponent, which
     * then injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OpenBankingGerenciarCompartilhamentoActivity> {
    }
}
