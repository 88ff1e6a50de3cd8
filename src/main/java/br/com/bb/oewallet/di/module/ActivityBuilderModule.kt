/*
 * Declares which activities Dagger Android can inject. For each method, Dagger generates a
 * subcomponent and a factory for the returned activity type. When that activity asks to be
 * injected, the matching subcomponent fills its injected members. Only activities listed here take
 * part through this module.
 */
package br.com.bb.oewallet.di.module

import br.com.bb.oewallet.ui.GPayEloActivity
import br.com.bb.oewallet.ui.GPayVisaActivity
import br.com.bb.oewallet.ui.HomeActivity
import br.com.bb.oewallet.ui.LoginActivity
import br.com.bb.oewallet.ui.ProvisionedTokensActivity
import br.com.bb.oewallet.ui.PushProvisioningActivity
import br.com.bb.oewallet.ui.QRCodeScannerActivity
import br.com.bb.oewallet.ui.ReactActivity
import br.com.bb.oewallet.ui.SuccessTutorialActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * One injector per activity; their subcomponents (ActivityBuilderModule_Bind*) are built in
 * DaggerOurocardComponent.
 */
@Module
abstract class ActivityBuilderModule {

    @ContributesAndroidInjector
    internal abstract fun bindLoginActivity(): LoginActivity

    @ContributesAndroidInjector
    internal abstract fun bindHomeActivity(): HomeActivity

    @ContributesAndroidInjector
    internal abstract fun bindQRCodeScannerActivity(): QRCodeScannerActivity

    @ContributesAndroidInjector
    internal abstract fun bindPushProvisioningActivity(): PushProvisioningActivity

    /**
     * FragmentBuilderModule is installed in this activity's subcomponent only, so the fragment
     * injectors it declares are available inside ProvisionedTokensActivity.
     */
    @ContributesAndroidInjector(modules = [FragmentBuilderModule::class])
    internal abstract fun bindProvisionedTokensActivity(): ProvisionedTokensActivity

    @ContributesAndroidInjector
    internal abstract fun bindGPayVisaActivity(): GPayVisaActivity

    @ContributesAndroidInjector
    internal abstract fun bindGPayEloActivity(): GPayEloActivity

    @ContributesAndroidInjector
    internal abstract fun bindSuccessTutorialActivity(): SuccessTutorialActivity

    @ContributesAndroidInjector
    internal abstract fun bindReactActivity(): ReactActivity
}
