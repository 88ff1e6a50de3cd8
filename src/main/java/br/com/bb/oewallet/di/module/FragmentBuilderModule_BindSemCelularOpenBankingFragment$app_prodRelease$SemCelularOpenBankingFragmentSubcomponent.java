/*
 * Declares the Dagger Android subcomponent that injects a SemCelularOpenBankingFragment, plus the
 * Factory that creates its injector for a given fragment.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.SemCelularOpenBankingFragment;

import dagger.android.AndroidInjector;

public interface  FragmentBuilderModule_BindSemCelularOpenBankingFragment$app_prodRelease$SemCelularOpenBankingFragmentSubcomponent extends AndroidInjector<SemCelularOpenBankingFragment> {
    public interface Factory extends AndroidInjector.Factory<SemCelularOpenBankingFragment> {}
}
