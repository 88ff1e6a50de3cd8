/*
 * Declares the Dagger Android subcomponent that injects a TermoEmailOpcoesFragment, plus the
 * Factory that creates its injector for a fragment.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.TermoEmailOpcoesFragment;

import dagger.android.AndroidInjector;

public interface  FragmentBuilderModule_BindTermoEmailOpcoesFragment$app_prodRelease$TermoEmailOpcoesFragmentSubcomponent extends AndroidInjector<TermoEmailOpcoesFragment> {
    public interface Factory extends AndroidInjector.Factory<TermoEmailOpcoesFragment> {}
}
