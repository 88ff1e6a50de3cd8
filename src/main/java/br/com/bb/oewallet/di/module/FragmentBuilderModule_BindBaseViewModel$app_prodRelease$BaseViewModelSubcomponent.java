/*
 * Subcomponent that injects dependencies into one BaseViewModel instance at a time.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.viewmodel.BaseViewModel;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FragmentBuilderModule_BindBaseViewModel$app_prodRelease$BaseViewModelSubcomponent extends AndroidInjector<BaseViewModel> {
    /**
     * create(instance) binds that instance and returns its injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BaseViewModel> {
    }
}
