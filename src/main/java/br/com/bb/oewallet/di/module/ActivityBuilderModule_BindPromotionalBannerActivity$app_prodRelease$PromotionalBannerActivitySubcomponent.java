/*
 * Dagger subcomponent that performs member injection into a PromotionalBannerActivity via
 * AndroidInjector.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.PromotionalBannerActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindPromotionalBannerActivity$app_prodRelease$PromotionalBannerActivitySubcomponent extends AndroidInjector<PromotionalBannerActivity> {
    /**
     * Dagger calls create(activity) on this factory to build a subcomponent holding that activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PromotionalBannerActivity> {
    }
}
