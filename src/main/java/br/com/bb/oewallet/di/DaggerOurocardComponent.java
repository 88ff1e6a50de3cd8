package br.com.bb.oewallet.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import br.com.bb.oewallet.OurocardApplication;
import br.com.bb.oewallet.OurocardApplication_MembersInjector;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindGPayEloActivity$app_prodRelease$GPayEloActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindGPayVisaActivity$app_prodRelease$GPayVisaActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindHomeActivity$app_prodRelease$HomeActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindLoginActivity$app_prodRelease$LoginActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindProvisionedTokensActivity$app_prodRelease$ProvisionedTokensActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindPushProvisioningActivity$app_prodRelease$PushProvisioningActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindQRCodeScannerActivity$app_prodRelease$QRCodeScannerActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindReactActivity$app_prodRelease$ReactActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindSuccessTutorialActivity$app_prodRelease$SuccessTutorialActivitySubcomponent;
import br.com.bb.oewallet.di.module.AnalyticsModule_ProvideFirebaseAnalytics$app_prodReleaseFactory;
import br.com.bb.oewallet.di.module.AppModule_ProvideAppDispatchers$app_prodReleaseFactory;
import br.com.bb.oewallet.di.module.AppModule_ProvideClientSharedPreferences$app_prodReleaseFactory;
import br.com.bb.oewallet.di.module.BackendModule_ProvideBackend$app_prodReleaseFactory;
import br.com.bb.oewallet.di.module.BackendModule_ProvideBackendExceptionHandler$app_prodReleaseFactory;
import br.com.bb.oewallet.di.module.BackendModule_ProvideCallAdapterFactories$app_prodReleaseFactory;
import br.com.bb.oewallet.di.module.BackendModule_ProvideConverterFactories$app_prodReleaseFactory;
import br.com.bb.oewallet.di.module.BackendModule_ProvideGson$app_prodReleaseFactory;
import br.com.bb.oewallet.di.module.BackendServicesModule_ProvideAprovisionamentoService$app_prodReleaseFactory;
import br.com.bb.oewallet.di.module.BackendServicesModule_ProvideClienteService$app_prodReleaseFactory;
import br.com.bb.oewallet.di.module.BackendServicesModule_ProvideLoginService$app_prodReleaseFactory;
import br.com.bb.oewallet.di.module.BackendServicesModule_ProvideNotificacaoService$app_prodReleaseFactory;
import br.com.bb.oewallet.di.module.BackendServicesModule_ProvideTokenService$app_prodReleaseFactory;
import br.com.bb.oewallet.di.module.BackendServicesModule_PushNotificationService$app_prodReleaseFactory;
import br.com.bb.oewallet.di.module.CertificateModule;
import br.com.bb.oewallet.di.module.CertificateModule_ProvideCertificateInputStream$app_prodReleaseFactory;
import br.com.bb.oewallet.di.module.CertificateModule_ProvideDesenvCertificateInputStream$app_prodReleaseFactory;
import br.com.bb.oewallet.di.module.CertificateModule_ProvideHmlCertificateInputStream$app_prodReleaseFactory;
import br.com.bb.oewallet.di.module.CertificateModule_ProvideTrustManagers$app_prodReleaseFactory;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindEditProvisionedTokensFragment$app_prodRelease$EditProvisionedTokensFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindListProvisionedTokensFragment$app_prodRelease$ListProvisionedTokensFragmentSubcomponent;
import br.com.bb.oewallet.di.module.NetworkModule_Companion_ProvideOkHttpClient$app_prodReleaseFactory;
import br.com.bb.oewallet.di.module.PersistenceModule_ProvideClientDao$app_prodReleaseFactory;
import br.com.bb.oewallet.di.module.PersistenceModule_ProvideDb$app_prodReleaseFactory;
import br.com.bb.oewallet.di.module.PicassoModule_ProvidePicasso$app_prodReleaseFactory;
import br.com.bb.oewallet.di.module.ServiceModule_BindMessagingService$app_prodRelease$OurocardMessagingServiceSubcomponent;
import br.com.bb.oewallet.di.module.SslModule;
import br.com.bb.oewallet.di.module.SslModule_ProvideKeyStore$app_prodReleaseFactory;
import br.com.bb.oewallet.di.module.SslModule_ProvideSslContext$app_prodReleaseFactory;
import br.com.bb.oewallet.helper.Messages;
import br.com.bb.oewallet.helper.Messages_Factory;
import br.com.bb.oewallet.http.Backend;
import br.com.bb.oewallet.http.BackendInterceptor;
import br.com.bb.oewallet.http.BackendInterceptor_Factory;
import br.com.bb.oewallet.http.exception.BackendExceptionHandler;
import br.com.bb.oewallet.http.service.AprovisionamentoService;
import br.com.bb.oewallet.http.service.ClienteService;
import br.com.bb.oewallet.http.service.LoginService;
import br.com.bb.oewallet.http.service.NotificacaoService;
import br.com.bb.oewallet.http.service.PushNotificationService;
import br.com.bb.oewallet.http.service.TokenService;
import br.com.bb.oewallet.initializers.AndroidThreeTenInitializer;
import br.com.bb.oewallet.initializers.AppInitializer;
import br.com.bb.oewallet.initializers.AppInitializers;
import br.com.bb.oewallet.initializers.PicassoInitializer;
import br.com.bb.oewallet.initializers.SupportVectorDrawablesInitializer;
import br.com.bb.oewallet.initializers.TimberInitializer;
import br.com.bb.oewallet.persistence.OurocardDatabase;
import br.com.bb.oewallet.persistence.dao.ClientDao;
import br.com.bb.oewallet.preference.ClientPreferences;
import br.com.bb.oewallet.preference.ClientPreferences_Factory;
import br.com.bb.oewallet.repository.CardRepository;
import br.com.bb.oewallet.repository.CardRepository_Factory;
import br.com.bb.oewallet.repository.ClientRepository;
import br.com.bb.oewallet.repository.ClientRepository_Factory;
import br.com.bb.oewallet.repository.PushNotificationRepository;
import br.com.bb.oewallet.repository.PushProvisioningRepository;
import br.com.bb.oewallet.repository.PushProvisioningRepository_Factory;
import br.com.bb.oewallet.service.OurocardMessagingService;
import br.com.bb.oewallet.service.OurocardMessagingService_MembersInjector;
import br.com.bb.oewallet.ui.EditProvisionedTokensFragment;
import br.com.bb.oewallet.ui.EditProvisionedTokensFragment_MembersInjector;
import br.com.bb.oewallet.ui.GPayEloActivity;
import br.com.bb.oewallet.ui.GPayEloActivity_MembersInjector;
import br.com.bb.oewallet.ui.GPayVisaActivity;
import br.com.bb.oewallet.ui.GPayVisaActivity_MembersInjector;
import br.com.bb.oewallet.ui.HomeActivity;
import br.com.bb.oewallet.ui.HomeActivity_MembersInjector;
import br.com.bb.oewallet.ui.ListProvisionedTokensFragment;
import br.com.bb.oewallet.ui.ListProvisionedTokensFragment_MembersInjector;
import br.com.bb.oewallet.ui.LoginActivity;
import br.com.bb.oewallet.ui.LoginActivity_MembersInjector;
import br.com.bb.oewallet.ui.ProvisionedTokensActivity;
import br.com.bb.oewallet.ui.PushProvisioningActivity;
import br.com.bb.oewallet.ui.PushProvisioningActivity_MembersInjector;
import br.com.bb.oewallet.ui.QRCodeScannerActivity;
import br.com.bb.oewallet.ui.ReactActivity;
import br.com.bb.oewallet.ui.ReactActivity_MembersInjector;
import br.com.bb.oewallet.ui.SuccessTutorialActivity;
import br.com.bb.oewallet.ui.SuccessTutorialActivity_MembersInjector;
import br.com.bb.oewallet.usecase.CardLoginUseCase;
import br.com.bb.oewallet.usecase.CardLoginUseCase_Factory;
import br.com.bb.oewallet.viewmodel.EditProvisionedTokensViewModel;
import br.com.bb.oewallet.viewmodel.EditProvisionedTokensViewModel_Factory;
import br.com.bb.oewallet.viewmodel.GPayEloViewModel;
import br.com.bb.oewallet.viewmodel.GPayEloViewModel_Factory;
import br.com.bb.oewallet.viewmodel.GPayVisaViewModel;
import br.com.bb.oewallet.viewmodel.GPayVisaViewModel_Factory;
import br.com.bb.oewallet.viewmodel.HomeViewModel;
import br.com.bb.oewallet.viewmodel.HomeViewModel_Factory;
import br.com.bb.oewallet.viewmodel.ListProvisionedTokensViewModel;
import br.com.bb.oewallet.viewmodel.ListProvisionedTokensViewModel_Factory;
import br.com.bb.oewallet.viewmodel.LoginByAccountViewModel;
import br.com.bb.oewallet.viewmodel.LoginByAccountViewModel_Factory;
import br.com.bb.oewallet.viewmodel.LoginByCardViewModel;
import br.com.bb.oewallet.viewmodel.LoginByCardViewModel_Factory;
import br.com.bb.oewallet.viewmodel.LoginByWalletViewModel;
import br.com.bb.oewallet.viewmodel.LoginByWalletViewModel_Factory;
import br.com.bb.oewallet.viewmodel.LoginViewModel;
import br.com.bb.oewallet.viewmodel.LoginViewModel_Factory;
import br.com.bb.oewallet.viewmodel.MigrationViewModel;
import br.com.bb.oewallet.viewmodel.MigrationViewModel_Factory;
import br.com.bb.oewallet.viewmodel.PushProvisioningViewModel;
import br.com.bb.oewallet.viewmodel.PushProvisioningViewModel_Factory;
import br.com.bb.oewallet.viewmodel.ViewModelFactory;
import br.com.bb.oewallet.viewmodel.ViewModelFactory_Factory;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.security.KeyStore;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Converter;

