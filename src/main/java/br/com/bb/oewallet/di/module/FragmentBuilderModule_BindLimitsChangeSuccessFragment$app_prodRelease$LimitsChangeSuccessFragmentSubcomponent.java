/*
 * Declares the Dagger Android subcomponent that injects a LimitsChangeSuccessFragment, plus the
 * Factory that creates its injector for a given fragment instance.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.LimitsChangeSuccessFragment;

import dagger.android.AndroidInjector;

public interface  FragmentBuilderModule_BindLimitsChangeSuccessFragment$app_prodRelease$LimitsChangeSuccessFragmentSubcomponent extends AndroidInjector<LimitsChangeSuccessFragment> {
    public interface Factory extends AndroidInjector.Factory<LimitsChangeSuccessFragment> {}
}
