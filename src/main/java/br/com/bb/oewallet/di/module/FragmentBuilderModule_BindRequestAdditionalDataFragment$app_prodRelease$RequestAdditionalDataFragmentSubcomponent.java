/*
 * Declares the Dagger Android subcomponent that injects a RequestAdditionalDataFragment, plus the
 * Factory that creates its injector for a given fragment.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.RequestAdditionalDataFragment;

import dagger.android.AndroidInjector;

public interface  FragmentBuilderModule_BindRequestAdditionalDataFragment$app_prodRelease$RequestAdditionalDataFragmentSubcomponent extends AndroidInjector<RequestAdditionalDataFragment> {
    public interface Factory extends AndroidInjector.Factory<RequestAdditionalDataFragment> {}
}
