/*
 * Declares the AndroidInjector for ForeignUseBottomSheet, plus a nested Factory that creates one
 * per sheet instance.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.ForeignUseBottomSheet;

import dagger.android.AndroidInjector;

public interface FragmentBuilderModule_BindForeignUseBottomSheet$app_prodRelease$ForeignUseBottomSheetSubcomponent extends AndroidInjector<ForeignUseBottomSheet> {
    interface Factory extends AndroidInjector.Factory<ForeignUseBottomSheet> {}

}
