/*
 * Dagger subcomponent that performs member injection into a DetailGalleryStoreActivity via
 * AndroidInjector.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.DetailGalleryStoreActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindDetailGalleryStoreActivity$app_prodRelease$DetailGalleryStoreActivitySubcomponent extends AndroidInjector<DetailGalleryStoreActivity> {
    /**
     * Dagger calls create(activity) on this factory to build a subcomponent holding that activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DetailGalleryStoreActivity> {
    }
}
