/*
 * Declares the AndroidInjector for the fragment type named in its declaration, with a nested
 * Factory that creates it per instance.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.DisneySubscribeFragment;

import dagger.android.AndroidInjector;

public interface FragmentBuilderModule_BindDisneySubscribeFragment$app_prodRelease$DisneySubscribeFragmentSubcomponent extends AndroidInjector<DisneySubscribeFragment>  {
    interface Factory extends AndroidInjector.Factory<DisneySubscribeFragment> {}

}
