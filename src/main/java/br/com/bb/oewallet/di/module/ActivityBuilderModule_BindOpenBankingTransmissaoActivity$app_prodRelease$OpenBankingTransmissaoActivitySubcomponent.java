/*
 * Dagger subcomponent that performs member injection into an OpenBankingTransmissaoActivity via
 * AndroidInjector.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.OpenBankingTransmissaoActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindOpenBankingTransmissaoActivity$app_prodRelease$OpenBankingTransmissaoActivitySubcomponent extends AndroidInjector<OpenBankingTransmissaoActivity> {
    /**
     * Dagger calls create(activity) on this factory to build a subcomponent holding that activity
     * instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OpenBankingTransmissaoActivity> {
    }
}
