/*
 * Declares the AndroidInjector for the fragment type named in its declaration; its nested Factory
 * creates that injector.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.ui.CreateOurocardETermFragment;

import dagger.android.AndroidInjector;

public interface FragmentBuilderModule_BindCreateOurocardETermFragment$app_prodRelease$CreateOurocardETermFragmentSubcomponent extends AndroidInjector<CreateOurocardETermFragment> {
    interface Factory extends AndroidInjector.Factory<CreateOurocardETermFragment> {}
}
