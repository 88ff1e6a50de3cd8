/*
 * Dagger subcomponent that performs member injection into an InvoiceSummaryActivity via
 * AndroidInjector.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.InvoiceSummaryActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindInvoiceSummaryActivity$app_prodRelease$InvoiceSummaryActivitySubcomponent extends AndroidInjector<InvoiceSummaryActivity> {
    /**
     * Dagger calls create(activity) on this factory to build a subcomponent holding that activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InvoiceSummaryActivity> {
    }
}
