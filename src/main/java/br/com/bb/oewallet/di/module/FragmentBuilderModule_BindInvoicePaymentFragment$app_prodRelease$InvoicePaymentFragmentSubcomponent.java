/*
 * Declares the AndroidInjector for InvoicePaymentFragment; its nested Factory creates one from a
 * given fragment instance.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.InvoicePaymentFragment;

import dagger.android.AndroidInjector;

public interface FragmentBuilderModule_BindInvoicePaymentFragment$app_prodRelease$InvoicePaymentFragmentSubcomponent extends AndroidInjector<InvoicePaymentFragment> {
    interface Factory extends AndroidInjector.Factory<InvoicePaymentFragment> {}
}
