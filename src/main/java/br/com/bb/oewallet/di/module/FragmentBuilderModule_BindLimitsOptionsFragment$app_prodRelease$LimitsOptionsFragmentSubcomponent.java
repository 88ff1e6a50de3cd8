/*
 * Declares the Dagger Android subcomponent that injects a LimitsOptionsFragment, plus the Factory
 * that creates its injector for a fragment.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.LimitsOptionsFragment;

import dagger.android.AndroidInjector;

public interface  FragmentBuilderModule_BindLimitsOptionsFragment$app_prodRelease$LimitsOptionsFragmentSubcomponent extends AndroidInjector<LimitsOptionsFragment> {
    public interface Factory extends AndroidInjector.Factory<LimitsOptionsFragment> {}
}
