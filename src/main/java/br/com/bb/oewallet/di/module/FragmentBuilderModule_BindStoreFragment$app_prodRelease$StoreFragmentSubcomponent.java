/*
 * Declares the Dagger Android subcomponent that injects a StoreFragment, plus the Factory that
 * creates its injector.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.StoreFragment;

import dagger.android.AndroidInjector;

public interface  FragmentBuilderModule_BindStoreFragment$app_prodRelease$StoreFragmentSubcomponent extends AndroidInjector<StoreFragment> {
    public interface Factory extends AndroidInjector.Factory<StoreFragment> {}
}
