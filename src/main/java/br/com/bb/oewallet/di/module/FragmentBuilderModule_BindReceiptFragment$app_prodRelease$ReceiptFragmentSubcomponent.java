/*
 * Declares the Dagger Android subcomponent that injects the ReceiptFragment nested in
 * ReceiptActivity, plus the Factory that creates its injector.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.ReceiptActivity;

import dagger.android.AndroidInjector;

public interface  FragmentBuilderModule_BindReceiptFragment$app_prodRelease$ReceiptFragmentSubcomponent extends AndroidInjector<ReceiptActivity.ReceiptFragment> {
    public interface Factory extends AndroidInjector.Factory<ReceiptActivity.ReceiptFragment> {}
}
