/*
 * Declares the AndroidInjector for CartoesOpenBankingFragment; the nested Factory creates that
 * injector from a fragment instance.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.CartoesOpenBankingFragment;

import dagger.android.AndroidInjector;

public interface FragmentBuilderModule_BindCartoesOpenBankingFragment$app_prodRelease$CartoesOpenBankingFragmentSubcomponent extends AndroidInjector<CartoesOpenBankingFragment> {
    interface Factory extends AndroidInjector.Factory<CartoesOpenBankingFragment> {}
}
