/*
 * Declares the AndroidInjector for CardsFragment and a nested Factory that builds it from a
 * fragment.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.CardsFragment;

import dagger.android.AndroidInjector;

public interface FragmentBuilderModule_BindCardsFragment$app_prodRelease$CardsFragmentSubcomponent extends AndroidInjector<CardsFragment> {
    interface Factory extends AndroidInjector.Factory<CardsFragment> {}
}
