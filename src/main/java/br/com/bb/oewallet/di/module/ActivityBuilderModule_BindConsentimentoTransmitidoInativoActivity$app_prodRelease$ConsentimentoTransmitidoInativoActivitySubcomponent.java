/*
 * Dagger subcomponent whose inherited AndroidInjector injects the members of a
 * ConsentimentoTransmitidoInativoActivity.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.ConsentimentoTransmitidoInativoActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindConsentimentoTransmitidoInativoActivity$app_prodRelease$ConsentimentoTransmitidoInativoActivitySubcomponent extends AndroidInjector<ConsentimentoTransmitidoInativoActivity> {
    /**
     * The factory's create(activity) binds that activity instance into a new subcomponent, which
     * then injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConsentimentoTransmitidoInativoActivity> {
    }
}
