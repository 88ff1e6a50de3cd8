/*
 * Declares the Dagger Android subcomponent that injects a LimitsAutoFragment, plus the Factory
 * that creates its injector for a given fragment.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.LimitsAutoFragment;

import dagger.android.AndroidInjector;

public interface  FragmentBuilderModule_BindLimitsAutoFragment$app_prodRelease$LimitsAutoFragmentSubcomponent extends AndroidInjector<LimitsAutoFragment> {
    public interface Factory extends AndroidInjector.Factory<LimitsAutoFragment> {}
}
