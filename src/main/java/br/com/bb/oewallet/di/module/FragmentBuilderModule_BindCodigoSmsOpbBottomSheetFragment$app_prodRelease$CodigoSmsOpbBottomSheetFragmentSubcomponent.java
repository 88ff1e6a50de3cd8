/*
 * Declares the AndroidInjector for CodigoSmsOpbBottomSheetFragment, with a nested Factory that
 * builds the injector for each fragment instance.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.CodigoSmsOpbBottomSheetFragment;

import dagger.android.AndroidInjector;

public interface FragmentBuilderModule_BindCodigoSmsOpbBottomSheetFragment$app_prodRelease$CodigoSmsOpbBottomSheetFragmentSubcomponent extends AndroidInjector<CodigoSmsOpbBottomSheetFragment> {
    interface Factory extends AndroidInjector.Factory<CodigoSmsOpbBottomSheetFragment> {}
}
