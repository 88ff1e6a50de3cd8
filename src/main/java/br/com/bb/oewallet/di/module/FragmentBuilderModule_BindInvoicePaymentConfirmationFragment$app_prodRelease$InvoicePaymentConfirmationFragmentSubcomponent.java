/*
 * Declares the AndroidInjector for InvoicePaymentConfirmationFragment, with a nested Factory that
 * builds that injector for each given fragment instance.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.InvoicePaymentConfirmationFragment;

import dagger.android.AndroidInjector;

public interface FragmentBuilderModule_BindInvoicePaymentConfirmationFragment$app_prodRelease$InvoicePaymentConfirmationFragmentSubcomponent extends AndroidInjector<InvoicePaymentConfirmationFragment> {
    interface Factory extends AndroidInjector.Factory<InvoicePaymentConfirmationFragment> {}
}
