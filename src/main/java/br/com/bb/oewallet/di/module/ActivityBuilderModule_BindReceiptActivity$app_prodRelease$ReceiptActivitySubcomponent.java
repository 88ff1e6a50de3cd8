/*
 * Dagger subcomponent that injects members into a ReceiptActivity via AndroidInjector.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.ReceiptActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindReceiptActivity$app_prodRelease$ReceiptActivitySubcomponent extends AndroidInjector<ReceiptActivity> {
    /**
     * Dagger calls create(activity) here to build a subcomponent holding that activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReceiptActivity> {
    }
}
