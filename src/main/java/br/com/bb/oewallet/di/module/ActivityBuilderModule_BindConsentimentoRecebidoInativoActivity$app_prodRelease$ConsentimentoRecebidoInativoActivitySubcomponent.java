/*
 * Dagger subcomponent whose inherited AndroidInjector injects the members of a
 * ConsentimentoRecebidoInativoActivity.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.ConsentimentoRecebidoInativoActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivityBuilderModule_BindConsentimentoRecebidoInativoActivity$app_prodRelease$ConsentimentoRecebidoInativoActivitySubcomponent extends AndroidInjector<ConsentimentoRecebidoInativoActivity> {
    /**
     * The factory's create(activity) binds that activity instance into a new subcomponent, which
     * then injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConsentimentoRecebidoInativoActivity> {
    }
}
