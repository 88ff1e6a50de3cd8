package br.com.bb.oewallet.di.module;

import br.com.bb.oewallet.service.OurocardMessagingService;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects members into OurocardMessagingService. The nested Factory builds one per service
 * instance.
 */
@Subcomponent
public interface ServiceModule_BindMessagingService$app_prodRelease$OurocardMessagingServiceSubcomponent extends
        AndroidInjector<OurocardMessagingService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OurocardMessagingService> {
    }
}
