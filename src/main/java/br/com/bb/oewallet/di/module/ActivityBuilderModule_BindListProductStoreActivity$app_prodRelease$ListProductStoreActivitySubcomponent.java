/*
 * Dagger subcomponent that performs member injection into a ListProductStoreActivity via
 * AndroidInjector.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.ListProductStoreActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindListProductStoreActivity$app_prodRelease$ListProductStoreActivitySubcomponent extends AndroidInjector<ListProductStoreActivity> {
    /**
     * Dagger calls create(activity) on this factory to build a subcomponent holding that activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ListProductStoreActivity> {
    }
}
