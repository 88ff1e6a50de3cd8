/*
 * Dagger subcomponent whose inherited AndroidInjector injects the members of an
 * OpenBankingDetalharRecebidoConsentimentoActivity.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.OpenBankingDetalharRecebidoConsentimentoActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindOpenBankingDetalharRecebidoConsentimentoActivity$app_prodRelease$OpenBankingDetalharRecebidoConsentimentoActivitySubcomponent extends AndroidInjector<OpenBankingDetalharRecebidoConsentimentoActivity> {
    /**
     * The factory's create(activity) binds that activity instance into a new subcomponent, which
     * then injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OpenBankingDetalharRecebidoConsentimentoActivity> {
    }
}
