/*
 * Dagger subcomponent that performs member injection into a CreateOurocardEActivity via
 * AndroidInjector.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.CreateOurocardEActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindCreateOurocardEActivity$app_prodRelease$CreateOurocardEActivitySubcomponent extends AndroidInjector<CreateOurocardEActivity> {
    /**
     * Dagger calls create(activity) on this factory to build a subcomponent holding that activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreateOurocardEActivity> {
    }
}
