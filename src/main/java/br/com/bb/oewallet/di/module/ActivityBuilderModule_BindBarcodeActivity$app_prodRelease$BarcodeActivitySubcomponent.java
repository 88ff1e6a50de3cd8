/*
 * Dagger subcomponent that injects a BarcodeActivity; its Factory builds one from each activity
 * instance given to it.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.BarcodeActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindBarcodeActivity$app_prodRelease$BarcodeActivitySubcomponent extends AndroidInjector<BarcodeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BarcodeActivity> {
    }
}
