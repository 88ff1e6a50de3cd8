/*
 * Declares the Dagger Android subcomponent that injects a
 * NovoConsentimentoCompartilhamentoDadosFragment, with a nested Factory that creates the injector
 * for a given fragment instance when it is attached.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.NovoConsentimentoCompartilhamentoDadosFragment;

import dagger.android.AndroidInjector;

public interface  FragmentBuilderModule_BindNovoConsentimentoCompartilhamentoDadosFragment$app_prodRelease$NovoConsentimentoCompartilhamentoDadosFragmentSubcomponent extends AndroidInjector<NovoConsentimentoCompartilhamentoDadosFragment> {
    public interface Factory extends AndroidInjector.Factory<NovoConsentimentoCompartilhamentoDadosFragment> {}
}
