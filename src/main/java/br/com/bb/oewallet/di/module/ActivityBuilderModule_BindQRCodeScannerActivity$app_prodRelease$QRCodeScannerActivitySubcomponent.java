/*
 * Dagger subcomponent that injects members into QRCodeScannerActivity; its nested Factory creates
 * one for each activity instance it is given.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.QRCodeScannerActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindQRCodeScannerActivity$app_prodRelease$QRCodeScannerActivitySubcomponent extends 
        AndroidInjector<QRCodeScannerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<QRCodeScannerActivity> {
    }
}
