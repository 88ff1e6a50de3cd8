/*
 * Declares the Dagger Android subcomponent that injects a ParcelAnticipationFragment, plus the
 * Factory that creates its injector for a given fragment.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.ParcelAnticipationFragment;

import dagger.android.AndroidInjector;

public interface  FragmentBuilderModule_BindParcelAnticipationFragment$app_prodRelease$ParcelAnticipationFragmentSubcomponent extends AndroidInjector<ParcelAnticipationFragment> {
    public interface Factory extends AndroidInjector.Factory<ParcelAnticipationFragment> {}
}