/**
 * Root component that holds every provider, builds the activity, fragment and service
 * subcomponents, and injects the application. All providers are assigned once in initialize and
 * not reassigned afterwards.
 */
public final class DaggerOurocardComponent implements OurocardComponent {
  /**
   * Fields wrapped in DoubleCheck in initialize keep a single instance for the component's life.
   * The other fields build a new value on each get().
   */
  private Provider<CardLoginUseCase> cardLoginUseCaseProvider;

  private Provider<Context> applicationContextProvider;

  private Provider<SslModule.CertificateDomain> provideCertificateInputStream$app_prodReleaseProvider;

  private Provider<SslModule.CertificateDomain> provideDesenvCertificateInputStream$app_prodReleaseProvider;

  private Provider<SSLContext> provideSslContext$app_prodReleaseProvider;

  private Provider<ClientPreferences> clientPreferencesProvider;

  private Provider<SslModule.CertificateDomain> provideHmlCertificateInputStream$app_prodReleaseProvider;

  private Provider<BackendInterceptor> backendInterceptorProvider;

  private Provider<Picasso> providePicasso$app_prodReleaseProvider;

  private Provider<ClientRepository> clientRepositoryProvider;

  private Provider<Messages> messagesProvider;

  private Provider<EditProvisionedTokensViewModel> editProvisionedTokensViewModelProvider;

  private Provider<PushProvisioningRepository> pushProvisioningRepositoryProvider;

  private Provider<CardRepository> cardRepositoryProvider;

  private Provider<HomeViewModel> homeViewModelProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  private Provider<LoginByCardViewModel> loginByCardViewModelProvider;

  private Provider<LoginByWalletViewModel> loginByWalletViewModelProvider;

  private Provider<LoginByAccountViewModel> loginByAccountViewModelProvider;

  private Provider<ListProvisionedTokensViewModel> listProvisionedTokensViewModelProvider;

  private Provider<GPayVisaViewModel> gPayVisaViewModelProvider;

  private Provider<GPayEloViewModel> gPayEloViewModelProvider;

