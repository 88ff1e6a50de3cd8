/*
 * Dagger subcomponent that performs member injection into a LancamentoCotacaoDolarActivity via
 * AndroidInjector.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.LancamentoCotacaoDolarActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindLancamentoCotacaoDolarActivity$app_prodRelease$LancamentoCotacaoDolarActivitySubcomponent extends AndroidInjector<LancamentoCotacaoDolarActivity> {
    /**
     * Dagger calls create(activity) on this factory to build a subcomponent holding that activity
     * instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LancamentoCotacaoDolarActivity> {
    }
}
