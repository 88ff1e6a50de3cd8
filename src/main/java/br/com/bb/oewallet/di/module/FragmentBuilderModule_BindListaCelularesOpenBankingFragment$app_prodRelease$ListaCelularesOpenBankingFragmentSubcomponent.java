/*
 * Declares the Dagger Android subcomponent that injects a ListaCelularesOpenBankingFragment, plus
 * the Factory that creates its injector for a given fragment instance.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.ListaCelularesOpenBankingFragment;

import dagger.android.AndroidInjector;

public interface  FragmentBuilderModule_BindListaCelularesOpenBankingFragment$app_prodRelease$ListaCelularesOpenBankingFragmentSubcomponent extends AndroidInjector<ListaCelularesOpenBankingFragment> {
    public interface Factory extends AndroidInjector.Factory<ListaCelularesOpenBankingFragment> {}
}
