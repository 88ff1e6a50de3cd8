/*
 * Declares the Dagger Android subcomponent that injects a
 * NovoConsentimentoListaInstituicoesFragment, with a nested Factory that creates the injector for
 * a given fragment instance.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.NovoConsentimentoListaInstituicoesFragment;

import dagger.android.AndroidInjector;

public interface  FragmentBuilderModule_BindNovoConsentimentoListaInstituicoesFragment$app_prodRelease$NovoConsentimentoListaInstituicoesFragmentSubcomponent extends AndroidInjector<NovoConsentimentoListaInstituicoesFragment> {
    public interface Factory extends AndroidInjector.Factory<NovoConsentimentoListaInstituicoesFragment> {}
}
