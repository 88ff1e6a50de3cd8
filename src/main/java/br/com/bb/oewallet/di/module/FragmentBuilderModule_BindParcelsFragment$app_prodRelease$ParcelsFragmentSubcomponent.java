/*
 * Declares the Dagger Android subcomponent that injects a ParcelsFragment, plus the Factory that
 * creates its injector.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.ParcelsFragment;

import dagger.android.AndroidInjector;

public interface  FragmentBuilderModule_BindParcelsFragment$app_prodRelease$ParcelsFragmentSubcomponent extends AndroidInjector<ParcelsFragment> {
    public interface Factory extends AndroidInjector.Factory<ParcelsFragment> {}
}
