/*
 * Dagger subcomponent whose inherited AndroidInjector injects the members of an
 * OpenBankingTransmissaoCartaoActivity.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.OpenBankingTransmissaoCartaoActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindOpenBankingTransmissaoCartaoActivity$app_prodRelease$OpenBankingTransmissaoCartaoActivitySubcomponent extends AndroidInjector<OpenBankingTransmissaoCartaoActivity> {
    /**
     * The factory's create(activity) binds that activity instance into a new subcomponent, which
     * then injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OpenBankingTransmissaoCartaoActivity> {
    }
}