  private Provider<PushProvisioningViewModel> pushProvisioningViewModelProvider;

  private Provider<MigrationViewModel> migrationViewModelProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<ActivityBuilderModule_BindLoginActivity$app_prodRelease$LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindHomeActivity$app_prodRelease$HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindQRCodeScannerActivity$app_prodRelease$QRCodeScannerActivitySubcomponent.Factory> qRCodeScannerActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindPushProvisioningActivity$app_prodRelease$PushProvisioningActivitySubcomponent.Factory> pushProvisioningActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindProvisionedTokensActivity$app_prodRelease$ProvisionedTokensActivitySubcomponent.Factory> provisionedTokensActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindGPayVisaActivity$app_prodRelease$GPayVisaActivitySubcomponent.Factory> gPayVisaActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindGPayEloActivity$app_prodRelease$GPayEloActivitySubcomponent.Factory> gPayEloActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindSuccessTutorialActivity$app_prodRelease$SuccessTutorialActivitySubcomponent.Factory> successTutorialActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindReactActivity$app_prodRelease$ReactActivitySubcomponent.Factory> reactActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindListProvisionedTokensFragment$app_prodRelease$ListProvisionedTokensFragmentSubcomponent.Factory> listProvisionedTokensFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindEditProvisionedTokensFragment$app_prodRelease$EditProvisionedTokensFragmentSubcomponent.Factory> editProvisionedTokensFragmentSubcomponentFactoryProvider;

  private Provider<ServiceModule_BindMessagingService$app_prodRelease$OurocardMessagingServiceSubcomponent.Factory> ourocardMessagingServiceSubcomponentFactoryProvider;

  private Provider<KeyStore> provideKeyStore$app_prodReleaseProvider;

  private Provider<TrustManager[]> provideTrustManagers$app_prodReleaseProvider;

  private Provider<SharedPreferences> provideClientSharedPreferences$app_prodReleaseProvider;

  private Provider<BackendExceptionHandler> provideBackendExceptionHandler$app_prodReleaseProvider;

  private Provider<ClientDao> provideClientDao$app_prodReleaseProvider;

  private Provider<OurocardDatabase> provideDb$app_prodReleaseProvider;

  private Provider<OkHttpClient> provideOkHttpClient$app_prodReleaseProvider;

  private Provider<LoginService> provideLoginService$app_prodReleaseProvider;

  private Provider<NotificacaoService> provideNotificacaoService$app_prodReleaseProvider;

  private Provider<FirebaseAnalytics> provideFirebaseAnalytics$app_prodReleaseProvider;

  private Provider<ClienteService> provideClienteService$app_prodReleaseProvider;

  private Provider<AprovisionamentoService> provideAprovisionamentoService$app_prodReleaseProvider;

  private Provider<TokenService> provideTokenService$app_prodReleaseProvider;

  private Provider<Backend> provideBackend$app_prodReleaseProvider;

  private Provider<Converter.Factory[]> provideConverterFactories$app_prodReleaseProvider;

  /**
   * Private: instances come only from Factory.create, which checks the context for null first.
   */
  private DaggerOurocardComponent(CertificateModule certificateModuleParam,
      Context applicationContextParam) {

    initialize(certificateModuleParam, applicationContextParam);

  }

