/*
 * Dagger subcomponent that performs member injection into a NotificationsStoreActivity via
 * AndroidInjector.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.NotificationsStoreActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindNotificationsStoreActivity$app_prodRelease$NotificationsStoreActivitySubcomponent extends AndroidInjector<NotificationsStoreActivity> {
    /**
     * Dagger calls create(activity) on this factory to build a subcomponent holding that activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationsStoreActivity> {
    }
}
