/*
 * Dagger subcomponent that performs member injection into a RequestAdditionalCardActivity via
 * AndroidInjector.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.RequestAdditionalCardActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindRequestAdditionalCardActivity$app_prodRelease$RequestAdditionalCardActivitySubcomponent extends AndroidInjector<RequestAdditionalCardActivity> {
    /**
     * Dagger calls create(activity) on this factory to build a subcomponent holding that activity
     * instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RequestAdditionalCardActivity> {
    }
}
