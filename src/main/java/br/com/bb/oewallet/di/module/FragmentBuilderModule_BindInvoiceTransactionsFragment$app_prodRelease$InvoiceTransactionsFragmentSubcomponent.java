/*
 * Declares the AndroidInjector for InvoiceTransactionsFragment, plus a nested Factory that builds
 * the injector per fragment instance.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.InvoiceTransactionsFragment;

import dagger.android.AndroidInjector;

public interface FragmentBuilderModule_BindInvoiceTransactionsFragment$app_prodRelease$InvoiceTransactionsFragmentSubcomponent extends AndroidInjector<InvoiceTransactionsFragment> {
    interface Factory extends AndroidInjector.Factory<InvoiceTransactionsFragment> {}
}
