/*
 * Declares the Dagger Android subcomponent that injects a RequestAdditionalCardFragment, plus the
 * Factory that creates its injector for a given fragment.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.RequestAdditionalCardFragment;

import dagger.android.AndroidInjector;

public interface  FragmentBuilderModule_BindRequestAdditionalCardFragment$app_prodRelease$RequestAdditionalCardFragmentSubcomponent extends AndroidInjector<RequestAdditionalCardFragment> {
    public interface Factory extends AndroidInjector.Factory<RequestAdditionalCardFragment> {}
}
