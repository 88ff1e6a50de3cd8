/*
 * Subcomponent that performs member injection on a LoginFragment.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.LoginFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FragmentBuilderModule_BindLoginFragment$app_prodRelease$LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    /**
     * The factory builds a new injector for each fragment passed to create.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginFragment> {
    }
}
