/*
 * Declares the AndroidInjector for DadosOpenBankingFragment; the nested Factory builds that
 * injector from a given fragment instance.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.DadosOpenBankingFragment;

import dagger.android.AndroidInjector;

public interface FragmentBuilderModule_BindDadosOpenBankingFragment$app_prodRelease$DadosOpenBankingFragmentSubcomponent extends AndroidInjector<DadosOpenBankingFragment> {
    interface Factory extends AndroidInjector.Factory<DadosOpenBankingFragment> {}
}
