/*
 * Declares the Dagger Android subcomponent that injects a SucessoFragment, plus the Factory that
 * creates its injector.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.SucessoFragment;

import dagger.android.AndroidInjector;

public interface  FragmentBuilderModule_BindSucessoFragment$app_prodRelease$SucessoFragmentSubcomponent extends AndroidInjector<SucessoFragment> {
    public interface Factory extends AndroidInjector.Factory<SucessoFragment> {}
}
