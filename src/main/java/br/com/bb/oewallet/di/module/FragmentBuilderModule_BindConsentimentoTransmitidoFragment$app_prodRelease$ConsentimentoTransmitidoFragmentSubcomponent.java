/*
 * Declares the AndroidInjector for ConsentimentoTransmitidoFragment, plus a nested Factory that
 * creates the injector from a given fragment instance.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.ConsentimentoTransmitidoFragment;

import dagger.android.AndroidInjector;

public interface FragmentBuilderModule_BindConsentimentoTransmitidoFragment$app_prodRelease$ConsentimentoTransmitidoFragmentSubcomponent extends AndroidInjector<ConsentimentoTransmitidoFragment> {
    interface Factory extends AndroidInjector.Factory<ConsentimentoTransmitidoFragment> {}
}
