/*
 * Dagger subcomponent whose inherited AndroidInjector injects the members of an
 * OpenBankingDetalharConsentimentoActivity.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.OpenBankingDetalharConsentimentoActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindOpenBankingDetalharConsentimentoActivity$app_prodRelease$OpenBankingDetalharConsentimentoActivitySubcomponent extends AndroidInjector<OpenBankingDetalharConsentimentoActivity> {
    /**
     * The factory's create(activity) binds that activity instance into a new subcomponent, which
     * then injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OpenBankingDetalharConsentimentoActivity> {
    }
}
