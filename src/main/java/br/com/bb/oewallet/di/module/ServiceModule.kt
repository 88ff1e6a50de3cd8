/*
 * Declares an injector for OurocardMessagingService, from which Dagger generates its
 * member-injection subcomponent.
 */
package br.com.bb.oewallet.di.module

import br.com.bb.oewallet.service.OurocardMessagingService

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ServiceModule {

    @ContributesAndroidInjector
    internal abstract fun bindMessagingService(): OurocardMessagingService
}
