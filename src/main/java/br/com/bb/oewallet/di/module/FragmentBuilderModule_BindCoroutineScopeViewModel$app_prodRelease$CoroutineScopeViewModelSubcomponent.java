/*
 * Subcomponent whose inject call fills the injected fields of a CoroutineScopeViewModel.
 */
package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.viewmodel.CoroutineScopeViewModel;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FragmentBuilderModule_BindCoroutineScopeViewModel$app_prodRelease$CoroutineScopeViewModelSubcomponent extends AndroidInjector<CoroutineScopeViewModel> {
    /**
     * Dagger implements this factory; each create call receives the view model to inject.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CoroutineScopeViewModel> {
    }
}
