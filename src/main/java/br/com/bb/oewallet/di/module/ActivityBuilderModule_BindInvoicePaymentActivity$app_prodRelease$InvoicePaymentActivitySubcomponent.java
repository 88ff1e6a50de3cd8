/*
 * Dagger subcomponent that performs member injection into an InvoicePaymentActivity via
 * AndroidInjector.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.InvoicePaymentActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindInvoicePaymentActivity$app_prodRelease$InvoicePaymentActivitySubcomponent extends AndroidInjector<InvoicePaymentActivity> {
    /**
     * Dagger calls create(activity) on this factory to build a subcomponent holding that activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InvoicePaymentActivity> {
    }
}
