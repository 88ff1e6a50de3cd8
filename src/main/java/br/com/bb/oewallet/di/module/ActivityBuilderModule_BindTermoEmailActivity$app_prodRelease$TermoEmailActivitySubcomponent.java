/*
 * Dagger subcomponent that performs member injection into a TermoEmailActivity via
 * AndroidInjector.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.TermoEmailActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindTermoEmailActivity$app_prodRelease$TermoEmailActivitySubcomponent extends AndroidInjector<TermoEmailActivity> {
    /**
     * Dagger calls create(activity) on this factory to build a subcomponent holding that activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TermoEmailActivity> {
    }
}
