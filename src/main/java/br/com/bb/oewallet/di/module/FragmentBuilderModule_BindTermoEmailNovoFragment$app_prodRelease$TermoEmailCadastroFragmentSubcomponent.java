/*
 * Declares the Dagger Android subcomponent that injects a TermoEmailCadastroFragment, plus the
 * Factory that creates its injector for a fragment.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.TermoEmailCadastroFragment;

import dagger.android.AndroidInjector;

public interface  FragmentBuilderModule_BindTermoEmailNovoFragment$app_prodRelease$TermoEmailCadastroFragmentSubcomponent extends AndroidInjector<TermoEmailCadastroFragment> {
    public interface Factory extends AndroidInjector.Factory<TermoEmailCadastroFragment> {}
}
