/*
 * Dagger subcomponent whose inherited AndroidInjector injects the members of an
 * OpenBankingValidacaoSmsActivity.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.OpenBankingValidacaoSmsActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindOpenBankingValidacaoSmsActivity$app_prodRelease$OpenBankingValidacaoSmsActivitySubcomponent extends AndroidInjector<OpenBankingValidacaoSmsActivity> {
    /**
     * Dagger calls create(activity) on this factory to build a subcomponent holding that activity
     * instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OpenBankingValidacaoSmsActivity> {
    }
}
