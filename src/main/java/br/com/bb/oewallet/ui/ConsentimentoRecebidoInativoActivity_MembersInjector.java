/*
 * Stores the supplied ViewModelFactory in a ConsentimentoRecebidoInativoActivity, overwriting
 * whatever its factory field held before.
 */
package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class ConsentimentoRecebidoInativoActivity_MembersInjector {
  public static void injectFactory(ConsentimentoRecebidoInativoActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
