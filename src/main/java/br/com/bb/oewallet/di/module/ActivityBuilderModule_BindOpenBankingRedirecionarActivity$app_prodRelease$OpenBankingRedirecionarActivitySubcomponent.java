/*
 * Dagger subcomponent whose inherited AndroidInjector injects the members of an
 * OpenBankingRedirecionarActivity.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.OpenBankingRedirecionarActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindOpenBankingRedirecionarActivity$app_prodRelease$OpenBankingRedirecionarActivitySubcomponent extends AndroidInjector<OpenBankingRedirecionarActivity> {
    /**
     * Dagger calls create(activity) on this factory to build a subcomponent holding that activity
     * instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OpenBankingRedirecionarActivity> {
    }
}
