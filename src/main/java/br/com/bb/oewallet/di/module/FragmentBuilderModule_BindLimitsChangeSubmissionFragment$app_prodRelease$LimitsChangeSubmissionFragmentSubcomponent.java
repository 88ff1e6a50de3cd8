/*
 * Declares the Dagger Android subcomponent that injects a LimitsChangeSubmissionFragment, plus the
 * Factory that creates its injector for a given fragment instance.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.LimitsChangeSubmissionFragment;

import dagger.android.AndroidInjector;

public interface  FragmentBuilderModule_BindLimitsChangeSubmissionFragment$app_prodRelease$LimitsChangeSubmissionFragmentSubcomponent extends AndroidInjector<LimitsChangeSubmissionFragment> {
    public interface Factory extends AndroidInjector.Factory<LimitsChangeSubmissionFragment> {}
}
