/*
 * Dagger subcomponent whose inherited AndroidInjector injects the members of an
 * OpenBankingConfirmarCartaoActivity.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.OpenBankingConfirmarCartaoActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindOpenBankingConfirmarCartaoActivity$app_prodRelease$OpenBankingConfirmarCartaoActivitySubcomponent extends AndroidInjector<OpenBankingConfirmarCartaoActivity> {
    /**
     * Dagger calls create(activity) on this factory to build a subcomponent holding that activity
     * instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OpenBankingConfirmarCartaoActivity> {
    }
}
