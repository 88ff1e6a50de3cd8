/*
 * Declares the AndroidInjector for InvoicesFragment; the nested Factory creates that injector per
 * fragment instance.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.InvoicesFragment;

import dagger.android.AndroidInjector;

public interface FragmentBuilderModule_BindInvoicesFragment$app_prodRelease$InvoicesFragmentSubcomponent extends AndroidInjector<InvoicesFragment> {
    interface Factory extends AndroidInjector.Factory<InvoicesFragment> {}
}
