/*
 * Dagger subcomponent that performs member injection into a TaxaCambioActivity via
 * AndroidInjector.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.TaxaCambioActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindTaxaCambioActivity$app_prodRelease$TaxaCambioActivitySubcomponent extends AndroidInjector<TaxaCambioActivity> {
    /**
     * Dagger calls create(activity) on this factory to build a subcomponent holding that activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TaxaCambioActivity> {
    }
}
