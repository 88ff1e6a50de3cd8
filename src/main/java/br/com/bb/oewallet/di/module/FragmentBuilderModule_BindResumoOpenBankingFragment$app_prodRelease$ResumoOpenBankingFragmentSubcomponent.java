/*
 * Declares the Dagger Android subcomponent that injects a ResumoOpenBankingFragment, plus the
 * Factory that creates its injector for a fragment.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.ResumoOpenBankingFragment;

import dagger.android.AndroidInjector;

public interface  FragmentBuilderModule_BindResumoOpenBankingFragment$app_prodRelease$ResumoOpenBankingFragmentSubcomponent extends AndroidInjector<ResumoOpenBankingFragment> {
    public interface Factory extends AndroidInjector.Factory<ResumoOpenBankingFragment> {}
}
