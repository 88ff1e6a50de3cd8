/*
 * Declares the Dagger Android subcomponent that injects a NovoConsentimentoTempoFragment, plus the
 * Factory that creates its injector for a given fragment.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.NovoConsentimentoTempoFragment;

import dagger.android.AndroidInjector;

public interface  FragmentBuilderModule_BindNovoConsentimentoTempoFragment$app_prodRelease$NovoConsentimentoTempoFragmentSubcomponent extends AndroidInjector<NovoConsentimentoTempoFragment> {
    public interface Factory extends AndroidInjector.Factory<NovoConsentimentoTempoFragment> {}
}
