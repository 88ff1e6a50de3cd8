/*
 * Declares the Dagger Android subcomponent that injects a LimitsFragment, plus the Factory that
 * creates its injector.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.LimitsFragment;

import dagger.android.AndroidInjector;

public interface  FragmentBuilderModule_BindLimitsFragment$app_prodRelease$LimitsFragmentSubcomponent extends AndroidInjector<LimitsFragment> {
    public interface Factory extends AndroidInjector.Factory<LimitsFragment> {}
}
