/*
 * Declares the Dagger Android subcomponent that injects a NovoConsentimentoResumoFragment, plus
 * the Factory that creates its injector for a given fragment instance.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.NovoConsentimentoResumoFragment;

import dagger.android.AndroidInjector;

public interface  FragmentBuilderModule_BindNovoConsentimentoResumoFragment$app_prodRelease$NovoConsentimentoResumoFragmentSubcomponent extends AndroidInjector<NovoConsentimentoResumoFragment> {
    public interface Factory extends AndroidInjector.Factory<NovoConsentimentoResumoFragment> {}
}
