package br.com.bb.oewallet.ui;

import br.com.bb.oewallet.viewmodel.ViewModelFactory;

public final class CardAccountFragment_MembersInjector {
  public static void injectFactory(CardAccountFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