  /**
   * A new Factory on every call; each create() on it builds a fully separate graph with its own
   * scoped instances.
   */
  public static OurocardComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Order matters here. Each factory stores the Provider references it is given when create()
   * runs, so a provider field must be assigned before any line that passes it on; moving a
   * dependent line above its dependency passes a null field. The subcomponent factory providers
   * come first because they depend on no other field.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final CertificateModule certificateModuleParam,
      final Context applicationContextParam) {
    // Each get() returns a new factory object. The factory classes are inner classes, so the
    // subcomponents they create read this component's providers and share its scoped instances.
    this.loginActivitySubcomponentFactoryProvider =
         
        new Provider<ActivityBuilderModule_BindLoginActivity$app_prodRelease$LoginActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindLoginActivity$app_prodRelease$LoginActivitySubcomponent.Factory get() {
        return new LoginActivitySubcomponentFactory();
      }
    };
    this.homeActivitySubcomponentFactoryProvider =
         
        new Provider<ActivityBuilderModule_BindHomeActivity$app_prodRelease$HomeActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindHomeActivity$app_prodRelease$HomeActivitySubcomponent.Factory get() {
        return new HomeActivitySubcomponentFactory();
      }
    };
    this.qRCodeScannerActivitySubcomponentFactoryProvider =
         
        new Provider<ActivityBuilderModule_BindQRCodeScannerActivity$app_prodRelease$QRCodeScannerActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindQRCodeScannerActivity$app_prodRelease$QRCodeScannerActivitySubcomponent.Factory get() {
        return new QRCodeScannerActivitySubcomponentFactory();
      }
    };
    this.pushProvisioningActivitySubcomponentFactoryProvider =
         
        new Provider<ActivityBuilderModule_BindPushProvisioningActivity$app_prodRelease$PushProvisioningActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindPushProvisioningActivity$app_prodRelease$PushProvisioningActivitySubcomponent.Factory get() {
        return new PushProvisioningActivitySubcomponentFactory();
      }
    };
    this.provisionedTokensActivitySubcomponentFactoryProvider =
         
        new Provider<ActivityBuilderModule_BindProvisionedTokensActivity$app_prodRelease$ProvisionedTokensActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindProvisionedTokensActivity$app_prodRelease$ProvisionedTokensActivitySubcomponent.Factory get() {
        return new ProvisionedTokensActivitySubcomponentFactory();
      }
    };
    this.gPayVisaActivitySubcomponentFactoryProvider =
         
        new Provider<ActivityBuilderModule_BindGPayVisaActivity$app_prodRelease$GPayVisaActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindGPayVisaActivity$app_prodRelease$GPayVisaActivitySubcomponent.Factory get() {
        return new GPayVisaActivitySubcomponentFactory();
      }
    };
    this.gPayEloActivitySubcomponentFactoryProvider =
         
        new Provider<ActivityBuilderModule_BindGPayEloActivity$app_prodRelease$GPayEloActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindGPayEloActivity$app_prodRelease$GPayEloActivitySubcomponent.Factory get() {
        return new GPayEloActivitySubcomponentFactory();
      }
    };
    this.successTutorialActivitySubcomponentFactoryProvider =
         
        new Provider<ActivityBuilderModule_BindSuccessTutorialActivity$app_prodRelease$SuccessTutorialActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindSuccessTutorialActivity$app_prodRelease$SuccessTutorialActivitySubcomponent.Factory get() {
        return new SuccessTutorialActivitySubcomponentFactory();
      }
    };
    this.reactActivitySubcomponentFactoryProvider =
         
        new Provider<ActivityBuilderModule_BindReactActivity$app_prodRelease$ReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindReactActivity$app_prodRelease$ReactActivitySubcomponent.Factory get() {
        return new ReactActivitySubcomponentFactory();
      }
    };
    this.listProvisionedTokensFragmentSubcomponentFactoryProvider =
         
        new Provider<FragmentBuilderModule_BindListProvisionedTokensFragment$app_prodRelease$ListProvisionedTokensFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindListProvisionedTokensFragment$app_prodRelease$ListProvisionedTokensFragmentSubcomponent.Factory get() {
        return new ListProvisionedTokensFragmentSubcomponentFactory();
      }
    };
    this.editProvisionedTokensFragmentSubcomponentFactoryProvider =
         
        new Provider<FragmentBuilderModule_BindEditProvisionedTokensFragment$app_prodRelease$EditProvisionedTokensFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindEditProvisionedTokensFragment$app_prodRelease$EditProvisionedTokensFragmentSubcomponent.Factory get() {
        return new EditProvisionedTokensFragmentSubcomponentFactory();
      }
    };
    this.ourocardMessagingServiceSubcomponentFactoryProvider =
         
        new Provider<ServiceModule_BindMessagingService$app_prodRelease$OurocardMessagingServiceSubcomponent.Factory>() {
      @Override
      public ServiceModule_BindMessagingService$app_prodRelease$OurocardMessagingServiceSubcomponent.Factory get() {
        return new OurocardMessagingServiceSubcomponentFactory();
      }
    };
    // InstanceFactory hands back the exact context passed to create() on every get(); every
    // context-dependent provider below reads it.
    this.applicationContextProvider = InstanceFactory.create(applicationContextParam);
    // Scoped: one KeyStore per component, shared by the trust managers and the SSLContext.
    this.provideKeyStore$app_prodReleaseProvider = DoubleCheck.provider(SslModule_ProvideKeyStore$app_prodReleaseFactory.create());
    // The three certificate providers are unscoped and tied to the single CertificateModule
    // created in Factory.create. Each get() calls the module again with the application context.
    this.provideCertificateInputStream$app_prodReleaseProvider = CertificateModule_ProvideCertificateInputStream$app_prodReleaseFactory.create(certificateModuleParam, applicationContextProvider);
    this.provideDesenvCertificateInputStream$app_prodReleaseProvider = CertificateModule_ProvideDesenvCertificateInputStream$app_prodReleaseFactory.create(certificateModuleParam, applicationContextProvider);
    this.provideHmlCertificateInputStream$app_prodReleaseProvider = CertificateModule_ProvideHmlCertificateInputStream$app_prodReleaseFactory.create(certificateModuleParam, applicationContextProvider);
    // Shares the memoized key store with the SSLContext provider, so both see the same KeyStore
    // object.
    this.provideTrustManagers$app_prodReleaseProvider = CertificateModule_ProvideTrustManagers$app_prodReleaseFactory.create(certificateModuleParam, provideKeyStore$app_prodReleaseProvider);
    // Takes the shared key store and three certificate domains; none of these are memoized except
    // the key store. The SSLContext itself is unscoped, so any new consumer besides the
    // OkHttpClient would trigger a second full build.
    this.provideSslContext$app_prodReleaseProvider = SslModule_ProvideSslContext$app_prodReleaseFactory.create(provideKeyStore$app_prodReleaseProvider, provideCertificateInputStream$app_prodReleaseProvider, provideDesenvCertificateInputStream$app_prodReleaseProvider, provideHmlCertificateInputStream$app_prodReleaseProvider, provideTrustManagers$app_prodReleaseProvider);
    this.provideClientSharedPreferences$app_prodReleaseProvider = AppModule_ProvideClientSharedPreferences$app_prodReleaseFactory.create(applicationContextProvider);
    // Unscoped: each get() wraps the SharedPreferences from the unscoped provider above in a new
    // ClientPreferences.
    this.clientPreferencesProvider = ClientPreferences_Factory.create(provideClientSharedPreferences$app_prodReleaseProvider);
    // Scoped: one handler per component, shared by every BackendInterceptor built.
    this.provideBackendExceptionHandler$app_prodReleaseProvider = DoubleCheck.provider(BackendModule_ProvideBackendExceptionHandler$app_prodReleaseFactory.create(applicationContextProvider));
    // Scoped so that only one database instance is opened per component.
    this.provideDb$app_prodReleaseProvider = DoubleCheck.provider(PersistenceModule_ProvideDb$app_prodReleaseFactory.create(applicationContextProvider));
    // Scoped on top of the scoped database, so every consumer shares one ClientDao backed by one
    // OurocardDatabase.
    this.provideClientDao$app_prodReleaseProvider = DoubleCheck.provider(PersistenceModule_ProvideClientDao$app_prodReleaseFactory.create(provideDb$app_prodReleaseProvider));
    // BackendModule_ProvideGson is created here and again for the converter factories. Both are
    // unscoped, so the interceptor and the converter factories each get a separate Gson instance.
    // The interceptor itself is unscoped, but its only reader is the scoped OkHttpClient.
    this.backendInterceptorProvider = BackendInterceptor_Factory.create(BackendModule_ProvideGson$app_prodReleaseFactory.create(), clientPreferencesProvider, provideBackendExceptionHandler$app_prodReleaseProvider, applicationContextProvider, provideClientDao$app_prodReleaseProvider);
    // Scoped, so one OkHttpClient is shared by Picasso and Backend. Its SSLContext, trust managers
    // and BackendInterceptor inputs are unscoped, so they are built only when this client is first
    // created. The trust managers are read twice then, once directly and once through the
    // SSLContext provider, and an unscoped get() builds a fresh value on each call.
    this.provideOkHttpClient$app_prodReleaseProvider = DoubleCheck.provider(NetworkModule_Companion_ProvideOkHttpClient$app_prodReleaseFactory.create(provideSslContext$app_prodReleaseProvider, provideTrustManagers$app_prodReleaseProvider, backendInterceptorProvider));
    this.providePicasso$app_prodReleaseProvider = DoubleCheck.provider(PicassoModule_ProvidePicasso$app_prodReleaseFactory.create(applicationContextProvider, provideOkHttpClient$app_prodReleaseProvider));
    // Unscoped, but read only when the scoped Backend is first built.
    this.provideConverterFactories$app_prodReleaseProvider = BackendModule_ProvideConverterFactories$app_prodReleaseFactory.create(BackendModule_ProvideGson$app_prodReleaseFactory.create());
    // Scoped: one Backend per component, built on the shared OkHttpClient. The converter and call
    // adapter factories are read only at its first creation.
    this.provideBackend$app_prodReleaseProvider = DoubleCheck.provider(BackendModule_ProvideBackend$app_prodReleaseFactory.create(provideOkHttpClient$app_prodReleaseProvider, provideConverterFactories$app_prodReleaseProvider, BackendModule_ProvideCallAdapterFactories$app_prodReleaseFactory.create(), applicationContextProvider));
    // Service providers are unscoped. Each get() asks the scoped Backend again, so every consumer
    // gets a service built from the same Backend.
    this.provideLoginService$app_prodReleaseProvider = BackendServicesModule_ProvideLoginService$app_prodReleaseFactory.create(provideBackend$app_prodReleaseProvider);
    this.provideNotificacaoService$app_prodReleaseProvider = BackendServicesModule_ProvideNotificacaoService$app_prodReleaseFactory.create(provideBackend$app_prodReleaseProvider);
    // Unscoped, so each view model or use case that needs it gets its own ClientRepository. They
    // share the scoped ClientDao and the single Backend behind LoginService and
    // NotificacaoService.
    this.clientRepositoryProvider = ClientRepository_Factory.create(provideClientDao$app_prodReleaseProvider, provideLoginService$app_prodReleaseProvider, AppModule_ProvideAppDispatchers$app_prodReleaseFactory.create(), clientPreferencesProvider, provideNotificacaoService$app_prodReleaseProvider);
    // Scoped so that HomeActivity and the view models share one FirebaseAnalytics instance.
    this.provideFirebaseAnalytics$app_prodReleaseProvider = DoubleCheck.provider(AnalyticsModule_ProvideFirebaseAnalytics$app_prodReleaseFactory.create(applicationContextProvider));
    // Unlike the other view models, this one is wrapped in DoubleCheck. Every HomeViewModel
    // request through the map returns the same instance for the component's whole lifetime, across
    // every HomeActivity created.
    this.homeViewModelProvider = DoubleCheck.provider(HomeViewModel_Factory.create(clientRepositoryProvider, provideFirebaseAnalytics$app_prodReleaseProvider, AppModule_ProvideAppDispatchers$app_prodReleaseFactory.create()));
    // The login view models are unscoped. Each map lookup builds a new instance, unlike
    // HomeViewModel.
    this.loginViewModelProvider = LoginViewModel_Factory.create(clientRepositoryProvider);
    this.messagesProvider = Messages_Factory.create(applicationContextProvider);
    // AppModule_ProvideAppDispatchers is created afresh for each consumer and is unscoped.
    // Consumers do not share one dispatchers object through this component.
    this.cardLoginUseCaseProvider = CardLoginUseCase_Factory.create(clientRepositoryProvider, messagesProvider, AppModule_ProvideAppDispatchers$app_prodReleaseFactory.create());
    this.loginByCardViewModelProvider = LoginByCardViewModel_Factory.create(clientRepositoryProvider, cardLoginUseCaseProvider, messagesProvider);
    this.loginByWalletViewModelProvider = LoginByWalletViewModel_Factory.create(applicationContextProvider, clientRepositoryProvider, provideFirebaseAnalytics$app_prodReleaseProvider, messagesProvider);
    this.loginByAccountViewModelProvider = LoginByAccountViewModel_Factory.create(clientRepositoryProvider, messagesProvider);
    this.provideClienteService$app_prodReleaseProvider = BackendServicesModule_ProvideClienteService$app_prodReleaseFactory.create(provideBackend$app_prodReleaseProvider);
    this.provideAprovisionamentoService$app_prodReleaseProvider = BackendServicesModule_ProvideAprovisionamentoService$app_prodReleaseFactory.create(provideBackend$app_prodReleaseProvider);
    this.provideTokenService$app_prodReleaseProvider = BackendServicesModule_ProvideTokenService$app_prodReleaseFactory.create(provideBackend$app_prodReleaseProvider);
    // Shared by four view models below, but unscoped, so each gets its own repository over the
    // same Backend-derived services.
    this.pushProvisioningRepositoryProvider = PushProvisioningRepository_Factory.create(provideAprovisionamentoService$app_prodReleaseProvider, provideTokenService$app_prodReleaseProvider, AppModule_ProvideAppDispatchers$app_prodReleaseFactory.create());
    this.editProvisionedTokensViewModelProvider = EditProvisionedTokensViewModel_Factory.create(pushProvisioningRepositoryProvider, clientRepositoryProvider);
    this.listProvisionedTokensViewModelProvider = ListProvisionedTokensViewModel_Factory.create(pushProvisioningRepositoryProvider);
    this.gPayVisaViewModelProvider = GPayVisaViewModel_Factory.create(pushProvisioningRepositoryProvider, clientRepositoryProvider);
    this.gPayEloViewModelProvider = GPayEloViewModel_Factory.create(pushProvisioningRepositoryProvider);
    // Unscoped, used only by PushProvisioningViewModel.
    this.cardRepositoryProvider = CardRepository_Factory.create(provideClienteService$app_prodReleaseProvider, provideClientDao$app_prodReleaseProvider, provideAprovisionamentoService$app_prodReleaseProvider, AppModule_ProvideAppDispatchers$app_prodReleaseFactory.create());
    this.pushProvisioningViewModelProvider = PushProvisioningViewModel_Factory.create(cardRepositoryProvider);
    this.migrationViewModelProvider = MigrationViewModel_Factory.create(clientRepositoryProvider);
    // Only providers go into this map, so ViewModelFactory can create each view model lazily on
    // request. The raw (Provider) casts are needed because Provider<HomeViewModel> is not a
    // Provider<ViewModel> under Java generics; the method-level @SuppressWarnings covers them. The
    // size hint 11 matches the eleven entries. A new view model needs its own put here and a
    // larger hint, or ViewModelFactory cannot resolve its class.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(11).put(HomeViewModel.class, (Provider) homeViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(LoginByCardViewModel.class, (Provider) loginByCardViewModelProvider).put(LoginByWalletViewModel.class, (Provider) loginByWalletViewModelProvider).put(LoginByAccountViewModel.class, (Provider) loginByAccountViewModelProvider).put(EditProvisionedTokensViewModel.class, (Provider) editProvisionedTokensViewModelProvider).put(ListProvisionedTokensViewModel.class, (Provider) listProvisionedTokensViewModelProvider).put(GPayVisaViewModel.class, (Provider) gPayVisaViewModelProvider).put(GPayEloViewModel.class, (Provider) gPayEloViewModelProvider).put(PushProvisioningViewModel.class, (Provider) pushProvisioningViewModelProvider).put(MigrationViewModel.class, (Provider) migrationViewModelProvider).build();
    // Scoped: one ViewModelFactory is handed to every activity and fragment injected below. It
    // holds the same provider map for the component's life.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public void inject(OurocardApplication application) {
    // Application injection sets the dispatching injector and the initializers in that order.
    injectOurocardApplication(application);
  }

  /**
   * Builds a new map on every call, and it is called on each injection that needs a dispatcher.
   * The size hint 12 matches the twelve entries: nine activities, two fragments and the messaging
   * service. A class with no entry here cannot be injected through the dispatching injector.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(12).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider).put(QRCodeScannerActivity.class, (Provider) qRCodeScannerActivitySubcomponentFactoryProvider).put(PushProvisioningActivity.class, (Provider) pushProvisioningActivitySubcomponentFactoryProvider).put(ProvisionedTokensActivity.class, (Provider) provisionedTokensActivitySubcomponentFactoryProvider).put(GPayVisaActivity.class, (Provider) gPayVisaActivitySubcomponentFactoryProvider).put(GPayEloActivity.class, (Provider) gPayEloActivitySubcomponentFactoryProvider).put(SuccessTutorialActivity.class, (Provider) successTutorialActivitySubcomponentFactoryProvider).put(ReactActivity.class, (Provider) reactActivitySubcomponentFactoryProvider).put(ListProvisionedTokensFragment.class, (Provider) listProvisionedTokensFragmentSubcomponentFactoryProvider).put(EditProvisionedTokensFragment.class, (Provider) editProvisionedTokensFragmentSubcomponentFactoryProvider).put(OurocardMessagingService.class, (Provider) ourocardMessagingServiceSubcomponentFactoryProvider).build();
  }

  /**
   * The second argument is empty because no string-keyed injector factories are bound. Every call
   * returns a fresh DispatchingAndroidInjector over a fresh map.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.<Object>newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * The dispatching injector is set before the initializers. Building the initializer set already
   * resolves Picasso and the network stack through getPicassoInitializer.
   */
  private OurocardApplication injectOurocardApplication(OurocardApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    OurocardApplication_MembersInjector.injectInitializers(instance, getAppInitializers());
    return instance;
  }

  /**
   * A new AppInitializers and a new set are built on each call; this runs once per application
   * injection.
   */
  private AppInitializers getAppInitializers() {
    return new AppInitializers(getSetOfAppInitializer());
  }

  /**
   * Four initializers. Set does not by its type promise that they keep the order in which they are
   * added here.
   */
  private Set<AppInitializer> getSetOfAppInitializer() {
    return SetBuilder.<AppInitializer>newSetBuilder(4).add(getPicassoInitializer()).add(getAndroidThreeTenInitializer()).add(getTimberInitializer()).add(getSupportVectorDrawablesInitializer()).build();
  }

  /**
   * Calling get() here during application injection builds Picasso, and with it the OkHttpClient,
   * SSLContext, key store, certificate streams and trust managers. So any failure in loading
   * certificates or building TLS shows up when the application is injected, not at the first
   * request.
   */
  private PicassoInitializer getPicassoInitializer() {
    return new PicassoInitializer(providePicasso$app_prodReleaseProvider.get());
  }

  private AndroidThreeTenInitializer getAndroidThreeTenInitializer() {
    return new AndroidThreeTenInitializer();
  }

  private TimberInitializer getTimberInitializer() {
    return new TimberInitializer();
  }

  private SupportVectorDrawablesInitializer getSupportVectorDrawablesInitializer() {
    return new SupportVectorDrawablesInitializer();
  }

  /**
   * Not cached. Each call builds a PushNotificationService from the scoped Backend, and it is
   * called once per messaging service injection.
   */
  private PushNotificationService getPushNotificationService() {
    return BackendServicesModule_PushNotificationService$app_prodReleaseFactory.pushNotificationService$app_prodRelease(provideBackend$app_prodReleaseProvider.get());
  }

  /**
   * Each component gets its own CertificateModule, so no module state is shared between
   * components.
   */
  private static final class Factory implements OurocardComponent.Factory {
    @Override
    public OurocardComponent create(Context applicationContext) {
      // A null context fails here with NullPointerException before any provider is built.
      Preconditions.checkNotNull(applicationContext);
      return new DaggerOurocardComponent(new CertificateModule(), applicationContext);
    }
  }

  /**
   * Every subcomponent factory below follows this pattern: reject a null target, then create a
   * subcomponent that keeps no reference to it.
   */
  private final class LoginActivitySubcomponentFactory implements ActivityBuilderModule_BindLoginActivity$app_prodRelease$LoginActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindLoginActivity$app_prodRelease$LoginActivitySubcomponent create(LoginActivity arg0) {
      // A null activity fails here with NullPointerException.
      Preconditions.checkNotNull(arg0);
      return new LoginActivitySubcomponentImpl(arg0);
    }
  }

  private final class LoginActivitySubcomponentImpl implements ActivityBuilderModule_BindLoginActivity$app_prodRelease$LoginActivitySubcomponent {
    /**
     * The activity argument is not stored. The instance to inject arrives again through inject().
     */
    private LoginActivitySubcomponentImpl(LoginActivity arg0) {
    }

    @Override
    public void inject(LoginActivity arg0) {
      injectLoginActivity(arg0);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      // A new dispatching injector is handed to each LoginActivity instance. The ViewModelFactory
      // is the shared scoped one.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      LoginActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class HomeActivitySubcomponentFactory implements ActivityBuilderModule_BindHomeActivity$app_prodRelease$HomeActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindHomeActivity$app_prodRelease$HomeActivitySubcomponent create(HomeActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new HomeActivitySubcomponentImpl(arg0);
    }
  }

  private final class HomeActivitySubcomponentImpl implements ActivityBuilderModule_BindHomeActivity$app_prodRelease$HomeActivitySubcomponent {
    private HomeActivitySubcomponentImpl(HomeActivity arg0) {
    }

    @Override
    public void inject(HomeActivity arg0) {
      injectHomeActivity(arg0);
    }

    /**
     * Sets only the view model factory and the shared FirebaseAnalytics; no dispatching injector
     * is set for HomeActivity.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      HomeActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      HomeActivity_MembersInjector.injectFirebaseAnalytics(instance, (FirebaseAnalytics) provideFirebaseAnalytics$app_prodReleaseProvider.get());
      return instance;
    }
  }

  private final class QRCodeScannerActivitySubcomponentFactory implements ActivityBuilderModule_BindQRCodeScannerActivity$app_prodRelease$QRCodeScannerActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindQRCodeScannerActivity$app_prodRelease$QRCodeScannerActivitySubcomponent create(QRCodeScannerActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new QRCodeScannerActivitySubcomponentImpl(arg0);
    }
  }

  private final class QRCodeScannerActivitySubcomponentImpl implements ActivityBuilderModule_BindQRCodeScannerActivity$app_prodRelease$QRCodeScannerActivitySubcomponent {
    private QRCodeScannerActivitySubcomponentImpl(QRCodeScannerActivity arg0) {
    }

    /**
     * QRCodeScannerActivity has no members to inject. The entry still has to exist so the
     * dispatching injector accepts this class.
     */
    @Override
    public void inject(QRCodeScannerActivity arg0) {
    }
  }

  private final class PushProvisioningActivitySubcomponentFactory implements ActivityBuilderModule_BindPushProvisioningActivity$app_prodRelease$PushProvisioningActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindPushProvisioningActivity$app_prodRelease$PushProvisioningActivitySubcomponent create(PushProvisioningActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PushProvisioningActivitySubcomponentImpl(arg0);
    }
  }

  private final class PushProvisioningActivitySubcomponentImpl implements ActivityBuilderModule_BindPushProvisioningActivity$app_prodRelease$PushProvisioningActivitySubcomponent {
    private PushProvisioningActivitySubcomponentImpl(PushProvisioningActivity arg0) {
    }

    @Override
    public void inject(PushProvisioningActivity arg0) {
      injectPushProvisioningActivity(arg0);
    }

    private PushProvisioningActivity injectPushProvisioningActivity(
        PushProvisioningActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      PushProvisioningActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ProvisionedTokensActivitySubcomponentFactory implements ActivityBuilderModule_BindProvisionedTokensActivity$app_prodRelease$ProvisionedTokensActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindProvisionedTokensActivity$app_prodRelease$ProvisionedTokensActivitySubcomponent create(
        ProvisionedTokensActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProvisionedTokensActivitySubcomponentImpl(arg0);
    }
  }

  private final class ProvisionedTokensActivitySubcomponentImpl implements ActivityBuilderModule_BindProvisionedTokensActivity$app_prodRelease$ProvisionedTokensActivitySubcomponent {
    private ProvisionedTokensActivitySubcomponentImpl(ProvisionedTokensActivity arg0) {
    }

    /**
     * ProvisionedTokensActivity has no members to inject, but it still needs this subcomponent so
     * the dispatcher can resolve it and pass it on to its fragments.
     */
    @Override
    public void inject(ProvisionedTokensActivity arg0) {
    }
  }

  private final class GPayVisaActivitySubcomponentFactory implements ActivityBuilderModule_BindGPayVisaActivity$app_prodRelease$GPayVisaActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindGPayVisaActivity$app_prodRelease$GPayVisaActivitySubcomponent create(
        GPayVisaActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new GPayVisaActivitySubcomponentImpl(arg0);
    }
  }

  private final class GPayVisaActivitySubcomponentImpl implements ActivityBuilderModule_BindGPayVisaActivity$app_prodRelease$GPayVisaActivitySubcomponent {
    private GPayVisaActivitySubcomponentImpl(GPayVisaActivity arg0) {
    }

    @Override
    public void inject(GPayVisaActivity arg0) {
      injectGPayVisaActivity(arg0);
    }

    private GPayVisaActivity injectGPayVisaActivity(GPayVisaActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      GPayVisaActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class GPayEloActivitySubcomponentFactory implements ActivityBuilderModule_BindGPayEloActivity$app_prodRelease$GPayEloActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindGPayEloActivity$app_prodRelease$GPayEloActivitySubcomponent create(
        GPayEloActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new GPayEloActivitySubcomponentImpl(arg0);
    }
  }

  private final class GPayEloActivitySubcomponentImpl implements ActivityBuilderModule_BindGPayEloActivity$app_prodRelease$GPayEloActivitySubcomponent {
    private GPayEloActivitySubcomponentImpl(GPayEloActivity arg0) {
    }

    @Override
    public void inject(GPayEloActivity arg0) {
      injectGPayEloActivity(arg0);
    }

    private GPayEloActivity injectGPayEloActivity(GPayEloActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      GPayEloActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class SuccessTutorialActivitySubcomponentFactory implements ActivityBuilderModule_BindSuccessTutorialActivity$app_prodRelease$SuccessTutorialActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindSuccessTutorialActivity$app_prodRelease$SuccessTutorialActivitySubcomponent create(
        SuccessTutorialActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SuccessTutorialActivitySubcomponentImpl(arg0);
    }
  }

  private final class SuccessTutorialActivitySubcomponentImpl implements ActivityBuilderModule_BindSuccessTutorialActivity$app_prodRelease$SuccessTutorialActivitySubcomponent {
    private SuccessTutorialActivitySubcomponentImpl(SuccessTutorialActivity arg0) {
    }

    @Override
    public void inject(SuccessTutorialActivity arg0) {
      injectSuccessTutorialActivity(arg0);
    }

    private SuccessTutorialActivity injectSuccessTutorialActivity(SuccessTutorialActivity instance) {
      SuccessTutorialActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ReactActivitySubcomponentFactory implements ActivityBuilderModule_BindReactActivity$app_prodRelease$ReactActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindReactActivity$app_prodRelease$ReactActivitySubcomponent create(
        ReactActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ReactActivitySubcomponentImpl(arg0);
    }
  }

  private final class ReactActivitySubcomponentImpl implements ActivityBuilderModule_BindReactActivity$app_prodRelease$ReactActivitySubcomponent {
    private ReactActivitySubcomponentImpl(ReactActivity arg0) {
    }

    @Override
    public void inject(ReactActivity arg0) {
      injectReactActivity(arg0);
    }

    private ReactActivity injectReactActivity(ReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ReactActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ListProvisionedTokensFragmentSubcomponentFactory implements FragmentBuilderModule_BindListProvisionedTokensFragment$app_prodRelease$ListProvisionedTokensFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindListProvisionedTokensFragment$app_prodRelease$ListProvisionedTokensFragmentSubcomponent create(
        ListProvisionedTokensFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ListProvisionedTokensFragmentSubcomponentImpl(arg0);
    }
  }

  private final class ListProvisionedTokensFragmentSubcomponentImpl implements FragmentBuilderModule_BindListProvisionedTokensFragment$app_prodRelease$ListProvisionedTokensFragmentSubcomponent {
    private ListProvisionedTokensFragmentSubcomponentImpl(ListProvisionedTokensFragment arg0) {
    }

    @Override
    public void inject(ListProvisionedTokensFragment arg0) {
      injectListProvisionedTokensFragment(arg0);
    }

    private ListProvisionedTokensFragment injectListProvisionedTokensFragment(
        ListProvisionedTokensFragment instance) {
      // The fragment receives its own dispatching injector in addition to the shared
      // ViewModelFactory.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ListProvisionedTokensFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class EditProvisionedTokensFragmentSubcomponentFactory implements FragmentBuilderModule_BindEditProvisionedTokensFragment$app_prodRelease$EditProvisionedTokensFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindEditProvisionedTokensFragment$app_prodRelease$EditProvisionedTokensFragmentSubcomponent create(
        EditProvisionedTokensFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EditProvisionedTokensFragmentSubcomponentImpl(arg0);
    }
  }

  private final class EditProvisionedTokensFragmentSubcomponentImpl implements FragmentBuilderModule_BindEditProvisionedTokensFragment$app_prodRelease$EditProvisionedTokensFragmentSubcomponent {
    private EditProvisionedTokensFragmentSubcomponentImpl(EditProvisionedTokensFragment arg0) {
    }

    @Override
    public void inject(EditProvisionedTokensFragment arg0) {
      injectEditProvisionedTokensFragment(arg0);
    }

    private EditProvisionedTokensFragment injectEditProvisionedTokensFragment(
        EditProvisionedTokensFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      EditProvisionedTokensFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class OurocardMessagingServiceSubcomponentFactory implements ServiceModule_BindMessagingService$app_prodRelease$OurocardMessagingServiceSubcomponent.Factory {
    @Override
    public ServiceModule_BindMessagingService$app_prodRelease$OurocardMessagingServiceSubcomponent create(
        OurocardMessagingService arg0) {
      Preconditions.checkNotNull(arg0);
      return new OurocardMessagingServiceSubcomponentImpl(arg0);
    }
  }

  private final class OurocardMessagingServiceSubcomponentImpl implements ServiceModule_BindMessagingService$app_prodRelease$OurocardMessagingServiceSubcomponent {
    private OurocardMessagingServiceSubcomponentImpl(OurocardMessagingService arg0) {
    }

    @Override
    public void inject(OurocardMessagingService arg0) {
      injectOurocardMessagingService(arg0);
    }

    /**
     * A new repository is built on every injection. Its dispatchers come from the static module
     * method, not from a provider field.
     */
    private PushNotificationRepository getPushNotificationRepository() {
      return new PushNotificationRepository(DaggerOurocardComponent.this.getPushNotificationService(), AppModule_ProvideAppDispatchers$app_prodReleaseFactory.provideAppDispatchers$app_prodRelease());
    }

    /**
     * The only member set on the messaging service is the repository; no dispatching injector is
     * set for it.
     */
    private OurocardMessagingService injectOurocardMessagingService(OurocardMessagingService instance) {
      OurocardMessagingService_MembersInjector.injectRepo(instance, getPushNotificationRepository());
      return instance;
    }
  }
}
