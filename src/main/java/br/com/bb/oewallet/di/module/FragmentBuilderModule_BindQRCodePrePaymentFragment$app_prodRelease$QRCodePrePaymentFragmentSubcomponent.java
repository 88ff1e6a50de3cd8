/*
 * Declares the Dagger Android subcomponent that injects a QRCodePrePaymentFragment, plus the
 * Factory that creates its injector for a fragment.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.QRCodePrePaymentFragment;

import dagger.android.AndroidInjector;

public interface  FragmentBuilderModule_BindQRCodePrePaymentFragment$app_prodRelease$QRCodePrePaymentFragmentSubcomponent extends AndroidInjector<QRCodePrePaymentFragment> {
    public interface Factory extends AndroidInjector.Factory<QRCodePrePaymentFragment> {}
}
