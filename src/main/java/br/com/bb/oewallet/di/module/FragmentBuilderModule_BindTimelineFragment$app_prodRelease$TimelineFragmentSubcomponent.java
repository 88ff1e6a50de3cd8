/*
 * Declares the Dagger Android subcomponent that injects a TimelineFragment, plus the Factory that
 * creates its injector.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.TimelineFragment;

import dagger.android.AndroidInjector;

public interface  FragmentBuilderModule_BindTimelineFragment$app_prodRelease$TimelineFragmentSubcomponent extends AndroidInjector<TimelineFragment> {
    public interface Factory extends AndroidInjector.Factory<TimelineFragment> {}
}
