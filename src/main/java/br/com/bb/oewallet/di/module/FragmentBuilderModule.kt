/*
 * Declares two fragment injectors; for each @ContributesAndroidInjector method, Dagger generates a
 * subcomponent that fills that fragment's injected fields.
 */
package br.com.bb.oewallet.di.module

import br.com.bb.oewallet.ui.EditProvisionedTokensFragment
import br.com.bb.oewallet.ui.ListProvisionedTokensFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * One injector per fragment; their subcomponents (FragmentBuilderModule_Bind*) are built in
 * DaggerOurocardComponent.
 */
@Module
abstract class FragmentBuilderModule {

    /**
     * Dagger reads only the return type; the abstract method has no body to run.
     */
    @ContributesAndroidInjector
    internal abstract fun bindListProvisionedTokensFragment(): ListProvisionedTokensFragment

    @ContributesAndroidInjector
    internal abstract fun bindEditProvisionedTokensFragment(): EditProvisionedTokensFragment
}
