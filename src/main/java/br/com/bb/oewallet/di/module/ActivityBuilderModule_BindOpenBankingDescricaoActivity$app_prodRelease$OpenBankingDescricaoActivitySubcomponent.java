/*
 * Dagger subcomponent that performs member injection into an OpenBankingDescricaoActivity via
 * AndroidInjector.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.OpenBankingDescricaoActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindOpenBankingDescricaoActivity$app_prodRelease$OpenBankingDescricaoActivitySubcomponent extends AndroidInjector<OpenBankingDescricaoActivity> {
    /**
     * Dagger calls create(activity) on this factory to build a subcomponent holding that activity
     * instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OpenBankingDescricaoActivity> {
    }
}
