/*
 * Declares the AndroidInjector for AlertPaymentQrCodeFragment; its nested Factory creates that
 * injector from a fragment instance.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.AlertPaymentQrCodeFragment;

import dagger.android.AndroidInjector;

public interface FragmentBuilderModule_BindAlertPaymentQrCodeFragment$app_prodRelease$AlertPaymentQrCodeFragmentSubcomponent extends AndroidInjector<AlertPaymentQrCodeFragment> {
    interface Factory extends AndroidInjector.Factory<AlertPaymentQrCodeFragment> {}
}
