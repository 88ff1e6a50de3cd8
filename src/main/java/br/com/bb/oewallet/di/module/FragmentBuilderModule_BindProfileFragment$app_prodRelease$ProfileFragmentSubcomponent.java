/*
 * Declares the Dagger Android subcomponent that injects a ProfileFragment, plus the Factory that
 * creates its injector.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.ProfileFragment;

import dagger.android.AndroidInjector;

public interface  FragmentBuilderModule_BindProfileFragment$app_prodRelease$ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {
    public interface Factory extends AndroidInjector.Factory<ProfileFragment> {}
}
