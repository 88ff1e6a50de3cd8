/*
 * Dagger subcomponent that performs member injection into an OpenBankingActivity via
 * AndroidInjector.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.OpenBankingActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindOpenBankingActivity$app_prodRelease$OpenBankingActivitySubcomponent extends AndroidInjector<OpenBankingActivity> {
    /**
     * Dagger calls create(activity) on this factory to build a subcomponent holding that activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OpenBankingActivity> {
    }
}
