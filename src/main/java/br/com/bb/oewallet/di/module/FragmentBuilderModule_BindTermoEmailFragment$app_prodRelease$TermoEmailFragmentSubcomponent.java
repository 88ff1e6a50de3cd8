/*
 * Declares the Dagger Android subcomponent that injects a TermoEmailFragment, plus the Factory
 * that creates its injector for a fragment.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.TermoEmailFragment;

import dagger.android.AndroidInjector;

public interface  FragmentBuilderModule_BindTermoEmailFragment$app_prodRelease$TermoEmailFragmentSubcomponent extends AndroidInjector<TermoEmailFragment> {
    public interface Factory extends AndroidInjector.Factory<TermoEmailFragment> {}
}
