/*
 * Dagger subcomponent that performs member injection into an InvoiceChargesActivity via
 * AndroidInjector.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.InvoiceChargesActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindInvoiceChargesActivity$app_prodRelease$InvoiceChargesActivitySubcomponent extends AndroidInjector<InvoiceChargesActivity> {
    /**
     * Dagger calls create(activity) on this factory to build a subcomponent holding that activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InvoiceChargesActivity> {
    }
}
