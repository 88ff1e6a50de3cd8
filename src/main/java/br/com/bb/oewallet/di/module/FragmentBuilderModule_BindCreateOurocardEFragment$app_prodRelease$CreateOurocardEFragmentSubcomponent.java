/*
 * Declares the AndroidInjector for the fragment type named in its declaration, plus a nested
 * Factory that builds it.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.CreateOurocardEFragment;

import dagger.android.AndroidInjector;

public interface FragmentBuilderModule_BindCreateOurocardEFragment$app_prodRelease$CreateOurocardEFragmentSubcomponent extends AndroidInjector<CreateOurocardEFragment> {
    interface Factory extends AndroidInjector.Factory<CreateOurocardEFragment> {}
}
