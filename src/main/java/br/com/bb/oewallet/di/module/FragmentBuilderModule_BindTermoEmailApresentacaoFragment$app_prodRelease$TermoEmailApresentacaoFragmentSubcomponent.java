/*
 * Declares the Dagger Android subcomponent that injects a TermoEmailApresentacaoFragment, plus the
 * Factory that creates its injector for a given fragment.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.TermoEmailApresentacaoFragment;

import dagger.android.AndroidInjector;

public interface  FragmentBuilderModule_BindTermoEmailApresentacaoFragment$app_prodRelease$TermoEmailApresentacaoFragmentSubcomponent extends AndroidInjector<TermoEmailApresentacaoFragment> {
    public interface Factory extends AndroidInjector.Factory<TermoEmailApresentacaoFragment> {}
}
