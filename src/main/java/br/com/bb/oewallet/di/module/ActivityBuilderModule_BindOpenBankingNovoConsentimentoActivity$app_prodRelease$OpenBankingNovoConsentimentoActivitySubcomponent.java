/*
 * Dagger subcomponent whose inherited AndroidInjector injects the members of an
 * OpenBankingNovoConsentimentoActivity.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.OpenBankingNovoConsentimentoActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindOpenBankingNovoConsentimentoActivity$app_prodRelease$OpenBankingNovoConsentimentoActivitySubcomponent extends AndroidInjector<OpenBankingNovoConsentimentoActivity> {
    /**
     * The factory's create(activity) binds that activity instance into a new subcomponent, which
     * then injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OpenBankingNovoConsentimentoActivity> {
    }
}
