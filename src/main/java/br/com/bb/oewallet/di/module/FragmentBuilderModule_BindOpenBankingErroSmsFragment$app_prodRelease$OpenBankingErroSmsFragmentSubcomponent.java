/*
 * Declares the Dagger Android subcomponent that injects an OpenBankingErroSmsFragment, plus the
 * Factory that creates its injector for a given fragment.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.OpenBankingErroSmsFragment;

import dagger.android.AndroidInjector;

public interface  FragmentBuilderModule_BindOpenBankingErroSmsFragment$app_prodRelease$OpenBankingErroSmsFragmentSubcomponent extends AndroidInjector<OpenBankingErroSmsFragment> {
    public interface Factory extends AndroidInjector.Factory<OpenBankingErroSmsFragment> {}
}
