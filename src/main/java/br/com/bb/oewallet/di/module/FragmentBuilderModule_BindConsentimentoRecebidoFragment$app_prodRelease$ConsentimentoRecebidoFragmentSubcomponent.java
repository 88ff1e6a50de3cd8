/*
 * Declares the AndroidInjector for ConsentimentoRecebidoFragment; its nested Factory produces that
 * injector for a given fragment instance.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.ConsentimentoRecebidoFragment;

import dagger.android.AndroidInjector;

public interface FragmentBuilderModule_BindConsentimentoRecebidoFragment$app_prodRelease$ConsentimentoRecebidoFragmentSubcomponent extends AndroidInjector<ConsentimentoRecebidoFragment> {
    interface Factory extends AndroidInjector.Factory<ConsentimentoRecebidoFragment> {}
}
