/*
 * Dagger subcomponent that performs member injection into an OpenBankingTermoActivity via
 * AndroidInjector.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.OpenBankingTermoActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindOpenBankingTermoActivity$app_prodRelease$OpenBankingTermoActivitySubcomponent extends AndroidInjector<OpenBankingTermoActivity> {
    /**
     * Dagger calls create(activity) on this factory to build a subcomponent holding that activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OpenBankingTermoActivity> {
    }
}
