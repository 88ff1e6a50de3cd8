/*
 * Declares the Dagger Android subcomponent that injects a NovoConsentimentoFinalidadeFragment,
 * with a nested Factory that creates the injector for a given fragment instance.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.NovoConsentimentoFinalidadeFragment;

import dagger.android.AndroidInjector;

public interface  FragmentBuilderModule_BindNovoConsentimentoFinalidadeFragment$app_prodRelease$NovoConsentimentoFinalidadeFragmentSubcomponent extends AndroidInjector<NovoConsentimentoFinalidadeFragment> {
    public interface Factory extends AndroidInjector.Factory<NovoConsentimentoFinalidadeFragment> {}
}
