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

import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindBarcodeActivity$app_prodRelease$BarcodeActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindChangeAccountDebitActivity$app_prodRelease$ChangeAccountDebitActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindChangePasswordActivity$app_prodRelease$ChangePasswordActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindConsentimentoRecebidoInativoActivity$app_prodRelease$ConsentimentoRecebidoInativoActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindConsentimentoTransmitidoInativoActivity$app_prodRelease$ConsentimentoTransmitidoInativoActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindContestationActivity$app_prodRelease$ContestationActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindCreateOurocardEActivity$app_prodRelease$CreateOurocardEActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindCuponeiraActivity$app_prodRelease$CuponeiraActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindDetailGalleryStoreActivity$app_prodRelease$DetailGalleryStoreActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindEmergencyCreditActivity$app_prodRelease$EmergencyCreditActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindInvoiceChargesActivity$app_prodRelease$InvoiceChargesActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindInvoicePaymentActivity$app_prodRelease$InvoicePaymentActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindInvoiceSummaryActivity$app_prodRelease$InvoiceSummaryActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindLancamentoCotacaoDolarActivity$app_prodRelease$LancamentoCotacaoDolarActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindLimitsActivity$app_prodRelease$LimitsActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindListProductStoreActivity$app_prodRelease$ListProductStoreActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindNotificationsStoreActivity$app_prodRelease$NotificationsStoreActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindOpenBankingActivity$app_prodRelease$OpenBankingActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindOpenBankingConfirmarCartaoActivity$app_prodRelease$OpenBankingConfirmarCartaoActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindOpenBankingDescricaoActivity$app_prodRelease$OpenBankingDescricaoActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindOpenBankingDetalharConsentimentoActivity$app_prodRelease$OpenBankingDetalharConsentimentoActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindOpenBankingDetalharRecebidoConsentimentoActivity$app_prodRelease$OpenBankingDetalharRecebidoConsentimentoActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindOpenBankingGerenciarCompartilhamentoActivity$app_prodRelease$OpenBankingGerenciarCompartilhamentoActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindOpenBankingNovoConsentimentoActivity$app_prodRelease$OpenBankingNovoConsentimentoActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindOpenBankingRecepcaoFinalizadaActivity$app_prodRelease$OpenBankingRecepcaoFinalizadaActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindOpenBankingRedirecionarActivity$app_prodRelease$OpenBankingRedirecionarActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindOpenBankingTermoActivity$app_prodRelease$OpenBankingTermoActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindOpenBankingTransmissaoActivity$app_prodRelease$OpenBankingTransmissaoActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindOpenBankingTransmissaoCartaoActivity$app_prodRelease$OpenBankingTransmissaoCartaoActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindOpenBankingValidacaoSmsActivity$app_prodRelease$OpenBankingValidacaoSmsActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindPhonesActivity$app_prodRelease$PhonesActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindPromotionalBannerActivity$app_prodRelease$PromotionalBannerActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindReceiptActivity$app_prodRelease$ReceiptActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindReissueCardActivity$app_prodRelease$ReissueCardActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindRequestAdditionalCardActivity$app_prodRelease$RequestAdditionalCardActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindTaxaCambioActivity$app_prodRelease$TaxaCambioActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindTermoEmailActivity$app_prodRelease$TermoEmailActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindTicketDetailedActivity$app_prodRelease$TicketDetailedActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindTimelineOurocardEActivity$app_prodRelease$TimelineOurocardEActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindTrackingCardActivity$app_prodRelease$TrackingCardActivitySubcomponent;
import br.com.bb.oewallet.di.module.ActivityBuilderModule_BindUnlockTutorialPresentationActivity$app_prodRelease$UnlockTutorialPresentationActivitySubcomponent;
import br.com.bb.oewallet.di.module.BackendServicesModule_ProvideBoletoService$app_prodReleaseFactory;
import br.com.bb.oewallet.di.module.BackendServicesModule_ProvideCompraService$app_prodReleaseFactory;
import br.com.bb.oewallet.di.module.BackendServicesModule_ProvideContestacaoService$app_prodReleaseFactory;
import br.com.bb.oewallet.di.module.BackendServicesModule_ProvideCuponeiraService$app_prodReleaseFactory;
import br.com.bb.oewallet.di.module.BackendServicesModule_ProvideDesafioTelefoneService$app_prodReleaseFactory;
import br.com.bb.oewallet.di.module.BackendServicesModule_ProvideEmailService$app_prodReleaseFactory;
import br.com.bb.oewallet.di.module.BackendServicesModule_ProvideFaturaService$app_prodReleaseFactory;
import br.com.bb.oewallet.di.module.BackendServicesModule_ProvideImagemService$app_prodReleaseFactory;
import br.com.bb.oewallet.di.module.BackendServicesModule_ProvideLimitesService$app_prodReleaseFactory;
import br.com.bb.oewallet.di.module.BackendServicesModule_ProvideLojaService$app_prodReleaseFactory;
import br.com.bb.oewallet.di.module.BackendServicesModule_ProvideMascaraService$app_prodReleaseFactory;
import br.com.bb.oewallet.di.module.BackendServicesModule_ProvidePagamentoService$app_prodReleaseFactory;
import br.com.bb.oewallet.di.module.BackendServicesModule_ProvideQRCodeService$app_prodReleaseFactory;
import br.com.bb.oewallet.di.module.BackendServicesModule_ProvideRecepcaoService$app_prodReleaseFactory;
import br.com.bb.oewallet.di.module.BackendServicesModule_ProvideTimelineService$app_prodReleaseFactory;
import br.com.bb.oewallet.di.module.BackendServicesModule_ProvideTransbordoService$app_prodReleaseFactory;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindAccountLoginFragment$app_prodRelease$LoginByAccountFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindAlertPaymentQrCodeFragment$app_prodRelease$AlertPaymentQrCodeFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindBaseViewModel$app_prodRelease$BaseViewModelSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindCardAccountFragment$app_prodRelease$CardAccountFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindCardLoginFragment$app_prodRelease$LoginByCardFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindCardsFragment$app_prodRelease$CardsFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindCartoesOpenBankingFragment$app_prodRelease$CartoesOpenBankingFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindCodigoSmsOpbBottomSheetFragment$app_prodRelease$CodigoSmsOpbBottomSheetFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindConsentimentoRecebidoFragment$app_prodRelease$ConsentimentoRecebidoFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindConsentimentoTransmitidoFragment$app_prodRelease$ConsentimentoTransmitidoFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindContestationBloquearFragment$app_prodRelease$ContestationBloquearFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindContestationCommercialDisagreementFragment$app_prodRelease$ContestationCommercialDisagreementFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindContestationCvvFragment$app_prodRelease$ContestationCvvFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindContestationFragment$app_prodRelease$ContestationFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindContestationReissueCardFragment$app_prodRelease$ContestationReissueCardFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindCoroutineScopeViewModel$app_prodRelease$CoroutineScopeViewModelSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindCreateOurocardEFragment$app_prodRelease$CreateOurocardEFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindCreateOurocardETermFragment$app_prodRelease$CreateOurocardETermFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindCreateWalletPasswordFragment$app_prodRelease$CreateWalletPasswordFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindDadosOpenBankingFragment$app_prodRelease$DadosOpenBankingFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindDisneySubscribeFragment$app_prodRelease$DisneySubscribeFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindEmergencyCreditFragment$app_prodRelease$EmergencyCreditFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindForeignUseBottomSheet$app_prodRelease$ForeignUseBottomSheetSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindInvoicePaymentConfirmationFragment$app_prodRelease$InvoicePaymentConfirmationFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindInvoicePaymentFragment$app_prodRelease$InvoicePaymentFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindInvoiceTransactionsFragment$app_prodRelease$InvoiceTransactionsFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindInvoicesFragment$app_prodRelease$InvoicesFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindLimitsAutoFragment$app_prodRelease$LimitsAutoFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindLimitsChangeSubmissionFragment$app_prodRelease$LimitsChangeSubmissionFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindLimitsChangeSuccessFragment$app_prodRelease$LimitsChangeSuccessFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindLimitsEmergencyFragment$app_prodRelease$LimitsEmergencyFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindLimitsFragment$app_prodRelease$LimitsFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindLimitsOptionsFragment$app_prodRelease$LimitsOptionsFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindListaCelularesOpenBankingFragment$app_prodRelease$ListaCelularesOpenBankingFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindLoginFragment$app_prodRelease$LoginFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindNovoConsentimentoCompartilhamentoDadosFragment$app_prodRelease$NovoConsentimentoCompartilhamentoDadosFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindNovoConsentimentoFinalidadeFragment$app_prodRelease$NovoConsentimentoFinalidadeFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindNovoConsentimentoListaInstituicoesFragment$app_prodRelease$NovoConsentimentoListaInstituicoesFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindNovoConsentimentoResumoFragment$app_prodRelease$NovoConsentimentoResumoFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindNovoConsentimentoTempoFragment$app_prodRelease$NovoConsentimentoTempoFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindOpenBankingErroSmsFragment$app_prodRelease$OpenBankingErroSmsFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindOurocardEDialog$app_prodRelease$OurocardEDialogSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindParcelAnticipationFragment$app_prodRelease$ParcelAnticipationFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindParcelsFragment$app_prodRelease$ParcelsFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindProfileFragment$app_prodRelease$ProfileFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindQRCodePrePaymentFragment$app_prodRelease$QRCodePrePaymentFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindReceiptFragment$app_prodRelease$ReceiptFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindRecurrencyDialog$app_prodRelease$RecurrencyDialogSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindRequestAdditionalCardFragment$app_prodRelease$RequestAdditionalCardFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindRequestAdditionalDataFragment$app_prodRelease$RequestAdditionalDataFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindResumoOpenBankingFragment$app_prodRelease$ResumoOpenBankingFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindScheduledPaymentsDialog$app_prodRelease$ScheduledPaymentsDialogSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindSemCelularOpenBankingFragment$app_prodRelease$SemCelularOpenBankingFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindStoreFragment$app_prodRelease$StoreFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindSucessoFragment$app_prodRelease$SucessoFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindTermoEmailApresentacaoFragment$app_prodRelease$TermoEmailApresentacaoFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindTermoEmailFragment$app_prodRelease$TermoEmailFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindTermoEmailNovoFragment$app_prodRelease$TermoEmailCadastroFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindTermoEmailOpcoesFragment$app_prodRelease$TermoEmailOpcoesFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindTimelineFragment$app_prodRelease$TimelineFragmentSubcomponent;
import br.com.bb.oewallet.di.module.FragmentBuilderModule_BindWalletLoginFragment$app_prodRelease$LoginByWalletFragmentSubcomponent;
import br.com.bb.oewallet.http.service.BoletoService;
import br.com.bb.oewallet.http.service.CompraService;
import br.com.bb.oewallet.http.service.ContestacaoService;
import br.com.bb.oewallet.http.service.CuponeiraService;
import br.com.bb.oewallet.http.service.DesafioTelefoneService;
import br.com.bb.oewallet.http.service.EmailService;
import br.com.bb.oewallet.http.service.FaturaService;
import br.com.bb.oewallet.http.service.ImagemService;
import br.com.bb.oewallet.http.service.LimitesService;
import br.com.bb.oewallet.http.service.LojaService;
import br.com.bb.oewallet.http.service.MascaraService;
import br.com.bb.oewallet.http.service.PagamentoService;
import br.com.bb.oewallet.http.service.QRCodeService;
import br.com.bb.oewallet.http.service.RecepcaoService;
import br.com.bb.oewallet.http.service.TimelineService;
import br.com.bb.oewallet.http.service.TransbordoService;
import br.com.bb.oewallet.preference.RatingPreferences;
import br.com.bb.oewallet.preference.RatingPreferences_Factory;
import br.com.bb.oewallet.repository.ContestationRepository;
import br.com.bb.oewallet.repository.ContestationRepository_Factory;
import br.com.bb.oewallet.repository.CuponeiraRepository;
import br.com.bb.oewallet.repository.CuponeiraRepository_Factory;
import br.com.bb.oewallet.repository.CurrencyRepository;
import br.com.bb.oewallet.repository.CurrencyRepository_Factory;
import br.com.bb.oewallet.repository.EmailRepository;
import br.com.bb.oewallet.repository.EmailRepository_Factory;
import br.com.bb.oewallet.repository.InvoiceRepository;
import br.com.bb.oewallet.repository.InvoiceRepository_Factory;
import br.com.bb.oewallet.repository.LimitsRepository;
import br.com.bb.oewallet.repository.LimitsRepository_Factory;
import br.com.bb.oewallet.repository.OpenBankingRepository;
import br.com.bb.oewallet.repository.OpenBankingRepository_Factory;
import br.com.bb.oewallet.repository.PaymentRepository;
import br.com.bb.oewallet.repository.PaymentRepository_Factory;
import br.com.bb.oewallet.repository.PurchaseRepository;
import br.com.bb.oewallet.repository.PurchaseRepository_Factory;
import br.com.bb.oewallet.repository.QRCodeRepository;
import br.com.bb.oewallet.repository.QRCodeRepository_Factory;
import br.com.bb.oewallet.repository.RatingRepository;
import br.com.bb.oewallet.repository.RatingRepository_Factory;
import br.com.bb.oewallet.repository.StoreRepository;
import br.com.bb.oewallet.repository.StoreRepository_Factory;
import br.com.bb.oewallet.repository.TimelineRepository;
import br.com.bb.oewallet.repository.TimelineRepository_Factory;
import br.com.bb.oewallet.ui.AlertPaymentQrCodeFragment;
import br.com.bb.oewallet.ui.BarcodeActivity;
import br.com.bb.oewallet.ui.BarcodeActivity_MembersInjector;
import br.com.bb.oewallet.ui.CardAccountFragment;
import br.com.bb.oewallet.ui.CardAccountFragment_MembersInjector;
import br.com.bb.oewallet.ui.CardsFragment;
import br.com.bb.oewallet.ui.CardsFragment_MembersInjector;
import br.com.bb.oewallet.ui.CartoesOpenBankingFragment;
import br.com.bb.oewallet.ui.ChangeAccountDebitActivity;
import br.com.bb.oewallet.ui.ChangeAccountDebitActivity_MembersInjector;
import br.com.bb.oewallet.ui.ChangePasswordActivity;
import br.com.bb.oewallet.ui.ChangePasswordActivity_MembersInjector;
import br.com.bb.oewallet.ui.CodigoSmsOpbBottomSheetFragment;
import br.com.bb.oewallet.ui.CodigoSmsOpbBottomSheetFragment_MembersInjector;
import br.com.bb.oewallet.ui.ConsentimentoRecebidoFragment;
import br.com.bb.oewallet.ui.ConsentimentoRecebidoFragment_MembersInjector;
import br.com.bb.oewallet.ui.ConsentimentoRecebidoInativoActivity;
import br.com.bb.oewallet.ui.ConsentimentoRecebidoInativoActivity_MembersInjector;
import br.com.bb.oewallet.ui.ConsentimentoTransmitidoFragment;
import br.com.bb.oewallet.ui.ConsentimentoTransmitidoFragment_MembersInjector;
import br.com.bb.oewallet.ui.ConsentimentoTransmitidoInativoActivity;
import br.com.bb.oewallet.ui.ConsentimentoTransmitidoInativoActivity_MembersInjector;
import br.com.bb.oewallet.ui.ContestationActivity;
import br.com.bb.oewallet.ui.ContestationActivity_MembersInjector;
import br.com.bb.oewallet.ui.ContestationBloquearFragment;
import br.com.bb.oewallet.ui.ContestationBloquearFragment_MembersInjector;
import br.com.bb.oewallet.ui.ContestationCommercialDisagreementFragment;
import br.com.bb.oewallet.ui.ContestationCommercialDisagreementFragment_MembersInjector;
import br.com.bb.oewallet.ui.ContestationCvvFragment;
import br.com.bb.oewallet.ui.ContestationCvvFragment_MembersInjector;
import br.com.bb.oewallet.ui.ContestationFragment;
import br.com.bb.oewallet.ui.ContestationFragment_MembersInjector;
import br.com.bb.oewallet.ui.ContestationReissueCardFragment;
import br.com.bb.oewallet.ui.ContestationReissueCardFragment_MembersInjector;
import br.com.bb.oewallet.ui.CreateOurocardEActivity;
import br.com.bb.oewallet.ui.CreateOurocardEActivity_MembersInjector;
import br.com.bb.oewallet.ui.CreateOurocardEFragment;
import br.com.bb.oewallet.ui.CreateOurocardEFragment_MembersInjector;
import br.com.bb.oewallet.ui.CreateOurocardETermFragment;
import br.com.bb.oewallet.ui.CreateWalletPasswordFragment;
import br.com.bb.oewallet.ui.CreateWalletPasswordFragment_MembersInjector;
import br.com.bb.oewallet.ui.CuponeiraActivity;
import br.com.bb.oewallet.ui.CuponeiraActivity_MembersInjector;
import br.com.bb.oewallet.ui.DadosOpenBankingFragment;
import br.com.bb.oewallet.ui.DetailGalleryStoreActivity;
import br.com.bb.oewallet.ui.DetailGalleryStoreActivity_MembersInjector;
import br.com.bb.oewallet.ui.DisneySubscribeFragment;
import br.com.bb.oewallet.ui.DisneySubscribeFragment_MembersInjector;
import br.com.bb.oewallet.ui.EmergencyCreditActivity;
import br.com.bb.oewallet.ui.EmergencyCreditFragment;
import br.com.bb.oewallet.ui.EmergencyCreditFragment_MembersInjector;
import br.com.bb.oewallet.ui.ForeignUseBottomSheet;
import br.com.bb.oewallet.ui.ForeignUseBottomSheet_MembersInjector;
import br.com.bb.oewallet.ui.InvoiceChargesActivity;
import br.com.bb.oewallet.ui.InvoiceChargesActivity_MembersInjector;
import br.com.bb.oewallet.ui.InvoicePaymentActivity;
import br.com.bb.oewallet.ui.InvoicePaymentActivity_MembersInjector;
import br.com.bb.oewallet.ui.InvoicePaymentConfirmationFragment;
import br.com.bb.oewallet.ui.InvoicePaymentConfirmationFragment_MembersInjector;
import br.com.bb.oewallet.ui.InvoicePaymentFragment;
import br.com.bb.oewallet.ui.InvoicePaymentFragment_MembersInjector;
import br.com.bb.oewallet.ui.InvoiceSummaryActivity;
import br.com.bb.oewallet.ui.InvoiceSummaryActivity_MembersInjector;
import br.com.bb.oewallet.ui.InvoiceTransactionsFragment;
import br.com.bb.oewallet.ui.InvoiceTransactionsFragment_MembersInjector;
import br.com.bb.oewallet.ui.InvoicesFragment;
import br.com.bb.oewallet.ui.InvoicesFragment_MembersInjector;
import br.com.bb.oewallet.ui.LancamentoCotacaoDolarActivity;
import br.com.bb.oewallet.ui.LancamentoCotacaoDolarActivity_MembersInjector;
import br.com.bb.oewallet.ui.LimitsActivity;
import br.com.bb.oewallet.ui.LimitsAutoFragment;
import br.com.bb.oewallet.ui.LimitsAutoFragment_MembersInjector;
import br.com.bb.oewallet.ui.LimitsChangeSubmissionFragment;
import br.com.bb.oewallet.ui.LimitsChangeSubmissionFragment_MembersInjector;
import br.com.bb.oewallet.ui.LimitsChangeSuccessFragment;
import br.com.bb.oewallet.ui.LimitsChangeSuccessFragment_MembersInjector;
import br.com.bb.oewallet.ui.LimitsEmergencyFragment;
import br.com.bb.oewallet.ui.LimitsEmergencyFragment_MembersInjector;
import br.com.bb.oewallet.ui.LimitsFragment;
import br.com.bb.oewallet.ui.LimitsFragment_MembersInjector;
import br.com.bb.oewallet.ui.LimitsOptionsFragment;
import br.com.bb.oewallet.ui.LimitsOptionsFragment_MembersInjector;
import br.com.bb.oewallet.ui.ListProductStoreActivity;
import br.com.bb.oewallet.ui.ListProductStoreActivity_MembersInjector;
import br.com.bb.oewallet.ui.ListaCelularesOpenBankingFragment;
import br.com.bb.oewallet.ui.ListaCelularesOpenBankingFragment_MembersInjector;
import br.com.bb.oewallet.ui.LoginByAccountFragment;
import br.com.bb.oewallet.ui.LoginByCardFragment;
import br.com.bb.oewallet.ui.LoginByWalletFragment;
import br.com.bb.oewallet.ui.LoginFragment;
import br.com.bb.oewallet.ui.LoginFragment_MembersInjector;
import br.com.bb.oewallet.ui.NotificationsStoreActivity;
import br.com.bb.oewallet.ui.NotificationsStoreActivity_MembersInjector;
import br.com.bb.oewallet.ui.NovoConsentimentoCompartilhamentoDadosFragment;
import br.com.bb.oewallet.ui.NovoConsentimentoCompartilhamentoDadosFragment_MembersInjector;
import br.com.bb.oewallet.ui.NovoConsentimentoFinalidadeFragment;
import br.com.bb.oewallet.ui.NovoConsentimentoFinalidadeFragment_MembersInjector;
import br.com.bb.oewallet.ui.NovoConsentimentoListaInstituicoesFragment;
import br.com.bb.oewallet.ui.NovoConsentimentoListaInstituicoesFragment_MembersInjector;
import br.com.bb.oewallet.ui.NovoConsentimentoResumoFragment;
import br.com.bb.oewallet.ui.NovoConsentimentoResumoFragment_MembersInjector;
import br.com.bb.oewallet.ui.NovoConsentimentoTempoFragment;
import br.com.bb.oewallet.ui.OpenBankingActivity;
import br.com.bb.oewallet.ui.OpenBankingActivity_MembersInjector;
import br.com.bb.oewallet.ui.OpenBankingConfirmarCartaoActivity;
import br.com.bb.oewallet.ui.OpenBankingConfirmarCartaoActivity_MembersInjector;
import br.com.bb.oewallet.ui.OpenBankingDescricaoActivity;
import br.com.bb.oewallet.ui.OpenBankingDescricaoActivity_MembersInjector;
import br.com.bb.oewallet.ui.OpenBankingDetalharConsentimentoActivity;
import br.com.bb.oewallet.ui.OpenBankingDetalharConsentimentoActivity_MembersInjector;
import br.com.bb.oewallet.ui.OpenBankingDetalharRecebidoConsentimentoActivity;
import br.com.bb.oewallet.ui.OpenBankingDetalharRecebidoConsentimentoActivity_MembersInjector;
import br.com.bb.oewallet.ui.OpenBankingErroSmsFragment;
import br.com.bb.oewallet.ui.OpenBankingGerenciarCompartilhamentoActivity;
import br.com.bb.oewallet.ui.OpenBankingGerenciarCompartilhamentoActivity_MembersInjector;
import br.com.bb.oewallet.ui.OpenBankingNovoConsentimentoActivity;
import br.com.bb.oewallet.ui.OpenBankingNovoConsentimentoActivity_MembersInjector;
import br.com.bb.oewallet.ui.OpenBankingRecepcaoFinalizadaActivity;
import br.com.bb.oewallet.ui.OpenBankingRecepcaoFinalizadaActivity_MembersInjector;
import br.com.bb.oewallet.ui.OpenBankingRedirecionarActivity;
import br.com.bb.oewallet.ui.OpenBankingRedirecionarActivity_MembersInjector;
import br.com.bb.oewallet.ui.OpenBankingTermoActivity;
import br.com.bb.oewallet.ui.OpenBankingTermoActivity_MembersInjector;
import br.com.bb.oewallet.ui.OpenBankingTransmissaoActivity;
import br.com.bb.oewallet.ui.OpenBankingTransmissaoActivity_MembersInjector;
import br.com.bb.oewallet.ui.OpenBankingTransmissaoCartaoActivity;
import br.com.bb.oewallet.ui.OpenBankingTransmissaoCartaoActivity_MembersInjector;
import br.com.bb.oewallet.ui.OpenBankingValidacaoSmsActivity;
import br.com.bb.oewallet.ui.OpenBankingValidacaoSmsActivity_MembersInjector;
import br.com.bb.oewallet.ui.OurocardEDialog;
import br.com.bb.oewallet.ui.OurocardEDialog_MembersInjector;
import br.com.bb.oewallet.ui.ParcelAnticipationFragment;
import br.com.bb.oewallet.ui.ParcelAnticipationFragment_MembersInjector;
import br.com.bb.oewallet.ui.ParcelsFragment;
import br.com.bb.oewallet.ui.ParcelsFragment_MembersInjector;
import br.com.bb.oewallet.ui.PhonesActivity;
import br.com.bb.oewallet.ui.PhonesActivity_MembersInjector;
import br.com.bb.oewallet.ui.ProfileFragment;
import br.com.bb.oewallet.ui.ProfileFragment_MembersInjector;
import br.com.bb.oewallet.ui.PromotionalBannerActivity;
import br.com.bb.oewallet.ui.PromotionalBannerActivity_MembersInjector;
import br.com.bb.oewallet.ui.QRCodePrePaymentFragment;
import br.com.bb.oewallet.ui.QRCodePrePaymentFragment_MembersInjector;
import br.com.bb.oewallet.ui.ReceiptActivity;
import br.com.bb.oewallet.ui.ReceiptActivity.ReceiptFragment;
import br.com.bb.oewallet.ui.ReceiptActivity_ReceiptFragment_MembersInjector;
import br.com.bb.oewallet.ui.RecurrencyDialog;
import br.com.bb.oewallet.ui.RecurrencyDialog_MembersInjector;
import br.com.bb.oewallet.ui.ReissueCardActivity;
import br.com.bb.oewallet.ui.ReissueCardActivity_MembersInjector;
import br.com.bb.oewallet.ui.RequestAdditionalCardActivity;
import br.com.bb.oewallet.ui.RequestAdditionalCardActivity_MembersInjector;
import br.com.bb.oewallet.ui.RequestAdditionalCardFragment;
import br.com.bb.oewallet.ui.RequestAdditionalCardFragment_MembersInjector;
import br.com.bb.oewallet.ui.RequestAdditionalDataFragment;
import br.com.bb.oewallet.ui.RequestAdditionalDataFragment_MembersInjector;
import br.com.bb.oewallet.ui.ResumoOpenBankingFragment;
import br.com.bb.oewallet.ui.ResumoOpenBankingFragment_MembersInjector;
import br.com.bb.oewallet.ui.ScheduledPaymentsDialog;
import br.com.bb.oewallet.ui.ScheduledPaymentsDialog_MembersInjector;
import br.com.bb.oewallet.ui.SemCelularOpenBankingFragment;
import br.com.bb.oewallet.ui.SemCelularOpenBankingFragment_MembersInjector;
import br.com.bb.oewallet.ui.StoreFragment;
import br.com.bb.oewallet.ui.StoreFragment_MembersInjector;
import br.com.bb.oewallet.ui.SucessoFragment;
import br.com.bb.oewallet.ui.SucessoFragment_MembersInjector;
import br.com.bb.oewallet.ui.TaxaCambioActivity;
import br.com.bb.oewallet.ui.TaxaCambioActivity_MembersInjector;
import br.com.bb.oewallet.ui.TermoEmailActivity;
import br.com.bb.oewallet.ui.TermoEmailApresentacaoFragment;
import br.com.bb.oewallet.ui.TermoEmailApresentacaoFragment_MembersInjector;
import br.com.bb.oewallet.ui.TermoEmailCadastroFragment;
import br.com.bb.oewallet.ui.TermoEmailCadastroFragment_MembersInjector;
import br.com.bb.oewallet.ui.TermoEmailFragment;
import br.com.bb.oewallet.ui.TermoEmailFragment_MembersInjector;
import br.com.bb.oewallet.ui.TermoEmailOpcoesFragment;
import br.com.bb.oewallet.ui.TermoEmailOpcoesFragment_MembersInjector;
import br.com.bb.oewallet.ui.TicketDetailedActivity;
import br.com.bb.oewallet.ui.TicketDetailedActivity_MembersInjector;
import br.com.bb.oewallet.ui.TimelineFragment;
import br.com.bb.oewallet.ui.TimelineFragment_MembersInjector;
import br.com.bb.oewallet.ui.TimelineOurocardEActivity;
import br.com.bb.oewallet.ui.TimelineOurocardEActivity_MembersInjector;
import br.com.bb.oewallet.ui.TrackingCardActivity;
import br.com.bb.oewallet.ui.UnlockTutorialPresentationActivity;
import br.com.bb.oewallet.ui.UnlockTutorialPresentationActivity_MembersInjector;
import br.com.bb.oewallet.usecase.ForeignUseUseCase;
import br.com.bb.oewallet.usecase.ForeignUseUseCase_Factory;
import br.com.bb.oewallet.usecase.ScheduleForeignUseUseCase;
import br.com.bb.oewallet.usecase.ScheduleForeignUseUseCase_Factory;
import br.com.bb.oewallet.viewmodel.AllInvoicesSummaryViewModel;
import br.com.bb.oewallet.viewmodel.AllInvoicesSummaryViewModel_Factory;
import br.com.bb.oewallet.viewmodel.BarcodeViewModel;
import br.com.bb.oewallet.viewmodel.BarcodeViewModel_Factory;
import br.com.bb.oewallet.viewmodel.BaseViewModel;
import br.com.bb.oewallet.viewmodel.BaseViewModel_MembersInjector;
import br.com.bb.oewallet.viewmodel.CardAccountViewModel;
import br.com.bb.oewallet.viewmodel.CardAccountViewModel_Factory;
import br.com.bb.oewallet.viewmodel.CardsViewModel;
import br.com.bb.oewallet.viewmodel.CardsViewModel_Factory;
import br.com.bb.oewallet.viewmodel.ChangePasswordViewModel;
import br.com.bb.oewallet.viewmodel.ChangePasswordViewModel_Factory;
import br.com.bb.oewallet.viewmodel.CodigoSmsOpbViewModel;
import br.com.bb.oewallet.viewmodel.CodigoSmsOpbViewModel_Factory;
import br.com.bb.oewallet.viewmodel.ConsentimentoDetalharViewModel;
import br.com.bb.oewallet.viewmodel.ConsentimentoDetalharViewModel_Factory;
import br.com.bb.oewallet.viewmodel.ConsentimentoInativoViewModel;
import br.com.bb.oewallet.viewmodel.ConsentimentoInativoViewModel_Factory;
import br.com.bb.oewallet.viewmodel.ConsentimentoRecebidoViewModel;
import br.com.bb.oewallet.viewmodel.ConsentimentoRecebidoViewModel_Factory;
import br.com.bb.oewallet.viewmodel.ConsentimentoTransmitidoViewModel;
import br.com.bb.oewallet.viewmodel.ConsentimentoTransmitidoViewModel_Factory;
import br.com.bb.oewallet.viewmodel.ContestationViewModel;
import br.com.bb.oewallet.viewmodel.ContestationViewModel_Factory;
import br.com.bb.oewallet.viewmodel.CoroutineScopeViewModel;
import br.com.bb.oewallet.viewmodel.CoroutineScopeViewModel_MembersInjector;
import br.com.bb.oewallet.viewmodel.CreateOurocardEViewModel;
import br.com.bb.oewallet.viewmodel.CreateOurocardEViewModel_Factory;
import br.com.bb.oewallet.viewmodel.CreateWalletPasswordViewModel;
import br.com.bb.oewallet.viewmodel.CreateWalletPasswordViewModel_Factory;
import br.com.bb.oewallet.viewmodel.CuponeiraViewModel;
import br.com.bb.oewallet.viewmodel.CuponeiraViewModel_Factory;
import br.com.bb.oewallet.viewmodel.DetailGalleryStoreViewModel;
import br.com.bb.oewallet.viewmodel.DetailGalleryStoreViewModel_Factory;
import br.com.bb.oewallet.viewmodel.DisneyViewModel;
import br.com.bb.oewallet.viewmodel.DisneyViewModel_Factory;
import br.com.bb.oewallet.viewmodel.EmergencyCreditViewModel;
import br.com.bb.oewallet.viewmodel.EmergencyCreditViewModel_Factory;
import br.com.bb.oewallet.viewmodel.InvoiceChargesViewModel;
import br.com.bb.oewallet.viewmodel.InvoiceChargesViewModel_Factory;
import br.com.bb.oewallet.viewmodel.InvoicePaymentViewModel;
import br.com.bb.oewallet.viewmodel.InvoicePaymentViewModel_Factory;
import br.com.bb.oewallet.viewmodel.InvoicesTransactionsViewModel;
import br.com.bb.oewallet.viewmodel.InvoicesTransactionsViewModel_Factory;
import br.com.bb.oewallet.viewmodel.InvoicesViewModel;
import br.com.bb.oewallet.viewmodel.InvoicesViewModel_Factory;
import br.com.bb.oewallet.viewmodel.LancamentoCotacaoDolarViewModel;
import br.com.bb.oewallet.viewmodel.LancamentoCotacaoDolarViewModel_Factory;
import br.com.bb.oewallet.viewmodel.LimitsViewModel;
import br.com.bb.oewallet.viewmodel.LimitsViewModel_Factory;
import br.com.bb.oewallet.viewmodel.ListProductStoreViewModel;
import br.com.bb.oewallet.viewmodel.ListProductStoreViewModel_Factory;
import br.com.bb.oewallet.viewmodel.ListaCelularesOpenBankingViewModel;
import br.com.bb.oewallet.viewmodel.ListaCelularesOpenBankingViewModel_Factory;
import br.com.bb.oewallet.viewmodel.NotificationsStoreViewModel;
import br.com.bb.oewallet.viewmodel.NotificationsStoreViewModel_Factory;
import br.com.bb.oewallet.viewmodel.NovoConsentimentoCompartilhamentoDadosViewModel;
import br.com.bb.oewallet.viewmodel.NovoConsentimentoCompartilhamentoDadosViewModel_Factory;
import br.com.bb.oewallet.viewmodel.NovoConsentimentoFinalidadeViewModel;
import br.com.bb.oewallet.viewmodel.NovoConsentimentoFinalidadeViewModel_Factory;
import br.com.bb.oewallet.viewmodel.NovoConsentimentoListaInstituicoesViewModel;
import br.com.bb.oewallet.viewmodel.NovoConsentimentoListaInstituicoesViewModel_Factory;
import br.com.bb.oewallet.viewmodel.NovoConsentimentoResumoViewModel;
import br.com.bb.oewallet.viewmodel.NovoConsentimentoResumoViewModel_Factory;
import br.com.bb.oewallet.viewmodel.OpenBankingNovoConsentimentoViewModel;
import br.com.bb.oewallet.viewmodel.OpenBankingNovoConsentimentoViewModel_Factory;
import br.com.bb.oewallet.viewmodel.OpenBankingRecepcaoFinalizadaViewModel;
import br.com.bb.oewallet.viewmodel.OpenBankingRecepcaoFinalizadaViewModel_Factory;
import br.com.bb.oewallet.viewmodel.OpenBankingTermoViewModel;
import br.com.bb.oewallet.viewmodel.OpenBankingTermoViewModel_Factory;
import br.com.bb.oewallet.viewmodel.OpenBankingValidacaoSmsViewModel;
import br.com.bb.oewallet.viewmodel.OpenBankingValidacaoSmsViewModel_Factory;
import br.com.bb.oewallet.viewmodel.OurocardEViewModel;
import br.com.bb.oewallet.viewmodel.OurocardEViewModel_Factory;
import br.com.bb.oewallet.viewmodel.ParcelsViewModel;
import br.com.bb.oewallet.viewmodel.ParcelsViewModel_Factory;
import br.com.bb.oewallet.viewmodel.PhonesViewModel;
import br.com.bb.oewallet.viewmodel.PhonesViewModel_Factory;
import br.com.bb.oewallet.viewmodel.ProfileViewModel;
import br.com.bb.oewallet.viewmodel.ProfileViewModel_Factory;
import br.com.bb.oewallet.viewmodel.PromotionalBannerViewModel;
import br.com.bb.oewallet.viewmodel.PromotionalBannerViewModel_Factory;
import br.com.bb.oewallet.viewmodel.QRCodePrePaymentViewModel;
import br.com.bb.oewallet.viewmodel.QRCodePrePaymentViewModel_Factory;
import br.com.bb.oewallet.viewmodel.QRCodeScannerViewModel;
import br.com.bb.oewallet.viewmodel.QRCodeScannerViewModel_Factory;
import br.com.bb.oewallet.viewmodel.ReceiptViewModel;
import br.com.bb.oewallet.viewmodel.ReceiptViewModel_Factory;
import br.com.bb.oewallet.viewmodel.ReissueCardViewModel;
import br.com.bb.oewallet.viewmodel.ReissueCardViewModel_Factory;
import br.com.bb.oewallet.viewmodel.RequestAdditionalCardViewModel;
import br.com.bb.oewallet.viewmodel.RequestAdditionalCardViewModel_Factory;
import br.com.bb.oewallet.viewmodel.ResumoOpenBankingViewModel;
import br.com.bb.oewallet.viewmodel.ResumoOpenBankingViewModel_Factory;
import br.com.bb.oewallet.viewmodel.SemCelularOpenBankingViewModel;
import br.com.bb.oewallet.viewmodel.SemCelularOpenBankingViewModel_Factory;
import br.com.bb.oewallet.viewmodel.StoreViewModel;
import br.com.bb.oewallet.viewmodel.StoreViewModel_Factory;
import br.com.bb.oewallet.viewmodel.SucessoViewModel;
import br.com.bb.oewallet.viewmodel.SucessoViewModel_Factory;
import br.com.bb.oewallet.viewmodel.TaxaCambioViewModel;
import br.com.bb.oewallet.viewmodel.TaxaCambioViewModel_Factory;
import br.com.bb.oewallet.viewmodel.TermoEmailViewModel;
import br.com.bb.oewallet.viewmodel.TermoEmailViewModel_Factory;
import br.com.bb.oewallet.viewmodel.TicketDetailedViewModel;
import br.com.bb.oewallet.viewmodel.TicketDetailedViewModel_Factory;
import br.com.bb.oewallet.viewmodel.TimelineOurocardEViewModel;
import br.com.bb.oewallet.viewmodel.TimelineOurocardEViewModel_Factory;
import br.com.bb.oewallet.viewmodel.TimelineViewModel;
import br.com.bb.oewallet.viewmodel.TimelineViewModel_Factory;
import br.com.bb.oewallet.viewmodel.TransbordoAgrupamentosViewModel;
import br.com.bb.oewallet.viewmodel.TransbordoAgrupamentosViewModel_Factory;
import br.com.bb.oewallet.viewmodel.UnlockTutorialPresentationViewModel;
import br.com.bb.oewallet.viewmodel.UnlockTutorialPresentationViewModel_Factory;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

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

  private Provider<FragmentBuilderModule_BindAlertPaymentQrCodeFragment$app_prodRelease$AlertPaymentQrCodeFragmentSubcomponent.Factory> alertPaymentQrCodeFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindBarcodeActivity$app_prodRelease$BarcodeActivitySubcomponent.Factory> barcodeActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindBaseViewModel$app_prodRelease$BaseViewModelSubcomponent.Factory> baseViewModelSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindCardAccountFragment$app_prodRelease$CardAccountFragmentSubcomponent.Factory> cardAccountFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindCardsFragment$app_prodRelease$CardsFragmentSubcomponent.Factory> cardsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindCartoesOpenBankingFragment$app_prodRelease$CartoesOpenBankingFragmentSubcomponent.Factory> cartoesOpenBankingFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindChangeAccountDebitActivity$app_prodRelease$ChangeAccountDebitActivitySubcomponent.Factory> changeAccountDebitActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindChangePasswordActivity$app_prodRelease$ChangePasswordActivitySubcomponent.Factory> changePasswordActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindCodigoSmsOpbBottomSheetFragment$app_prodRelease$CodigoSmsOpbBottomSheetFragmentSubcomponent.Factory> codigoSmsOpbBottomSheetFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindConsentimentoRecebidoFragment$app_prodRelease$ConsentimentoRecebidoFragmentSubcomponent.Factory> consentimentoRecebidoFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindConsentimentoRecebidoInativoActivity$app_prodRelease$ConsentimentoRecebidoInativoActivitySubcomponent.Factory> consentimentoRecebidoInativoActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindConsentimentoTransmitidoFragment$app_prodRelease$ConsentimentoTransmitidoFragmentSubcomponent.Factory> consentimentoTransmitidoFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindConsentimentoTransmitidoInativoActivity$app_prodRelease$ConsentimentoTransmitidoInativoActivitySubcomponent.Factory> consentimentoTransmitidoInativoActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindContestationActivity$app_prodRelease$ContestationActivitySubcomponent.Factory> contestationActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindContestationBloquearFragment$app_prodRelease$ContestationBloquearFragmentSubcomponent.Factory> contestationBloquearFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindContestationCommercialDisagreementFragment$app_prodRelease$ContestationCommercialDisagreementFragmentSubcomponent.Factory> contestationCommercialDisagreementFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindContestationCvvFragment$app_prodRelease$ContestationCvvFragmentSubcomponent.Factory> contestationCvvFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindContestationFragment$app_prodRelease$ContestationFragmentSubcomponent.Factory> contestationFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindContestationReissueCardFragment$app_prodRelease$ContestationReissueCardFragmentSubcomponent.Factory> contestationReissueCardFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindCoroutineScopeViewModel$app_prodRelease$CoroutineScopeViewModelSubcomponent.Factory> coroutineScopeViewModelSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindCreateOurocardEActivity$app_prodRelease$CreateOurocardEActivitySubcomponent.Factory> createOurocardEActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindCreateOurocardEFragment$app_prodRelease$CreateOurocardEFragmentSubcomponent.Factory> createOurocardEFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindCreateOurocardETermFragment$app_prodRelease$CreateOurocardETermFragmentSubcomponent.Factory> createOurocardETermFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindCreateWalletPasswordFragment$app_prodRelease$CreateWalletPasswordFragmentSubcomponent.Factory> createWalletPasswordFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindCuponeiraActivity$app_prodRelease$CuponeiraActivitySubcomponent.Factory> cuponeiraActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindDadosOpenBankingFragment$app_prodRelease$DadosOpenBankingFragmentSubcomponent.Factory> dadosOpenBankingFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindDetailGalleryStoreActivity$app_prodRelease$DetailGalleryStoreActivitySubcomponent.Factory> detailGalleryStoreActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindDisneySubscribeFragment$app_prodRelease$DisneySubscribeFragmentSubcomponent.Factory> disneySubscribeFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindEmergencyCreditActivity$app_prodRelease$EmergencyCreditActivitySubcomponent.Factory> emergencyCreditActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindEmergencyCreditFragment$app_prodRelease$EmergencyCreditFragmentSubcomponent.Factory> emergencyCreditFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindForeignUseBottomSheet$app_prodRelease$ForeignUseBottomSheetSubcomponent.Factory> foreignUseBottomSheetSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindInvoiceChargesActivity$app_prodRelease$InvoiceChargesActivitySubcomponent.Factory> invoiceChargesActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindInvoicePaymentActivity$app_prodRelease$InvoicePaymentActivitySubcomponent.Factory> invoicePaymentActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindInvoicePaymentConfirmationFragment$app_prodRelease$InvoicePaymentConfirmationFragmentSubcomponent.Factory> invoicePaymentConfirmationFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindInvoicePaymentFragment$app_prodRelease$InvoicePaymentFragmentSubcomponent.Factory> invoicePaymentFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindInvoiceSummaryActivity$app_prodRelease$InvoiceSummaryActivitySubcomponent.Factory> invoiceSummaryActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindInvoiceTransactionsFragment$app_prodRelease$InvoiceTransactionsFragmentSubcomponent.Factory> invoiceTransactionsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindInvoicesFragment$app_prodRelease$InvoicesFragmentSubcomponent.Factory> invoicesFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindLancamentoCotacaoDolarActivity$app_prodRelease$LancamentoCotacaoDolarActivitySubcomponent.Factory> lancamentoCotacaoDolarActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindLimitsActivity$app_prodRelease$LimitsActivitySubcomponent.Factory> limitsActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindLimitsAutoFragment$app_prodRelease$LimitsAutoFragmentSubcomponent.Factory> limitsAutoFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindLimitsChangeSubmissionFragment$app_prodRelease$LimitsChangeSubmissionFragmentSubcomponent.Factory> limitsChangeSubmissionFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindLimitsChangeSuccessFragment$app_prodRelease$LimitsChangeSuccessFragmentSubcomponent.Factory> limitsChangeSuccessFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindLimitsEmergencyFragment$app_prodRelease$LimitsEmergencyFragmentSubcomponent.Factory> limitsEmergencyFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindLimitsFragment$app_prodRelease$LimitsFragmentSubcomponent.Factory> limitsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindLimitsOptionsFragment$app_prodRelease$LimitsOptionsFragmentSubcomponent.Factory> limitsOptionsFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindListProductStoreActivity$app_prodRelease$ListProductStoreActivitySubcomponent.Factory> listProductStoreActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindListaCelularesOpenBankingFragment$app_prodRelease$ListaCelularesOpenBankingFragmentSubcomponent.Factory> listaCelularesOpenBankingFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindAccountLoginFragment$app_prodRelease$LoginByAccountFragmentSubcomponent.Factory> loginByAccountFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindCardLoginFragment$app_prodRelease$LoginByCardFragmentSubcomponent.Factory> loginByCardFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindWalletLoginFragment$app_prodRelease$LoginByWalletFragmentSubcomponent.Factory> loginByWalletFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindLoginFragment$app_prodRelease$LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindNotificationsStoreActivity$app_prodRelease$NotificationsStoreActivitySubcomponent.Factory> notificationsStoreActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindNovoConsentimentoCompartilhamentoDadosFragment$app_prodRelease$NovoConsentimentoCompartilhamentoDadosFragmentSubcomponent.Factory> novoConsentimentoCompartilhamentoDadosFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindNovoConsentimentoFinalidadeFragment$app_prodRelease$NovoConsentimentoFinalidadeFragmentSubcomponent.Factory> novoConsentimentoFinalidadeFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindNovoConsentimentoListaInstituicoesFragment$app_prodRelease$NovoConsentimentoListaInstituicoesFragmentSubcomponent.Factory> novoConsentimentoListaInstituicoesFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindNovoConsentimentoResumoFragment$app_prodRelease$NovoConsentimentoResumoFragmentSubcomponent.Factory> novoConsentimentoResumoFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindNovoConsentimentoTempoFragment$app_prodRelease$NovoConsentimentoTempoFragmentSubcomponent.Factory> novoConsentimentoTempoFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindOpenBankingActivity$app_prodRelease$OpenBankingActivitySubcomponent.Factory> openBankingActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindOpenBankingConfirmarCartaoActivity$app_prodRelease$OpenBankingConfirmarCartaoActivitySubcomponent.Factory> openBankingConfirmarCartaoActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindOpenBankingDescricaoActivity$app_prodRelease$OpenBankingDescricaoActivitySubcomponent.Factory> openBankingDescricaoActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindOpenBankingDetalharConsentimentoActivity$app_prodRelease$OpenBankingDetalharConsentimentoActivitySubcomponent.Factory> openBankingDetalharConsentimentoActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindOpenBankingDetalharRecebidoConsentimentoActivity$app_prodRelease$OpenBankingDetalharRecebidoConsentimentoActivitySubcomponent.Factory> openBankingDetalharRecebidoConsentimentoActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindOpenBankingErroSmsFragment$app_prodRelease$OpenBankingErroSmsFragmentSubcomponent.Factory> openBankingErroSmsFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindOpenBankingGerenciarCompartilhamentoActivity$app_prodRelease$OpenBankingGerenciarCompartilhamentoActivitySubcomponent.Factory> openBankingGerenciarCompartilhamentoActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindOpenBankingNovoConsentimentoActivity$app_prodRelease$OpenBankingNovoConsentimentoActivitySubcomponent.Factory> openBankingNovoConsentimentoActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindOpenBankingRecepcaoFinalizadaActivity$app_prodRelease$OpenBankingRecepcaoFinalizadaActivitySubcomponent.Factory> openBankingRecepcaoFinalizadaActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindOpenBankingRedirecionarActivity$app_prodRelease$OpenBankingRedirecionarActivitySubcomponent.Factory> openBankingRedirecionarActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindOpenBankingTermoActivity$app_prodRelease$OpenBankingTermoActivitySubcomponent.Factory> openBankingTermoActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindOpenBankingTransmissaoActivity$app_prodRelease$OpenBankingTransmissaoActivitySubcomponent.Factory> openBankingTransmissaoActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindOpenBankingTransmissaoCartaoActivity$app_prodRelease$OpenBankingTransmissaoCartaoActivitySubcomponent.Factory> openBankingTransmissaoCartaoActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindOpenBankingValidacaoSmsActivity$app_prodRelease$OpenBankingValidacaoSmsActivitySubcomponent.Factory> openBankingValidacaoSmsActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindOurocardEDialog$app_prodRelease$OurocardEDialogSubcomponent.Factory> ourocardEDialogSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindParcelAnticipationFragment$app_prodRelease$ParcelAnticipationFragmentSubcomponent.Factory> parcelAnticipationFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindParcelsFragment$app_prodRelease$ParcelsFragmentSubcomponent.Factory> parcelsFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindPhonesActivity$app_prodRelease$PhonesActivitySubcomponent.Factory> phonesActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindProfileFragment$app_prodRelease$ProfileFragmentSubcomponent.Factory> profileFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindPromotionalBannerActivity$app_prodRelease$PromotionalBannerActivitySubcomponent.Factory> promotionalBannerActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindQRCodePrePaymentFragment$app_prodRelease$QRCodePrePaymentFragmentSubcomponent.Factory> qRCodePrePaymentFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindReceiptActivity$app_prodRelease$ReceiptActivitySubcomponent.Factory> receiptActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindReceiptFragment$app_prodRelease$ReceiptFragmentSubcomponent.Factory> receiptFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindRecurrencyDialog$app_prodRelease$RecurrencyDialogSubcomponent.Factory> recurrencyDialogSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindReissueCardActivity$app_prodRelease$ReissueCardActivitySubcomponent.Factory> reissueCardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindRequestAdditionalCardActivity$app_prodRelease$RequestAdditionalCardActivitySubcomponent.Factory> requestAdditionalCardActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindRequestAdditionalCardFragment$app_prodRelease$RequestAdditionalCardFragmentSubcomponent.Factory> requestAdditionalCardFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindRequestAdditionalDataFragment$app_prodRelease$RequestAdditionalDataFragmentSubcomponent.Factory> requestAdditionalDataFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindResumoOpenBankingFragment$app_prodRelease$ResumoOpenBankingFragmentSubcomponent.Factory> resumoOpenBankingFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindScheduledPaymentsDialog$app_prodRelease$ScheduledPaymentsDialogSubcomponent.Factory> scheduledPaymentsDialogSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindSemCelularOpenBankingFragment$app_prodRelease$SemCelularOpenBankingFragmentSubcomponent.Factory> semCelularOpenBankingFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindStoreFragment$app_prodRelease$StoreFragmentSubcomponent.Factory> storeFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindSucessoFragment$app_prodRelease$SucessoFragmentSubcomponent.Factory> sucessoFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindTaxaCambioActivity$app_prodRelease$TaxaCambioActivitySubcomponent.Factory> taxaCambioActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindTermoEmailActivity$app_prodRelease$TermoEmailActivitySubcomponent.Factory> termoEmailActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindTermoEmailApresentacaoFragment$app_prodRelease$TermoEmailApresentacaoFragmentSubcomponent.Factory> termoEmailApresentacaoFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindTermoEmailNovoFragment$app_prodRelease$TermoEmailCadastroFragmentSubcomponent.Factory> termoEmailCadastroFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindTermoEmailFragment$app_prodRelease$TermoEmailFragmentSubcomponent.Factory> termoEmailFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindTermoEmailOpcoesFragment$app_prodRelease$TermoEmailOpcoesFragmentSubcomponent.Factory> termoEmailOpcoesFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindTicketDetailedActivity$app_prodRelease$TicketDetailedActivitySubcomponent.Factory> ticketDetailedActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_BindTimelineFragment$app_prodRelease$TimelineFragmentSubcomponent.Factory> timelineFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindTimelineOurocardEActivity$app_prodRelease$TimelineOurocardEActivitySubcomponent.Factory> timelineOurocardEActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindTrackingCardActivity$app_prodRelease$TrackingCardActivitySubcomponent.Factory> trackingCardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_BindUnlockTutorialPresentationActivity$app_prodRelease$UnlockTutorialPresentationActivitySubcomponent.Factory> unlockTutorialPresentationActivitySubcomponentFactoryProvider;

  private Provider<AllInvoicesSummaryViewModel> allInvoicesSummaryViewModelProvider;

  private Provider<FaturaService> faturaServiceProvider;

  private Provider<BoletoService> boletoServiceProvider;

  private Provider<InvoiceRepository> invoiceRepositoryProvider;

  private Provider<BarcodeViewModel> barcodeViewModelProvider;

  private Provider<ForeignUseUseCase> foreignUseUseCaseProvider;

  private Provider<RatingPreferences> ratingPreferencesProvider;

  private Provider<RatingRepository> ratingRepositoryProvider;

  private Provider<ScheduleForeignUseUseCase> scheduleForeignUseUseCaseProvider;

  private Provider<CardAccountViewModel> cardAccountViewModelProvider;

  private Provider<CuponeiraService> cuponeiraServiceProvider;

  private Provider<CuponeiraRepository> cuponeiraRepositoryProvider;

  private Provider<CardsViewModel> cardsViewModelProvider;

  private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

  private Provider<DesafioTelefoneService> desafioTelefoneServiceProvider;

  private Provider<CodigoSmsOpbViewModel> codigoSmsOpbViewModelProvider;

  private Provider<TransbordoService> transbordoServiceProvider;

  private Provider<OpenBankingRepository> openBankingRepositoryProvider;

  private Provider<ConsentimentoDetalharViewModel> consentimentoDetalharViewModelProvider;

  private Provider<ConsentimentoInativoViewModel> consentimentoInativoViewModelProvider;

  private Provider<RecepcaoService> recepcaoServiceProvider;

  private Provider<ConsentimentoRecebidoViewModel> consentimentoRecebidoViewModelProvider;

  private Provider<ConsentimentoTransmitidoViewModel> consentimentoTransmitidoViewModelProvider;

  private Provider<ContestacaoService> contestacaoServiceProvider;

  private Provider<ContestationRepository> contestationRepositoryProvider;

  private Provider<ContestationViewModel> contestationViewModelProvider;

  private Provider<CreateOurocardEViewModel> createOurocardEViewModelProvider;

  private Provider<CreateWalletPasswordViewModel> createWalletPasswordViewModelProvider;

  private Provider<CuponeiraViewModel> cuponeiraViewModelProvider;

  private Provider<LojaService> lojaServiceProvider;

  private Provider<MascaraService> mascaraServiceProvider;

  private Provider<ImagemService> imagemServiceProvider;

  private Provider<StoreRepository> storeRepositoryProvider;

  private Provider<DetailGalleryStoreViewModel> detailGalleryStoreViewModelProvider;

  private Provider<DisneyViewModel> disneyViewModelProvider;

  private Provider<LimitesService> limitesServiceProvider;

  private Provider<LimitsRepository> limitsRepositoryProvider;

  private Provider<EmergencyCreditViewModel> emergencyCreditViewModelProvider;

  private Provider<InvoiceChargesViewModel> invoiceChargesViewModelProvider;

  private Provider<PagamentoService> pagamentoServiceProvider;

  private Provider<PaymentRepository> paymentRepositoryProvider;

  private Provider<InvoicePaymentViewModel> invoicePaymentViewModelProvider;

  private Provider<InvoicesTransactionsViewModel> invoicesTransactionsViewModelProvider;

  private Provider<InvoicesViewModel> invoicesViewModelProvider;

  private Provider<LancamentoCotacaoDolarViewModel> lancamentoCotacaoDolarViewModelProvider;

  private Provider<LimitsViewModel> limitsViewModelProvider;

  private Provider<ListProductStoreViewModel> listProductStoreViewModelProvider;

  private Provider<ListaCelularesOpenBankingViewModel> listaCelularesOpenBankingViewModelProvider;

  private Provider<NotificationsStoreViewModel> notificationsStoreViewModelProvider;

  private Provider<NovoConsentimentoCompartilhamentoDadosViewModel> novoConsentimentoCompartilhamentoDadosViewModelProvider;

  private Provider<NovoConsentimentoFinalidadeViewModel> novoConsentimentoFinalidadeViewModelProvider;

  private Provider<NovoConsentimentoListaInstituicoesViewModel> novoConsentimentoListaInstituicoesViewModelProvider;

  private Provider<NovoConsentimentoResumoViewModel> novoConsentimentoResumoViewModelProvider;

  private Provider<OpenBankingNovoConsentimentoViewModel> openBankingNovoConsentimentoViewModelProvider;

  private Provider<OpenBankingRecepcaoFinalizadaViewModel> openBankingRecepcaoFinalizadaViewModelProvider;

  private Provider<OpenBankingTermoViewModel> openBankingTermoViewModelProvider;

  private Provider<OpenBankingValidacaoSmsViewModel> openBankingValidacaoSmsViewModelProvider;

  private Provider<OurocardEViewModel> ourocardEViewModelProvider;

  private Provider<CompraService> compraServiceProvider;

  private Provider<PurchaseRepository> purchaseRepositoryProvider;

  private Provider<ParcelsViewModel> parcelsViewModelProvider;

  private Provider<PhonesViewModel> phonesViewModelProvider;

  private Provider<ProfileViewModel> profileViewModelProvider;

  private Provider<PromotionalBannerViewModel> promotionalBannerViewModelProvider;

  private Provider<QRCodeService> qRCodeServiceProvider;

  private Provider<QRCodeRepository> qRCodeRepositoryProvider;

  private Provider<QRCodePrePaymentViewModel> qRCodePrePaymentViewModelProvider;

  private Provider<QRCodeScannerViewModel> qRCodeScannerViewModelProvider;

  private Provider<CurrencyRepository> currencyRepositoryProvider;

  private Provider<ReceiptViewModel> receiptViewModelProvider;

  private Provider<ReissueCardViewModel> reissueCardViewModelProvider;

  private Provider<RequestAdditionalCardViewModel> requestAdditionalCardViewModelProvider;

  private Provider<ResumoOpenBankingViewModel> resumoOpenBankingViewModelProvider;

  private Provider<SemCelularOpenBankingViewModel> semCelularOpenBankingViewModelProvider;

  private Provider<StoreViewModel> storeViewModelProvider;

  private Provider<SucessoViewModel> sucessoViewModelProvider;

  private Provider<TaxaCambioViewModel> taxaCambioViewModelProvider;

  private Provider<EmailService> emailServiceProvider;

  private Provider<EmailRepository> emailRepositoryProvider;

  private Provider<TermoEmailViewModel> termoEmailViewModelProvider;

  private Provider<TicketDetailedViewModel> ticketDetailedViewModelProvider;

  private Provider<TimelineService> timelineServiceProvider;

  private Provider<TimelineRepository> timelineRepositoryProvider;

  private Provider<TimelineOurocardEViewModel> timelineOurocardEViewModelProvider;

  private Provider<TimelineViewModel> timelineViewModelProvider;

  private Provider<TransbordoAgrupamentosViewModel> transbordoAgrupamentosViewModelProvider;

  private Provider<UnlockTutorialPresentationViewModel> unlockTutorialPresentationViewModelProvider;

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
    this.clientRepositoryProvider = ClientRepository_Factory.create(provideClientDao$app_prodReleaseProvider, provideLoginService$app_prodReleaseProvider, AppModule_ProvideAppDispatchers$app_prodReleaseFactory.create(), clientPreferencesProvider, provideNotificacaoService$app_prodReleaseProvider, br.com.bb.oewallet.di.module.BackendServicesModule_ProvideEnderecoService$app_prodReleaseFactory.create(provideBackend$app_prodReleaseProvider), br.com.bb.oewallet.di.module.BackendServicesModule_ProvideCampanhaService$app_prodReleaseFactory.create(provideBackend$app_prodReleaseProvider));
    // Scoped so that HomeActivity and the view models share one FirebaseAnalytics instance.
    this.provideFirebaseAnalytics$app_prodReleaseProvider = DoubleCheck.provider(AnalyticsModule_ProvideFirebaseAnalytics$app_prodReleaseFactory.create(applicationContextProvider));
    // Unscoped like the other view models. Each HomeViewModel request through the map builds a
    // new instance, so every HomeActivity created gets its own.
    this.homeViewModelProvider = HomeViewModel_Factory.create(clientRepositoryProvider, provideFirebaseAnalytics$app_prodReleaseProvider, AppModule_ProvideAppDispatchers$app_prodReleaseFactory.create());
    // The login view models are unscoped. Each map lookup builds a new instance, like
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
    this.cardRepositoryProvider = CardRepository_Factory.create(provideClienteService$app_prodReleaseProvider, provideClientDao$app_prodReleaseProvider, provideAprovisionamentoService$app_prodReleaseProvider, AppModule_ProvideAppDispatchers$app_prodReleaseFactory.create(), br.com.bb.oewallet.di.module.BackendServicesModule_ProvideCartaoService$app_prodReleaseFactory.create(provideBackend$app_prodReleaseProvider), br.com.bb.oewallet.di.module.BackendServicesModule_ProvideContaCartaoService$app_prodReleaseFactory.create(provideBackend$app_prodReleaseProvider), br.com.bb.oewallet.di.module.BackendServicesModule_ProvideEnderecoService$app_prodReleaseFactory.create(provideBackend$app_prodReleaseProvider), br.com.bb.oewallet.di.module.BackendServicesModule_ProvideComprovanteService$app_prodReleaseFactory.create(provideBackend$app_prodReleaseProvider), br.com.bb.oewallet.di.module.BackendServicesModule_ProvideLimitesService$app_prodReleaseFactory.create(provideBackend$app_prodReleaseProvider));
    this.pushProvisioningViewModelProvider = PushProvisioningViewModel_Factory.create(cardRepositoryProvider);
    this.migrationViewModelProvider = MigrationViewModel_Factory.create(clientRepositoryProvider);
    // Only providers go into this map, so ViewModelFactory can create each view model lazily on
    // request. The raw (Provider) casts are needed because Provider<HomeViewModel> is not a
    // Provider<ViewModel> under Java generics; the method-level @SuppressWarnings covers them. The
    // size hint 11 matches the eleven entries. A new view model needs its own put here and a
    // larger hint, or ViewModelFactory cannot resolve its class.
    this.alertPaymentQrCodeFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindAlertPaymentQrCodeFragment$app_prodRelease$AlertPaymentQrCodeFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindAlertPaymentQrCodeFragment$app_prodRelease$AlertPaymentQrCodeFragmentSubcomponent.Factory get() {
        return new AlertPaymentQrCodeFragmentSubcomponentFactory();
      }
    };
    this.barcodeActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindBarcodeActivity$app_prodRelease$BarcodeActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindBarcodeActivity$app_prodRelease$BarcodeActivitySubcomponent.Factory get() {
        return new BarcodeActivitySubcomponentFactory();
      }
    };
    this.baseViewModelSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindBaseViewModel$app_prodRelease$BaseViewModelSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindBaseViewModel$app_prodRelease$BaseViewModelSubcomponent.Factory get() {
        return new BaseViewModelSubcomponentFactory();
      }
    };
    this.cardAccountFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindCardAccountFragment$app_prodRelease$CardAccountFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindCardAccountFragment$app_prodRelease$CardAccountFragmentSubcomponent.Factory get() {
        return new CardAccountFragmentSubcomponentFactory();
      }
    };
    this.cardsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindCardsFragment$app_prodRelease$CardsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindCardsFragment$app_prodRelease$CardsFragmentSubcomponent.Factory get() {
        return new CardsFragmentSubcomponentFactory();
      }
    };
    this.cartoesOpenBankingFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindCartoesOpenBankingFragment$app_prodRelease$CartoesOpenBankingFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindCartoesOpenBankingFragment$app_prodRelease$CartoesOpenBankingFragmentSubcomponent.Factory get() {
        return new CartoesOpenBankingFragmentSubcomponentFactory();
      }
    };
    this.changeAccountDebitActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindChangeAccountDebitActivity$app_prodRelease$ChangeAccountDebitActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindChangeAccountDebitActivity$app_prodRelease$ChangeAccountDebitActivitySubcomponent.Factory get() {
        return new ChangeAccountDebitActivitySubcomponentFactory();
      }
    };
    this.changePasswordActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindChangePasswordActivity$app_prodRelease$ChangePasswordActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindChangePasswordActivity$app_prodRelease$ChangePasswordActivitySubcomponent.Factory get() {
        return new ChangePasswordActivitySubcomponentFactory();
      }
    };
    this.codigoSmsOpbBottomSheetFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindCodigoSmsOpbBottomSheetFragment$app_prodRelease$CodigoSmsOpbBottomSheetFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindCodigoSmsOpbBottomSheetFragment$app_prodRelease$CodigoSmsOpbBottomSheetFragmentSubcomponent.Factory get() {
        return new CodigoSmsOpbBottomSheetFragmentSubcomponentFactory();
      }
    };
    this.consentimentoRecebidoFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindConsentimentoRecebidoFragment$app_prodRelease$ConsentimentoRecebidoFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindConsentimentoRecebidoFragment$app_prodRelease$ConsentimentoRecebidoFragmentSubcomponent.Factory get() {
        return new ConsentimentoRecebidoFragmentSubcomponentFactory();
      }
    };
    this.consentimentoRecebidoInativoActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindConsentimentoRecebidoInativoActivity$app_prodRelease$ConsentimentoRecebidoInativoActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindConsentimentoRecebidoInativoActivity$app_prodRelease$ConsentimentoRecebidoInativoActivitySubcomponent.Factory get() {
        return new ConsentimentoRecebidoInativoActivitySubcomponentFactory();
      }
    };
    this.consentimentoTransmitidoFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindConsentimentoTransmitidoFragment$app_prodRelease$ConsentimentoTransmitidoFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindConsentimentoTransmitidoFragment$app_prodRelease$ConsentimentoTransmitidoFragmentSubcomponent.Factory get() {
        return new ConsentimentoTransmitidoFragmentSubcomponentFactory();
      }
    };
    this.consentimentoTransmitidoInativoActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindConsentimentoTransmitidoInativoActivity$app_prodRelease$ConsentimentoTransmitidoInativoActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindConsentimentoTransmitidoInativoActivity$app_prodRelease$ConsentimentoTransmitidoInativoActivitySubcomponent.Factory get() {
        return new ConsentimentoTransmitidoInativoActivitySubcomponentFactory();
      }
    };
    this.contestationActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindContestationActivity$app_prodRelease$ContestationActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindContestationActivity$app_prodRelease$ContestationActivitySubcomponent.Factory get() {
        return new ContestationActivitySubcomponentFactory();
      }
    };
    this.contestationBloquearFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindContestationBloquearFragment$app_prodRelease$ContestationBloquearFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindContestationBloquearFragment$app_prodRelease$ContestationBloquearFragmentSubcomponent.Factory get() {
        return new ContestationBloquearFragmentSubcomponentFactory();
      }
    };
    this.contestationCommercialDisagreementFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindContestationCommercialDisagreementFragment$app_prodRelease$ContestationCommercialDisagreementFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindContestationCommercialDisagreementFragment$app_prodRelease$ContestationCommercialDisagreementFragmentSubcomponent.Factory get() {
        return new ContestationCommercialDisagreementFragmentSubcomponentFactory();
      }
    };
    this.contestationCvvFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindContestationCvvFragment$app_prodRelease$ContestationCvvFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindContestationCvvFragment$app_prodRelease$ContestationCvvFragmentSubcomponent.Factory get() {
        return new ContestationCvvFragmentSubcomponentFactory();
      }
    };
    this.contestationFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindContestationFragment$app_prodRelease$ContestationFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindContestationFragment$app_prodRelease$ContestationFragmentSubcomponent.Factory get() {
        return new ContestationFragmentSubcomponentFactory();
      }
    };
    this.contestationReissueCardFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindContestationReissueCardFragment$app_prodRelease$ContestationReissueCardFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindContestationReissueCardFragment$app_prodRelease$ContestationReissueCardFragmentSubcomponent.Factory get() {
        return new ContestationReissueCardFragmentSubcomponentFactory();
      }
    };
    this.coroutineScopeViewModelSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindCoroutineScopeViewModel$app_prodRelease$CoroutineScopeViewModelSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindCoroutineScopeViewModel$app_prodRelease$CoroutineScopeViewModelSubcomponent.Factory get() {
        return new CoroutineScopeViewModelSubcomponentFactory();
      }
    };
    this.createOurocardEActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindCreateOurocardEActivity$app_prodRelease$CreateOurocardEActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindCreateOurocardEActivity$app_prodRelease$CreateOurocardEActivitySubcomponent.Factory get() {
        return new CreateOurocardEActivitySubcomponentFactory();
      }
    };
    this.createOurocardEFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindCreateOurocardEFragment$app_prodRelease$CreateOurocardEFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindCreateOurocardEFragment$app_prodRelease$CreateOurocardEFragmentSubcomponent.Factory get() {
        return new CreateOurocardEFragmentSubcomponentFactory();
      }
    };
    this.createOurocardETermFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindCreateOurocardETermFragment$app_prodRelease$CreateOurocardETermFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindCreateOurocardETermFragment$app_prodRelease$CreateOurocardETermFragmentSubcomponent.Factory get() {
        return new CreateOurocardETermFragmentSubcomponentFactory();
      }
    };
    this.createWalletPasswordFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindCreateWalletPasswordFragment$app_prodRelease$CreateWalletPasswordFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindCreateWalletPasswordFragment$app_prodRelease$CreateWalletPasswordFragmentSubcomponent.Factory get() {
        return new CreateWalletPasswordFragmentSubcomponentFactory();
      }
    };
    this.cuponeiraActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindCuponeiraActivity$app_prodRelease$CuponeiraActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindCuponeiraActivity$app_prodRelease$CuponeiraActivitySubcomponent.Factory get() {
        return new CuponeiraActivitySubcomponentFactory();
      }
    };
    this.dadosOpenBankingFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindDadosOpenBankingFragment$app_prodRelease$DadosOpenBankingFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindDadosOpenBankingFragment$app_prodRelease$DadosOpenBankingFragmentSubcomponent.Factory get() {
        return new DadosOpenBankingFragmentSubcomponentFactory();
      }
    };
    this.detailGalleryStoreActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindDetailGalleryStoreActivity$app_prodRelease$DetailGalleryStoreActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindDetailGalleryStoreActivity$app_prodRelease$DetailGalleryStoreActivitySubcomponent.Factory get() {
        return new DetailGalleryStoreActivitySubcomponentFactory();
      }
    };
    this.disneySubscribeFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindDisneySubscribeFragment$app_prodRelease$DisneySubscribeFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindDisneySubscribeFragment$app_prodRelease$DisneySubscribeFragmentSubcomponent.Factory get() {
        return new DisneySubscribeFragmentSubcomponentFactory();
      }
    };
    this.emergencyCreditActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindEmergencyCreditActivity$app_prodRelease$EmergencyCreditActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindEmergencyCreditActivity$app_prodRelease$EmergencyCreditActivitySubcomponent.Factory get() {
        return new EmergencyCreditActivitySubcomponentFactory();
      }
    };
    this.emergencyCreditFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindEmergencyCreditFragment$app_prodRelease$EmergencyCreditFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindEmergencyCreditFragment$app_prodRelease$EmergencyCreditFragmentSubcomponent.Factory get() {
        return new EmergencyCreditFragmentSubcomponentFactory();
      }
    };
    this.foreignUseBottomSheetSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindForeignUseBottomSheet$app_prodRelease$ForeignUseBottomSheetSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindForeignUseBottomSheet$app_prodRelease$ForeignUseBottomSheetSubcomponent.Factory get() {
        return new ForeignUseBottomSheetSubcomponentFactory();
      }
    };
    this.invoiceChargesActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindInvoiceChargesActivity$app_prodRelease$InvoiceChargesActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindInvoiceChargesActivity$app_prodRelease$InvoiceChargesActivitySubcomponent.Factory get() {
        return new InvoiceChargesActivitySubcomponentFactory();
      }
    };
    this.invoicePaymentActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindInvoicePaymentActivity$app_prodRelease$InvoicePaymentActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindInvoicePaymentActivity$app_prodRelease$InvoicePaymentActivitySubcomponent.Factory get() {
        return new InvoicePaymentActivitySubcomponentFactory();
      }
    };
    this.invoicePaymentConfirmationFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindInvoicePaymentConfirmationFragment$app_prodRelease$InvoicePaymentConfirmationFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindInvoicePaymentConfirmationFragment$app_prodRelease$InvoicePaymentConfirmationFragmentSubcomponent.Factory get() {
        return new InvoicePaymentConfirmationFragmentSubcomponentFactory();
      }
    };
    this.invoicePaymentFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindInvoicePaymentFragment$app_prodRelease$InvoicePaymentFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindInvoicePaymentFragment$app_prodRelease$InvoicePaymentFragmentSubcomponent.Factory get() {
        return new InvoicePaymentFragmentSubcomponentFactory();
      }
    };
    this.invoiceSummaryActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindInvoiceSummaryActivity$app_prodRelease$InvoiceSummaryActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindInvoiceSummaryActivity$app_prodRelease$InvoiceSummaryActivitySubcomponent.Factory get() {
        return new InvoiceSummaryActivitySubcomponentFactory();
      }
    };
    this.invoiceTransactionsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindInvoiceTransactionsFragment$app_prodRelease$InvoiceTransactionsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindInvoiceTransactionsFragment$app_prodRelease$InvoiceTransactionsFragmentSubcomponent.Factory get() {
        return new InvoiceTransactionsFragmentSubcomponentFactory();
      }
    };
    this.invoicesFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindInvoicesFragment$app_prodRelease$InvoicesFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindInvoicesFragment$app_prodRelease$InvoicesFragmentSubcomponent.Factory get() {
        return new InvoicesFragmentSubcomponentFactory();
      }
    };
    this.lancamentoCotacaoDolarActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindLancamentoCotacaoDolarActivity$app_prodRelease$LancamentoCotacaoDolarActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindLancamentoCotacaoDolarActivity$app_prodRelease$LancamentoCotacaoDolarActivitySubcomponent.Factory get() {
        return new LancamentoCotacaoDolarActivitySubcomponentFactory();
      }
    };
    this.limitsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindLimitsActivity$app_prodRelease$LimitsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindLimitsActivity$app_prodRelease$LimitsActivitySubcomponent.Factory get() {
        return new LimitsActivitySubcomponentFactory();
      }
    };
    this.limitsAutoFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindLimitsAutoFragment$app_prodRelease$LimitsAutoFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindLimitsAutoFragment$app_prodRelease$LimitsAutoFragmentSubcomponent.Factory get() {
        return new LimitsAutoFragmentSubcomponentFactory();
      }
    };
    this.limitsChangeSubmissionFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindLimitsChangeSubmissionFragment$app_prodRelease$LimitsChangeSubmissionFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindLimitsChangeSubmissionFragment$app_prodRelease$LimitsChangeSubmissionFragmentSubcomponent.Factory get() {
        return new LimitsChangeSubmissionFragmentSubcomponentFactory();
      }
    };
    this.limitsChangeSuccessFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindLimitsChangeSuccessFragment$app_prodRelease$LimitsChangeSuccessFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindLimitsChangeSuccessFragment$app_prodRelease$LimitsChangeSuccessFragmentSubcomponent.Factory get() {
        return new LimitsChangeSuccessFragmentSubcomponentFactory();
      }
    };
    this.limitsEmergencyFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindLimitsEmergencyFragment$app_prodRelease$LimitsEmergencyFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindLimitsEmergencyFragment$app_prodRelease$LimitsEmergencyFragmentSubcomponent.Factory get() {
        return new LimitsEmergencyFragmentSubcomponentFactory();
      }
    };
    this.limitsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindLimitsFragment$app_prodRelease$LimitsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindLimitsFragment$app_prodRelease$LimitsFragmentSubcomponent.Factory get() {
        return new LimitsFragmentSubcomponentFactory();
      }
    };
    this.limitsOptionsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindLimitsOptionsFragment$app_prodRelease$LimitsOptionsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindLimitsOptionsFragment$app_prodRelease$LimitsOptionsFragmentSubcomponent.Factory get() {
        return new LimitsOptionsFragmentSubcomponentFactory();
      }
    };
    this.listProductStoreActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindListProductStoreActivity$app_prodRelease$ListProductStoreActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindListProductStoreActivity$app_prodRelease$ListProductStoreActivitySubcomponent.Factory get() {
        return new ListProductStoreActivitySubcomponentFactory();
      }
    };
    this.listaCelularesOpenBankingFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindListaCelularesOpenBankingFragment$app_prodRelease$ListaCelularesOpenBankingFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindListaCelularesOpenBankingFragment$app_prodRelease$ListaCelularesOpenBankingFragmentSubcomponent.Factory get() {
        return new ListaCelularesOpenBankingFragmentSubcomponentFactory();
      }
    };
    this.loginByAccountFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindAccountLoginFragment$app_prodRelease$LoginByAccountFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindAccountLoginFragment$app_prodRelease$LoginByAccountFragmentSubcomponent.Factory get() {
        return new LoginByAccountFragmentSubcomponentFactory();
      }
    };
    this.loginByCardFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindCardLoginFragment$app_prodRelease$LoginByCardFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindCardLoginFragment$app_prodRelease$LoginByCardFragmentSubcomponent.Factory get() {
        return new LoginByCardFragmentSubcomponentFactory();
      }
    };
    this.loginByWalletFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindWalletLoginFragment$app_prodRelease$LoginByWalletFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindWalletLoginFragment$app_prodRelease$LoginByWalletFragmentSubcomponent.Factory get() {
        return new LoginByWalletFragmentSubcomponentFactory();
      }
    };
    this.loginFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindLoginFragment$app_prodRelease$LoginFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindLoginFragment$app_prodRelease$LoginFragmentSubcomponent.Factory get() {
        return new LoginFragmentSubcomponentFactory();
      }
    };
    this.notificationsStoreActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindNotificationsStoreActivity$app_prodRelease$NotificationsStoreActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindNotificationsStoreActivity$app_prodRelease$NotificationsStoreActivitySubcomponent.Factory get() {
        return new NotificationsStoreActivitySubcomponentFactory();
      }
    };
    this.novoConsentimentoCompartilhamentoDadosFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindNovoConsentimentoCompartilhamentoDadosFragment$app_prodRelease$NovoConsentimentoCompartilhamentoDadosFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindNovoConsentimentoCompartilhamentoDadosFragment$app_prodRelease$NovoConsentimentoCompartilhamentoDadosFragmentSubcomponent.Factory get() {
        return new NovoConsentimentoCompartilhamentoDadosFragmentSubcomponentFactory();
      }
    };
    this.novoConsentimentoFinalidadeFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindNovoConsentimentoFinalidadeFragment$app_prodRelease$NovoConsentimentoFinalidadeFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindNovoConsentimentoFinalidadeFragment$app_prodRelease$NovoConsentimentoFinalidadeFragmentSubcomponent.Factory get() {
        return new NovoConsentimentoFinalidadeFragmentSubcomponentFactory();
      }
    };
    this.novoConsentimentoListaInstituicoesFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindNovoConsentimentoListaInstituicoesFragment$app_prodRelease$NovoConsentimentoListaInstituicoesFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindNovoConsentimentoListaInstituicoesFragment$app_prodRelease$NovoConsentimentoListaInstituicoesFragmentSubcomponent.Factory get() {
        return new NovoConsentimentoListaInstituicoesFragmentSubcomponentFactory();
      }
    };
    this.novoConsentimentoResumoFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindNovoConsentimentoResumoFragment$app_prodRelease$NovoConsentimentoResumoFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindNovoConsentimentoResumoFragment$app_prodRelease$NovoConsentimentoResumoFragmentSubcomponent.Factory get() {
        return new NovoConsentimentoResumoFragmentSubcomponentFactory();
      }
    };
    this.novoConsentimentoTempoFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindNovoConsentimentoTempoFragment$app_prodRelease$NovoConsentimentoTempoFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindNovoConsentimentoTempoFragment$app_prodRelease$NovoConsentimentoTempoFragmentSubcomponent.Factory get() {
        return new NovoConsentimentoTempoFragmentSubcomponentFactory();
      }
    };
    this.openBankingActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindOpenBankingActivity$app_prodRelease$OpenBankingActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindOpenBankingActivity$app_prodRelease$OpenBankingActivitySubcomponent.Factory get() {
        return new OpenBankingActivitySubcomponentFactory();
      }
    };
    this.openBankingConfirmarCartaoActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindOpenBankingConfirmarCartaoActivity$app_prodRelease$OpenBankingConfirmarCartaoActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindOpenBankingConfirmarCartaoActivity$app_prodRelease$OpenBankingConfirmarCartaoActivitySubcomponent.Factory get() {
        return new OpenBankingConfirmarCartaoActivitySubcomponentFactory();
      }
    };
    this.openBankingDescricaoActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindOpenBankingDescricaoActivity$app_prodRelease$OpenBankingDescricaoActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindOpenBankingDescricaoActivity$app_prodRelease$OpenBankingDescricaoActivitySubcomponent.Factory get() {
        return new OpenBankingDescricaoActivitySubcomponentFactory();
      }
    };
    this.openBankingDetalharConsentimentoActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindOpenBankingDetalharConsentimentoActivity$app_prodRelease$OpenBankingDetalharConsentimentoActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindOpenBankingDetalharConsentimentoActivity$app_prodRelease$OpenBankingDetalharConsentimentoActivitySubcomponent.Factory get() {
        return new OpenBankingDetalharConsentimentoActivitySubcomponentFactory();
      }
    };
    this.openBankingDetalharRecebidoConsentimentoActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindOpenBankingDetalharRecebidoConsentimentoActivity$app_prodRelease$OpenBankingDetalharRecebidoConsentimentoActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindOpenBankingDetalharRecebidoConsentimentoActivity$app_prodRelease$OpenBankingDetalharRecebidoConsentimentoActivitySubcomponent.Factory get() {
        return new OpenBankingDetalharRecebidoConsentimentoActivitySubcomponentFactory();
      }
    };
    this.openBankingErroSmsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindOpenBankingErroSmsFragment$app_prodRelease$OpenBankingErroSmsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindOpenBankingErroSmsFragment$app_prodRelease$OpenBankingErroSmsFragmentSubcomponent.Factory get() {
        return new OpenBankingErroSmsFragmentSubcomponentFactory();
      }
    };
    this.openBankingGerenciarCompartilhamentoActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindOpenBankingGerenciarCompartilhamentoActivity$app_prodRelease$OpenBankingGerenciarCompartilhamentoActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindOpenBankingGerenciarCompartilhamentoActivity$app_prodRelease$OpenBankingGerenciarCompartilhamentoActivitySubcomponent.Factory get() {
        return new OpenBankingGerenciarCompartilhamentoActivitySubcomponentFactory();
      }
    };
    this.openBankingNovoConsentimentoActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindOpenBankingNovoConsentimentoActivity$app_prodRelease$OpenBankingNovoConsentimentoActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindOpenBankingNovoConsentimentoActivity$app_prodRelease$OpenBankingNovoConsentimentoActivitySubcomponent.Factory get() {
        return new OpenBankingNovoConsentimentoActivitySubcomponentFactory();
      }
    };
    this.openBankingRecepcaoFinalizadaActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindOpenBankingRecepcaoFinalizadaActivity$app_prodRelease$OpenBankingRecepcaoFinalizadaActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindOpenBankingRecepcaoFinalizadaActivity$app_prodRelease$OpenBankingRecepcaoFinalizadaActivitySubcomponent.Factory get() {
        return new OpenBankingRecepcaoFinalizadaActivitySubcomponentFactory();
      }
    };
    this.openBankingRedirecionarActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindOpenBankingRedirecionarActivity$app_prodRelease$OpenBankingRedirecionarActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindOpenBankingRedirecionarActivity$app_prodRelease$OpenBankingRedirecionarActivitySubcomponent.Factory get() {
        return new OpenBankingRedirecionarActivitySubcomponentFactory();
      }
    };
    this.openBankingTermoActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindOpenBankingTermoActivity$app_prodRelease$OpenBankingTermoActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindOpenBankingTermoActivity$app_prodRelease$OpenBankingTermoActivitySubcomponent.Factory get() {
        return new OpenBankingTermoActivitySubcomponentFactory();
      }
    };
    this.openBankingTransmissaoActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindOpenBankingTransmissaoActivity$app_prodRelease$OpenBankingTransmissaoActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindOpenBankingTransmissaoActivity$app_prodRelease$OpenBankingTransmissaoActivitySubcomponent.Factory get() {
        return new OpenBankingTransmissaoActivitySubcomponentFactory();
      }
    };
    this.openBankingTransmissaoCartaoActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindOpenBankingTransmissaoCartaoActivity$app_prodRelease$OpenBankingTransmissaoCartaoActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindOpenBankingTransmissaoCartaoActivity$app_prodRelease$OpenBankingTransmissaoCartaoActivitySubcomponent.Factory get() {
        return new OpenBankingTransmissaoCartaoActivitySubcomponentFactory();
      }
    };
    this.openBankingValidacaoSmsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindOpenBankingValidacaoSmsActivity$app_prodRelease$OpenBankingValidacaoSmsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindOpenBankingValidacaoSmsActivity$app_prodRelease$OpenBankingValidacaoSmsActivitySubcomponent.Factory get() {
        return new OpenBankingValidacaoSmsActivitySubcomponentFactory();
      }
    };
    this.ourocardEDialogSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindOurocardEDialog$app_prodRelease$OurocardEDialogSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindOurocardEDialog$app_prodRelease$OurocardEDialogSubcomponent.Factory get() {
        return new OurocardEDialogSubcomponentFactory();
      }
    };
    this.parcelAnticipationFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindParcelAnticipationFragment$app_prodRelease$ParcelAnticipationFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindParcelAnticipationFragment$app_prodRelease$ParcelAnticipationFragmentSubcomponent.Factory get() {
        return new ParcelAnticipationFragmentSubcomponentFactory();
      }
    };
    this.parcelsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindParcelsFragment$app_prodRelease$ParcelsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindParcelsFragment$app_prodRelease$ParcelsFragmentSubcomponent.Factory get() {
        return new ParcelsFragmentSubcomponentFactory();
      }
    };
    this.phonesActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindPhonesActivity$app_prodRelease$PhonesActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindPhonesActivity$app_prodRelease$PhonesActivitySubcomponent.Factory get() {
        return new PhonesActivitySubcomponentFactory();
      }
    };
    this.profileFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindProfileFragment$app_prodRelease$ProfileFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindProfileFragment$app_prodRelease$ProfileFragmentSubcomponent.Factory get() {
        return new ProfileFragmentSubcomponentFactory();
      }
    };
    this.promotionalBannerActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindPromotionalBannerActivity$app_prodRelease$PromotionalBannerActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindPromotionalBannerActivity$app_prodRelease$PromotionalBannerActivitySubcomponent.Factory get() {
        return new PromotionalBannerActivitySubcomponentFactory();
      }
    };
    this.qRCodePrePaymentFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindQRCodePrePaymentFragment$app_prodRelease$QRCodePrePaymentFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindQRCodePrePaymentFragment$app_prodRelease$QRCodePrePaymentFragmentSubcomponent.Factory get() {
        return new QRCodePrePaymentFragmentSubcomponentFactory();
      }
    };
    this.receiptActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindReceiptActivity$app_prodRelease$ReceiptActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindReceiptActivity$app_prodRelease$ReceiptActivitySubcomponent.Factory get() {
        return new ReceiptActivitySubcomponentFactory();
      }
    };
    this.receiptFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindReceiptFragment$app_prodRelease$ReceiptFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindReceiptFragment$app_prodRelease$ReceiptFragmentSubcomponent.Factory get() {
        return new ReceiptFragmentSubcomponentFactory();
      }
    };
    this.recurrencyDialogSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindRecurrencyDialog$app_prodRelease$RecurrencyDialogSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindRecurrencyDialog$app_prodRelease$RecurrencyDialogSubcomponent.Factory get() {
        return new RecurrencyDialogSubcomponentFactory();
      }
    };
    this.reissueCardActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindReissueCardActivity$app_prodRelease$ReissueCardActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindReissueCardActivity$app_prodRelease$ReissueCardActivitySubcomponent.Factory get() {
        return new ReissueCardActivitySubcomponentFactory();
      }
    };
    this.requestAdditionalCardActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindRequestAdditionalCardActivity$app_prodRelease$RequestAdditionalCardActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindRequestAdditionalCardActivity$app_prodRelease$RequestAdditionalCardActivitySubcomponent.Factory get() {
        return new RequestAdditionalCardActivitySubcomponentFactory();
      }
    };
    this.requestAdditionalCardFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindRequestAdditionalCardFragment$app_prodRelease$RequestAdditionalCardFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindRequestAdditionalCardFragment$app_prodRelease$RequestAdditionalCardFragmentSubcomponent.Factory get() {
        return new RequestAdditionalCardFragmentSubcomponentFactory();
      }
    };
    this.requestAdditionalDataFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindRequestAdditionalDataFragment$app_prodRelease$RequestAdditionalDataFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindRequestAdditionalDataFragment$app_prodRelease$RequestAdditionalDataFragmentSubcomponent.Factory get() {
        return new RequestAdditionalDataFragmentSubcomponentFactory();
      }
    };
    this.resumoOpenBankingFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindResumoOpenBankingFragment$app_prodRelease$ResumoOpenBankingFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindResumoOpenBankingFragment$app_prodRelease$ResumoOpenBankingFragmentSubcomponent.Factory get() {
        return new ResumoOpenBankingFragmentSubcomponentFactory();
      }
    };
    this.scheduledPaymentsDialogSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindScheduledPaymentsDialog$app_prodRelease$ScheduledPaymentsDialogSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindScheduledPaymentsDialog$app_prodRelease$ScheduledPaymentsDialogSubcomponent.Factory get() {
        return new ScheduledPaymentsDialogSubcomponentFactory();
      }
    };
    this.semCelularOpenBankingFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindSemCelularOpenBankingFragment$app_prodRelease$SemCelularOpenBankingFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindSemCelularOpenBankingFragment$app_prodRelease$SemCelularOpenBankingFragmentSubcomponent.Factory get() {
        return new SemCelularOpenBankingFragmentSubcomponentFactory();
      }
    };
    this.storeFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindStoreFragment$app_prodRelease$StoreFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindStoreFragment$app_prodRelease$StoreFragmentSubcomponent.Factory get() {
        return new StoreFragmentSubcomponentFactory();
      }
    };
    this.sucessoFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindSucessoFragment$app_prodRelease$SucessoFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindSucessoFragment$app_prodRelease$SucessoFragmentSubcomponent.Factory get() {
        return new SucessoFragmentSubcomponentFactory();
      }
    };
    this.taxaCambioActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindTaxaCambioActivity$app_prodRelease$TaxaCambioActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindTaxaCambioActivity$app_prodRelease$TaxaCambioActivitySubcomponent.Factory get() {
        return new TaxaCambioActivitySubcomponentFactory();
      }
    };
    this.termoEmailActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindTermoEmailActivity$app_prodRelease$TermoEmailActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindTermoEmailActivity$app_prodRelease$TermoEmailActivitySubcomponent.Factory get() {
        return new TermoEmailActivitySubcomponentFactory();
      }
    };
    this.termoEmailApresentacaoFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindTermoEmailApresentacaoFragment$app_prodRelease$TermoEmailApresentacaoFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindTermoEmailApresentacaoFragment$app_prodRelease$TermoEmailApresentacaoFragmentSubcomponent.Factory get() {
        return new TermoEmailApresentacaoFragmentSubcomponentFactory();
      }
    };
    this.termoEmailCadastroFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindTermoEmailNovoFragment$app_prodRelease$TermoEmailCadastroFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindTermoEmailNovoFragment$app_prodRelease$TermoEmailCadastroFragmentSubcomponent.Factory get() {
        return new TermoEmailCadastroFragmentSubcomponentFactory();
      }
    };
    this.termoEmailFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindTermoEmailFragment$app_prodRelease$TermoEmailFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindTermoEmailFragment$app_prodRelease$TermoEmailFragmentSubcomponent.Factory get() {
        return new TermoEmailFragmentSubcomponentFactory();
      }
    };
    this.termoEmailOpcoesFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindTermoEmailOpcoesFragment$app_prodRelease$TermoEmailOpcoesFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindTermoEmailOpcoesFragment$app_prodRelease$TermoEmailOpcoesFragmentSubcomponent.Factory get() {
        return new TermoEmailOpcoesFragmentSubcomponentFactory();
      }
    };
    this.ticketDetailedActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindTicketDetailedActivity$app_prodRelease$TicketDetailedActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindTicketDetailedActivity$app_prodRelease$TicketDetailedActivitySubcomponent.Factory get() {
        return new TicketDetailedActivitySubcomponentFactory();
      }
    };
    this.timelineFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BindTimelineFragment$app_prodRelease$TimelineFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_BindTimelineFragment$app_prodRelease$TimelineFragmentSubcomponent.Factory get() {
        return new TimelineFragmentSubcomponentFactory();
      }
    };
    this.timelineOurocardEActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindTimelineOurocardEActivity$app_prodRelease$TimelineOurocardEActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindTimelineOurocardEActivity$app_prodRelease$TimelineOurocardEActivitySubcomponent.Factory get() {
        return new TimelineOurocardEActivitySubcomponentFactory();
      }
    };
    this.trackingCardActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindTrackingCardActivity$app_prodRelease$TrackingCardActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindTrackingCardActivity$app_prodRelease$TrackingCardActivitySubcomponent.Factory get() {
        return new TrackingCardActivitySubcomponentFactory();
      }
    };
    this.unlockTutorialPresentationActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindUnlockTutorialPresentationActivity$app_prodRelease$UnlockTutorialPresentationActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_BindUnlockTutorialPresentationActivity$app_prodRelease$UnlockTutorialPresentationActivitySubcomponent.Factory get() {
        return new UnlockTutorialPresentationActivitySubcomponentFactory();
      }
    };
    this.allInvoicesSummaryViewModelProvider = AllInvoicesSummaryViewModel_Factory.create(AppModule_ProvideAppDispatchers$app_prodReleaseFactory.create(), clientRepositoryProvider);
    this.faturaServiceProvider = BackendServicesModule_ProvideFaturaService$app_prodReleaseFactory.create(provideBackend$app_prodReleaseProvider);
    this.boletoServiceProvider = BackendServicesModule_ProvideBoletoService$app_prodReleaseFactory.create(provideBackend$app_prodReleaseProvider);
    this.invoiceRepositoryProvider = InvoiceRepository_Factory.create(faturaServiceProvider, boletoServiceProvider, AppModule_ProvideAppDispatchers$app_prodReleaseFactory.create());
    this.barcodeViewModelProvider = BarcodeViewModel_Factory.create(invoiceRepositoryProvider, AppModule_ProvideAppDispatchers$app_prodReleaseFactory.create(), clientRepositoryProvider);
    this.foreignUseUseCaseProvider = ForeignUseUseCase_Factory.create(cardRepositoryProvider, clientRepositoryProvider, AppModule_ProvideAppDispatchers$app_prodReleaseFactory.create());
    this.ratingPreferencesProvider = RatingPreferences_Factory.create(provideClientSharedPreferences$app_prodReleaseProvider);
    this.ratingRepositoryProvider = RatingRepository_Factory.create(ratingPreferencesProvider);
    this.scheduleForeignUseUseCaseProvider = ScheduleForeignUseUseCase_Factory.create(cardRepositoryProvider, AppModule_ProvideAppDispatchers$app_prodReleaseFactory.create());
    this.cardAccountViewModelProvider = CardAccountViewModel_Factory.create(cardRepositoryProvider, clientRepositoryProvider, foreignUseUseCaseProvider, ratingRepositoryProvider, scheduleForeignUseUseCaseProvider, messagesProvider, clientRepositoryProvider);
    this.cuponeiraServiceProvider = BackendServicesModule_ProvideCuponeiraService$app_prodReleaseFactory.create(provideBackend$app_prodReleaseProvider);
    this.cuponeiraRepositoryProvider = CuponeiraRepository_Factory.create(cuponeiraServiceProvider, clientPreferencesProvider, AppModule_ProvideAppDispatchers$app_prodReleaseFactory.create());
    this.cardsViewModelProvider = CardsViewModel_Factory.create(cardRepositoryProvider, clientRepositoryProvider, cuponeiraRepositoryProvider, clientRepositoryProvider);
    this.changePasswordViewModelProvider = ChangePasswordViewModel_Factory.create(clientRepositoryProvider, messagesProvider, clientRepositoryProvider);
    this.desafioTelefoneServiceProvider = BackendServicesModule_ProvideDesafioTelefoneService$app_prodReleaseFactory.create(provideBackend$app_prodReleaseProvider);
    this.codigoSmsOpbViewModelProvider = CodigoSmsOpbViewModel_Factory.create(clientRepositoryProvider, desafioTelefoneServiceProvider, AppModule_ProvideAppDispatchers$app_prodReleaseFactory.create(), clientRepositoryProvider);
    this.transbordoServiceProvider = BackendServicesModule_ProvideTransbordoService$app_prodReleaseFactory.create(provideBackend$app_prodReleaseProvider);
    this.openBankingRepositoryProvider = OpenBankingRepository_Factory.create(transbordoServiceProvider, AppModule_ProvideAppDispatchers$app_prodReleaseFactory.create());
    this.consentimentoDetalharViewModelProvider = ConsentimentoDetalharViewModel_Factory.create(openBankingRepositoryProvider, clientRepositoryProvider);
    this.consentimentoInativoViewModelProvider = ConsentimentoInativoViewModel_Factory.create(openBankingRepositoryProvider, clientRepositoryProvider);
    this.recepcaoServiceProvider = BackendServicesModule_ProvideRecepcaoService$app_prodReleaseFactory.create(provideBackend$app_prodReleaseProvider);
    this.consentimentoRecebidoViewModelProvider = ConsentimentoRecebidoViewModel_Factory.create(transbordoServiceProvider, recepcaoServiceProvider, AppModule_ProvideAppDispatchers$app_prodReleaseFactory.create(), clientRepositoryProvider);
    this.consentimentoTransmitidoViewModelProvider = ConsentimentoTransmitidoViewModel_Factory.create(openBankingRepositoryProvider, clientRepositoryProvider);
    this.contestacaoServiceProvider = BackendServicesModule_ProvideContestacaoService$app_prodReleaseFactory.create(provideBackend$app_prodReleaseProvider);
    this.contestationRepositoryProvider = ContestationRepository_Factory.create(contestacaoServiceProvider, AppModule_ProvideAppDispatchers$app_prodReleaseFactory.create());
    this.contestationViewModelProvider = ContestationViewModel_Factory.create(clientRepositoryProvider, contestationRepositoryProvider, AppModule_ProvideAppDispatchers$app_prodReleaseFactory.create(), clientRepositoryProvider);
    this.createOurocardEViewModelProvider = CreateOurocardEViewModel_Factory.create(cardRepositoryProvider, ratingRepositoryProvider, messagesProvider, clientRepositoryProvider);
    this.createWalletPasswordViewModelProvider = CreateWalletPasswordViewModel_Factory.create(clientRepositoryProvider, messagesProvider, clientRepositoryProvider);
    this.cuponeiraViewModelProvider = CuponeiraViewModel_Factory.create(cuponeiraRepositoryProvider, clientRepositoryProvider);
    this.lojaServiceProvider = BackendServicesModule_ProvideLojaService$app_prodReleaseFactory.create(provideBackend$app_prodReleaseProvider);
    this.mascaraServiceProvider = BackendServicesModule_ProvideMascaraService$app_prodReleaseFactory.create(provideBackend$app_prodReleaseProvider);
    this.imagemServiceProvider = BackendServicesModule_ProvideImagemService$app_prodReleaseFactory.create(provideBackend$app_prodReleaseProvider);
    this.storeRepositoryProvider = StoreRepository_Factory.create(lojaServiceProvider, mascaraServiceProvider, imagemServiceProvider, AppModule_ProvideAppDispatchers$app_prodReleaseFactory.create());
    this.detailGalleryStoreViewModelProvider = DetailGalleryStoreViewModel_Factory.create(clientRepositoryProvider, ratingRepositoryProvider, storeRepositoryProvider, messagesProvider, clientRepositoryProvider);
    this.disneyViewModelProvider = DisneyViewModel_Factory.create(clientRepositoryProvider, clientRepositoryProvider);
    this.limitesServiceProvider = BackendServicesModule_ProvideLimitesService$app_prodReleaseFactory.create(provideBackend$app_prodReleaseProvider);
    this.limitsRepositoryProvider = LimitsRepository_Factory.create(limitesServiceProvider, AppModule_ProvideAppDispatchers$app_prodReleaseFactory.create());
    this.emergencyCreditViewModelProvider = EmergencyCreditViewModel_Factory.create(limitsRepositoryProvider, clientRepositoryProvider);
    this.invoiceChargesViewModelProvider = InvoiceChargesViewModel_Factory.create(invoiceRepositoryProvider, clientRepositoryProvider);
    this.pagamentoServiceProvider = BackendServicesModule_ProvidePagamentoService$app_prodReleaseFactory.create(provideBackend$app_prodReleaseProvider);
    this.paymentRepositoryProvider = PaymentRepository_Factory.create(pagamentoServiceProvider, AppModule_ProvideAppDispatchers$app_prodReleaseFactory.create());
    this.invoicePaymentViewModelProvider = InvoicePaymentViewModel_Factory.create(paymentRepositoryProvider, clientRepositoryProvider, invoiceRepositoryProvider, messagesProvider, clientRepositoryProvider);
    this.invoicesTransactionsViewModelProvider = InvoicesTransactionsViewModel_Factory.create(invoiceRepositoryProvider, ratingRepositoryProvider, AppModule_ProvideAppDispatchers$app_prodReleaseFactory.create(), clientRepositoryProvider);
    this.invoicesViewModelProvider = InvoicesViewModel_Factory.create(invoiceRepositoryProvider, ratingRepositoryProvider, AppModule_ProvideAppDispatchers$app_prodReleaseFactory.create(), clientRepositoryProvider);
    this.lancamentoCotacaoDolarViewModelProvider = LancamentoCotacaoDolarViewModel_Factory.create(clientRepositoryProvider);
    this.limitsViewModelProvider = LimitsViewModel_Factory.create(cardRepositoryProvider, limitsRepositoryProvider, messagesProvider, clientRepositoryProvider);
    this.listProductStoreViewModelProvider = ListProductStoreViewModel_Factory.create(storeRepositoryProvider, clientRepositoryProvider);
    this.listaCelularesOpenBankingViewModelProvider = ListaCelularesOpenBankingViewModel_Factory.create(clientRepositoryProvider, clientRepositoryProvider);
    this.notificationsStoreViewModelProvider = NotificationsStoreViewModel_Factory.create(storeRepositoryProvider, clientRepositoryProvider);
    this.novoConsentimentoCompartilhamentoDadosViewModelProvider = NovoConsentimentoCompartilhamentoDadosViewModel_Factory.create(recepcaoServiceProvider, AppModule_ProvideAppDispatchers$app_prodReleaseFactory.create(), clientRepositoryProvider);
    this.novoConsentimentoFinalidadeViewModelProvider = NovoConsentimentoFinalidadeViewModel_Factory.create(recepcaoServiceProvider, AppModule_ProvideAppDispatchers$app_prodReleaseFactory.create(), clientRepositoryProvider);
    this.novoConsentimentoListaInstituicoesViewModelProvider = NovoConsentimentoListaInstituicoesViewModel_Factory.create(recepcaoServiceProvider, AppModule_ProvideAppDispatchers$app_prodReleaseFactory.create(), clientRepositoryProvider);
    this.novoConsentimentoResumoViewModelProvider = NovoConsentimentoResumoViewModel_Factory.create(recepcaoServiceProvider, AppModule_ProvideAppDispatchers$app_prodReleaseFactory.create(), clientRepositoryProvider);
    this.openBankingNovoConsentimentoViewModelProvider = OpenBankingNovoConsentimentoViewModel_Factory.create(clientRepositoryProvider);
    this.openBankingRecepcaoFinalizadaViewModelProvider = OpenBankingRecepcaoFinalizadaViewModel_Factory.create(recepcaoServiceProvider, AppModule_ProvideAppDispatchers$app_prodReleaseFactory.create(), clientRepositoryProvider);
    this.openBankingTermoViewModelProvider = OpenBankingTermoViewModel_Factory.create(openBankingRepositoryProvider, clientRepositoryProvider);
    this.openBankingValidacaoSmsViewModelProvider = OpenBankingValidacaoSmsViewModel_Factory.create(clientRepositoryProvider, clientRepositoryProvider);
    this.ourocardEViewModelProvider = OurocardEViewModel_Factory.create(clientRepositoryProvider);
    this.compraServiceProvider = BackendServicesModule_ProvideCompraService$app_prodReleaseFactory.create(provideBackend$app_prodReleaseProvider);
    this.purchaseRepositoryProvider = PurchaseRepository_Factory.create(compraServiceProvider, AppModule_ProvideAppDispatchers$app_prodReleaseFactory.create());
    this.parcelsViewModelProvider = ParcelsViewModel_Factory.create(purchaseRepositoryProvider, clientRepositoryProvider);
    this.phonesViewModelProvider = PhonesViewModel_Factory.create(clientRepositoryProvider);
    this.profileViewModelProvider = ProfileViewModel_Factory.create(cardRepositoryProvider, clientRepositoryProvider, messagesProvider, clientRepositoryProvider);
    this.promotionalBannerViewModelProvider = PromotionalBannerViewModel_Factory.create(clientRepositoryProvider, clientRepositoryProvider);
    this.qRCodeServiceProvider = BackendServicesModule_ProvideQRCodeService$app_prodReleaseFactory.create(provideBackend$app_prodReleaseProvider);
    this.qRCodeRepositoryProvider = QRCodeRepository_Factory.create(qRCodeServiceProvider, AppModule_ProvideAppDispatchers$app_prodReleaseFactory.create());
    this.qRCodePrePaymentViewModelProvider = QRCodePrePaymentViewModel_Factory.create(qRCodeRepositoryProvider, messagesProvider, clientRepositoryProvider);
    this.qRCodeScannerViewModelProvider = QRCodeScannerViewModel_Factory.create(clientRepositoryProvider);
    this.currencyRepositoryProvider = CurrencyRepository_Factory.create(applicationContextProvider, AppModule_ProvideAppDispatchers$app_prodReleaseFactory.create());
    this.receiptViewModelProvider = ReceiptViewModel_Factory.create(cardRepositoryProvider, currencyRepositoryProvider, messagesProvider, AppModule_ProvideAppDispatchers$app_prodReleaseFactory.create(), clientRepositoryProvider);
    this.reissueCardViewModelProvider = ReissueCardViewModel_Factory.create(cardRepositoryProvider, clientRepositoryProvider, clientRepositoryProvider);
    this.requestAdditionalCardViewModelProvider = RequestAdditionalCardViewModel_Factory.create(cardRepositoryProvider, AppModule_ProvideAppDispatchers$app_prodReleaseFactory.create(), messagesProvider, clientRepositoryProvider);
    this.resumoOpenBankingViewModelProvider = ResumoOpenBankingViewModel_Factory.create(clientRepositoryProvider, desafioTelefoneServiceProvider, AppModule_ProvideAppDispatchers$app_prodReleaseFactory.create(), clientRepositoryProvider);
    this.semCelularOpenBankingViewModelProvider = SemCelularOpenBankingViewModel_Factory.create(clientRepositoryProvider);
    this.storeViewModelProvider = StoreViewModel_Factory.create(storeRepositoryProvider, clientRepositoryProvider);
    this.sucessoViewModelProvider = SucessoViewModel_Factory.create(clientRepositoryProvider, messagesProvider, clientRepositoryProvider);
    this.taxaCambioViewModelProvider = TaxaCambioViewModel_Factory.create(cardRepositoryProvider, clientRepositoryProvider);
    this.emailServiceProvider = BackendServicesModule_ProvideEmailService$app_prodReleaseFactory.create(provideBackend$app_prodReleaseProvider);
    this.emailRepositoryProvider = EmailRepository_Factory.create(emailServiceProvider, AppModule_ProvideAppDispatchers$app_prodReleaseFactory.create());
    this.termoEmailViewModelProvider = TermoEmailViewModel_Factory.create(emailRepositoryProvider, messagesProvider, clientRepositoryProvider);
    this.ticketDetailedViewModelProvider = TicketDetailedViewModel_Factory.create(clientRepositoryProvider);
    this.timelineServiceProvider = BackendServicesModule_ProvideTimelineService$app_prodReleaseFactory.create(provideBackend$app_prodReleaseProvider);
    this.timelineRepositoryProvider = TimelineRepository_Factory.create(timelineServiceProvider, clientPreferencesProvider, applicationContextProvider, AppModule_ProvideAppDispatchers$app_prodReleaseFactory.create());
    this.timelineOurocardEViewModelProvider = TimelineOurocardEViewModel_Factory.create(timelineRepositoryProvider, currencyRepositoryProvider, clientRepositoryProvider);
    this.timelineViewModelProvider = TimelineViewModel_Factory.create(timelineRepositoryProvider, cuponeiraRepositoryProvider, currencyRepositoryProvider, clientRepositoryProvider);
    this.transbordoAgrupamentosViewModelProvider = TransbordoAgrupamentosViewModel_Factory.create(openBankingRepositoryProvider, messagesProvider, AppModule_ProvideAppDispatchers$app_prodReleaseFactory.create(), clientRepositoryProvider);
    this.unlockTutorialPresentationViewModelProvider = UnlockTutorialPresentationViewModel_Factory.create(clientRepositoryProvider, clientRepositoryProvider, clientRepositoryProvider);
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(66).put(HomeViewModel.class, (Provider) homeViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(LoginByCardViewModel.class, (Provider) loginByCardViewModelProvider).put(LoginByWalletViewModel.class, (Provider) loginByWalletViewModelProvider).put(LoginByAccountViewModel.class, (Provider) loginByAccountViewModelProvider).put(EditProvisionedTokensViewModel.class, (Provider) editProvisionedTokensViewModelProvider).put(ListProvisionedTokensViewModel.class, (Provider) listProvisionedTokensViewModelProvider).put(GPayVisaViewModel.class, (Provider) gPayVisaViewModelProvider).put(GPayEloViewModel.class, (Provider) gPayEloViewModelProvider).put(PushProvisioningViewModel.class, (Provider) pushProvisioningViewModelProvider).put(MigrationViewModel.class, (Provider) migrationViewModelProvider).put(AllInvoicesSummaryViewModel.class, (Provider) allInvoicesSummaryViewModelProvider).put(BarcodeViewModel.class, (Provider) barcodeViewModelProvider).put(CardAccountViewModel.class, (Provider) cardAccountViewModelProvider).put(CardsViewModel.class, (Provider) cardsViewModelProvider).put(ChangePasswordViewModel.class, (Provider) changePasswordViewModelProvider).put(CodigoSmsOpbViewModel.class, (Provider) codigoSmsOpbViewModelProvider).put(ConsentimentoDetalharViewModel.class, (Provider) consentimentoDetalharViewModelProvider).put(ConsentimentoInativoViewModel.class, (Provider) consentimentoInativoViewModelProvider).put(ConsentimentoRecebidoViewModel.class, (Provider) consentimentoRecebidoViewModelProvider).put(ConsentimentoTransmitidoViewModel.class, (Provider) consentimentoTransmitidoViewModelProvider).put(ContestationViewModel.class, (Provider) contestationViewModelProvider).put(CreateOurocardEViewModel.class, (Provider) createOurocardEViewModelProvider).put(CreateWalletPasswordViewModel.class, (Provider) createWalletPasswordViewModelProvider).put(CuponeiraViewModel.class, (Provider) cuponeiraViewModelProvider).put(DetailGalleryStoreViewModel.class, (Provider) detailGalleryStoreViewModelProvider).put(DisneyViewModel.class, (Provider) disneyViewModelProvider).put(EmergencyCreditViewModel.class, (Provider) emergencyCreditViewModelProvider).put(InvoiceChargesViewModel.class, (Provider) invoiceChargesViewModelProvider).put(InvoicePaymentViewModel.class, (Provider) invoicePaymentViewModelProvider).put(InvoicesTransactionsViewModel.class, (Provider) invoicesTransactionsViewModelProvider).put(InvoicesViewModel.class, (Provider) invoicesViewModelProvider).put(LancamentoCotacaoDolarViewModel.class, (Provider) lancamentoCotacaoDolarViewModelProvider).put(LimitsViewModel.class, (Provider) limitsViewModelProvider).put(ListProductStoreViewModel.class, (Provider) listProductStoreViewModelProvider).put(ListaCelularesOpenBankingViewModel.class, (Provider) listaCelularesOpenBankingViewModelProvider).put(NotificationsStoreViewModel.class, (Provider) notificationsStoreViewModelProvider).put(NovoConsentimentoCompartilhamentoDadosViewModel.class, (Provider) novoConsentimentoCompartilhamentoDadosViewModelProvider).put(NovoConsentimentoFinalidadeViewModel.class, (Provider) novoConsentimentoFinalidadeViewModelProvider).put(NovoConsentimentoListaInstituicoesViewModel.class, (Provider) novoConsentimentoListaInstituicoesViewModelProvider).put(NovoConsentimentoResumoViewModel.class, (Provider) novoConsentimentoResumoViewModelProvider).put(OpenBankingNovoConsentimentoViewModel.class, (Provider) openBankingNovoConsentimentoViewModelProvider).put(OpenBankingRecepcaoFinalizadaViewModel.class, (Provider) openBankingRecepcaoFinalizadaViewModelProvider).put(OpenBankingTermoViewModel.class, (Provider) openBankingTermoViewModelProvider).put(OpenBankingValidacaoSmsViewModel.class, (Provider) openBankingValidacaoSmsViewModelProvider).put(OurocardEViewModel.class, (Provider) ourocardEViewModelProvider).put(ParcelsViewModel.class, (Provider) parcelsViewModelProvider).put(PhonesViewModel.class, (Provider) phonesViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(PromotionalBannerViewModel.class, (Provider) promotionalBannerViewModelProvider).put(QRCodePrePaymentViewModel.class, (Provider) qRCodePrePaymentViewModelProvider).put(QRCodeScannerViewModel.class, (Provider) qRCodeScannerViewModelProvider).put(ReceiptViewModel.class, (Provider) receiptViewModelProvider).put(ReissueCardViewModel.class, (Provider) reissueCardViewModelProvider).put(RequestAdditionalCardViewModel.class, (Provider) requestAdditionalCardViewModelProvider).put(ResumoOpenBankingViewModel.class, (Provider) resumoOpenBankingViewModelProvider).put(SemCelularOpenBankingViewModel.class, (Provider) semCelularOpenBankingViewModelProvider).put(StoreViewModel.class, (Provider) storeViewModelProvider).put(SucessoViewModel.class, (Provider) sucessoViewModelProvider).put(TaxaCambioViewModel.class, (Provider) taxaCambioViewModelProvider).put(TermoEmailViewModel.class, (Provider) termoEmailViewModelProvider).put(TicketDetailedViewModel.class, (Provider) ticketDetailedViewModelProvider).put(TimelineOurocardEViewModel.class, (Provider) timelineOurocardEViewModelProvider).put(TimelineViewModel.class, (Provider) timelineViewModelProvider).put(TransbordoAgrupamentosViewModel.class, (Provider) transbordoAgrupamentosViewModelProvider).put(UnlockTutorialPresentationViewModel.class, (Provider) unlockTutorialPresentationViewModelProvider).build();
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
   * The size hint matches the entries: one per activity, fragment and dialog injected, and the
   * messaging service. A class with no entry here cannot be injected through the dispatching
   * injector.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(114).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider).put(QRCodeScannerActivity.class, (Provider) qRCodeScannerActivitySubcomponentFactoryProvider).put(PushProvisioningActivity.class, (Provider) pushProvisioningActivitySubcomponentFactoryProvider).put(ProvisionedTokensActivity.class, (Provider) provisionedTokensActivitySubcomponentFactoryProvider).put(GPayVisaActivity.class, (Provider) gPayVisaActivitySubcomponentFactoryProvider).put(GPayEloActivity.class, (Provider) gPayEloActivitySubcomponentFactoryProvider).put(SuccessTutorialActivity.class, (Provider) successTutorialActivitySubcomponentFactoryProvider).put(ReactActivity.class, (Provider) reactActivitySubcomponentFactoryProvider).put(ListProvisionedTokensFragment.class, (Provider) listProvisionedTokensFragmentSubcomponentFactoryProvider).put(EditProvisionedTokensFragment.class, (Provider) editProvisionedTokensFragmentSubcomponentFactoryProvider).put(OurocardMessagingService.class, (Provider) ourocardMessagingServiceSubcomponentFactoryProvider).put(AlertPaymentQrCodeFragment.class, (Provider) alertPaymentQrCodeFragmentSubcomponentFactoryProvider).put(BarcodeActivity.class, (Provider) barcodeActivitySubcomponentFactoryProvider).put(BaseViewModel.class, (Provider) baseViewModelSubcomponentFactoryProvider).put(CardAccountFragment.class, (Provider) cardAccountFragmentSubcomponentFactoryProvider).put(CardsFragment.class, (Provider) cardsFragmentSubcomponentFactoryProvider).put(CartoesOpenBankingFragment.class, (Provider) cartoesOpenBankingFragmentSubcomponentFactoryProvider).put(ChangeAccountDebitActivity.class, (Provider) changeAccountDebitActivitySubcomponentFactoryProvider).put(ChangePasswordActivity.class, (Provider) changePasswordActivitySubcomponentFactoryProvider).put(CodigoSmsOpbBottomSheetFragment.class, (Provider) codigoSmsOpbBottomSheetFragmentSubcomponentFactoryProvider).put(ConsentimentoRecebidoFragment.class, (Provider) consentimentoRecebidoFragmentSubcomponentFactoryProvider).put(ConsentimentoRecebidoInativoActivity.class, (Provider) consentimentoRecebidoInativoActivitySubcomponentFactoryProvider).put(ConsentimentoTransmitidoFragment.class, (Provider) consentimentoTransmitidoFragmentSubcomponentFactoryProvider).put(ConsentimentoTransmitidoInativoActivity.class, (Provider) consentimentoTransmitidoInativoActivitySubcomponentFactoryProvider).put(ContestationActivity.class, (Provider) contestationActivitySubcomponentFactoryProvider).put(ContestationBloquearFragment.class, (Provider) contestationBloquearFragmentSubcomponentFactoryProvider).put(ContestationCommercialDisagreementFragment.class, (Provider) contestationCommercialDisagreementFragmentSubcomponentFactoryProvider).put(ContestationCvvFragment.class, (Provider) contestationCvvFragmentSubcomponentFactoryProvider).put(ContestationFragment.class, (Provider) contestationFragmentSubcomponentFactoryProvider).put(ContestationReissueCardFragment.class, (Provider) contestationReissueCardFragmentSubcomponentFactoryProvider).put(CoroutineScopeViewModel.class, (Provider) coroutineScopeViewModelSubcomponentFactoryProvider).put(CreateOurocardEActivity.class, (Provider) createOurocardEActivitySubcomponentFactoryProvider).put(CreateOurocardEFragment.class, (Provider) createOurocardEFragmentSubcomponentFactoryProvider).put(CreateOurocardETermFragment.class, (Provider) createOurocardETermFragmentSubcomponentFactoryProvider).put(CreateWalletPasswordFragment.class, (Provider) createWalletPasswordFragmentSubcomponentFactoryProvider).put(CuponeiraActivity.class, (Provider) cuponeiraActivitySubcomponentFactoryProvider).put(DadosOpenBankingFragment.class, (Provider) dadosOpenBankingFragmentSubcomponentFactoryProvider).put(DetailGalleryStoreActivity.class, (Provider) detailGalleryStoreActivitySubcomponentFactoryProvider).put(DisneySubscribeFragment.class, (Provider) disneySubscribeFragmentSubcomponentFactoryProvider).put(EmergencyCreditActivity.class, (Provider) emergencyCreditActivitySubcomponentFactoryProvider).put(EmergencyCreditFragment.class, (Provider) emergencyCreditFragmentSubcomponentFactoryProvider).put(ForeignUseBottomSheet.class, (Provider) foreignUseBottomSheetSubcomponentFactoryProvider).put(InvoiceChargesActivity.class, (Provider) invoiceChargesActivitySubcomponentFactoryProvider).put(InvoicePaymentActivity.class, (Provider) invoicePaymentActivitySubcomponentFactoryProvider).put(InvoicePaymentConfirmationFragment.class, (Provider) invoicePaymentConfirmationFragmentSubcomponentFactoryProvider).put(InvoicePaymentFragment.class, (Provider) invoicePaymentFragmentSubcomponentFactoryProvider).put(InvoiceSummaryActivity.class, (Provider) invoiceSummaryActivitySubcomponentFactoryProvider).put(InvoiceTransactionsFragment.class, (Provider) invoiceTransactionsFragmentSubcomponentFactoryProvider).put(InvoicesFragment.class, (Provider) invoicesFragmentSubcomponentFactoryProvider).put(LancamentoCotacaoDolarActivity.class, (Provider) lancamentoCotacaoDolarActivitySubcomponentFactoryProvider).put(LimitsActivity.class, (Provider) limitsActivitySubcomponentFactoryProvider).put(LimitsAutoFragment.class, (Provider) limitsAutoFragmentSubcomponentFactoryProvider).put(LimitsChangeSubmissionFragment.class, (Provider) limitsChangeSubmissionFragmentSubcomponentFactoryProvider).put(LimitsChangeSuccessFragment.class, (Provider) limitsChangeSuccessFragmentSubcomponentFactoryProvider).put(LimitsEmergencyFragment.class, (Provider) limitsEmergencyFragmentSubcomponentFactoryProvider).put(LimitsFragment.class, (Provider) limitsFragmentSubcomponentFactoryProvider).put(LimitsOptionsFragment.class, (Provider) limitsOptionsFragmentSubcomponentFactoryProvider).put(ListProductStoreActivity.class, (Provider) listProductStoreActivitySubcomponentFactoryProvider).put(ListaCelularesOpenBankingFragment.class, (Provider) listaCelularesOpenBankingFragmentSubcomponentFactoryProvider).put(LoginByAccountFragment.class, (Provider) loginByAccountFragmentSubcomponentFactoryProvider).put(LoginByCardFragment.class, (Provider) loginByCardFragmentSubcomponentFactoryProvider).put(LoginByWalletFragment.class, (Provider) loginByWalletFragmentSubcomponentFactoryProvider).put(LoginFragment.class, (Provider) loginFragmentSubcomponentFactoryProvider).put(NotificationsStoreActivity.class, (Provider) notificationsStoreActivitySubcomponentFactoryProvider).put(NovoConsentimentoCompartilhamentoDadosFragment.class, (Provider) novoConsentimentoCompartilhamentoDadosFragmentSubcomponentFactoryProvider).put(NovoConsentimentoFinalidadeFragment.class, (Provider) novoConsentimentoFinalidadeFragmentSubcomponentFactoryProvider).put(NovoConsentimentoListaInstituicoesFragment.class, (Provider) novoConsentimentoListaInstituicoesFragmentSubcomponentFactoryProvider).put(NovoConsentimentoResumoFragment.class, (Provider) novoConsentimentoResumoFragmentSubcomponentFactoryProvider).put(NovoConsentimentoTempoFragment.class, (Provider) novoConsentimentoTempoFragmentSubcomponentFactoryProvider).put(OpenBankingActivity.class, (Provider) openBankingActivitySubcomponentFactoryProvider).put(OpenBankingConfirmarCartaoActivity.class, (Provider) openBankingConfirmarCartaoActivitySubcomponentFactoryProvider).put(OpenBankingDescricaoActivity.class, (Provider) openBankingDescricaoActivitySubcomponentFactoryProvider).put(OpenBankingDetalharConsentimentoActivity.class, (Provider) openBankingDetalharConsentimentoActivitySubcomponentFactoryProvider).put(OpenBankingDetalharRecebidoConsentimentoActivity.class, (Provider) openBankingDetalharRecebidoConsentimentoActivitySubcomponentFactoryProvider).put(OpenBankingErroSmsFragment.class, (Provider) openBankingErroSmsFragmentSubcomponentFactoryProvider).put(OpenBankingGerenciarCompartilhamentoActivity.class, (Provider) openBankingGerenciarCompartilhamentoActivitySubcomponentFactoryProvider).put(OpenBankingNovoConsentimentoActivity.class, (Provider) openBankingNovoConsentimentoActivitySubcomponentFactoryProvider).put(OpenBankingRecepcaoFinalizadaActivity.class, (Provider) openBankingRecepcaoFinalizadaActivitySubcomponentFactoryProvider).put(OpenBankingRedirecionarActivity.class, (Provider) openBankingRedirecionarActivitySubcomponentFactoryProvider).put(OpenBankingTermoActivity.class, (Provider) openBankingTermoActivitySubcomponentFactoryProvider).put(OpenBankingTransmissaoActivity.class, (Provider) openBankingTransmissaoActivitySubcomponentFactoryProvider).put(OpenBankingTransmissaoCartaoActivity.class, (Provider) openBankingTransmissaoCartaoActivitySubcomponentFactoryProvider).put(OpenBankingValidacaoSmsActivity.class, (Provider) openBankingValidacaoSmsActivitySubcomponentFactoryProvider).put(OurocardEDialog.class, (Provider) ourocardEDialogSubcomponentFactoryProvider).put(ParcelAnticipationFragment.class, (Provider) parcelAnticipationFragmentSubcomponentFactoryProvider).put(ParcelsFragment.class, (Provider) parcelsFragmentSubcomponentFactoryProvider).put(PhonesActivity.class, (Provider) phonesActivitySubcomponentFactoryProvider).put(ProfileFragment.class, (Provider) profileFragmentSubcomponentFactoryProvider).put(PromotionalBannerActivity.class, (Provider) promotionalBannerActivitySubcomponentFactoryProvider).put(QRCodePrePaymentFragment.class, (Provider) qRCodePrePaymentFragmentSubcomponentFactoryProvider).put(ReceiptActivity.class, (Provider) receiptActivitySubcomponentFactoryProvider).put(ReceiptFragment.class, (Provider) receiptFragmentSubcomponentFactoryProvider).put(RecurrencyDialog.class, (Provider) recurrencyDialogSubcomponentFactoryProvider).put(ReissueCardActivity.class, (Provider) reissueCardActivitySubcomponentFactoryProvider).put(RequestAdditionalCardActivity.class, (Provider) requestAdditionalCardActivitySubcomponentFactoryProvider).put(RequestAdditionalCardFragment.class, (Provider) requestAdditionalCardFragmentSubcomponentFactoryProvider).put(RequestAdditionalDataFragment.class, (Provider) requestAdditionalDataFragmentSubcomponentFactoryProvider).put(ResumoOpenBankingFragment.class, (Provider) resumoOpenBankingFragmentSubcomponentFactoryProvider).put(ScheduledPaymentsDialog.class, (Provider) scheduledPaymentsDialogSubcomponentFactoryProvider).put(SemCelularOpenBankingFragment.class, (Provider) semCelularOpenBankingFragmentSubcomponentFactoryProvider).put(StoreFragment.class, (Provider) storeFragmentSubcomponentFactoryProvider).put(SucessoFragment.class, (Provider) sucessoFragmentSubcomponentFactoryProvider).put(TaxaCambioActivity.class, (Provider) taxaCambioActivitySubcomponentFactoryProvider).put(TermoEmailActivity.class, (Provider) termoEmailActivitySubcomponentFactoryProvider).put(TermoEmailApresentacaoFragment.class, (Provider) termoEmailApresentacaoFragmentSubcomponentFactoryProvider).put(TermoEmailCadastroFragment.class, (Provider) termoEmailCadastroFragmentSubcomponentFactoryProvider).put(TermoEmailFragment.class, (Provider) termoEmailFragmentSubcomponentFactoryProvider).put(TermoEmailOpcoesFragment.class, (Provider) termoEmailOpcoesFragmentSubcomponentFactoryProvider).put(TicketDetailedActivity.class, (Provider) ticketDetailedActivitySubcomponentFactoryProvider).put(TimelineFragment.class, (Provider) timelineFragmentSubcomponentFactoryProvider).put(TimelineOurocardEActivity.class, (Provider) timelineOurocardEActivitySubcomponentFactoryProvider).put(TrackingCardActivity.class, (Provider) trackingCardActivitySubcomponentFactoryProvider).put(UnlockTutorialPresentationActivity.class, (Provider) unlockTutorialPresentationActivitySubcomponentFactoryProvider).build();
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

  private final class AlertPaymentQrCodeFragmentSubcomponentFactory implements FragmentBuilderModule_BindAlertPaymentQrCodeFragment$app_prodRelease$AlertPaymentQrCodeFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindAlertPaymentQrCodeFragment$app_prodRelease$AlertPaymentQrCodeFragmentSubcomponent create(AlertPaymentQrCodeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AlertPaymentQrCodeFragmentSubcomponentImpl(arg0);
    }
  }

  private final class AlertPaymentQrCodeFragmentSubcomponentImpl implements FragmentBuilderModule_BindAlertPaymentQrCodeFragment$app_prodRelease$AlertPaymentQrCodeFragmentSubcomponent {
    private AlertPaymentQrCodeFragmentSubcomponentImpl(AlertPaymentQrCodeFragment arg0) {
    }

    @Override
    public void inject(AlertPaymentQrCodeFragment arg0) {
      injectAlertPaymentQrCodeFragment(arg0);
    }

    private AlertPaymentQrCodeFragment injectAlertPaymentQrCodeFragment(AlertPaymentQrCodeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private final class BarcodeActivitySubcomponentFactory implements ActivityBuilderModule_BindBarcodeActivity$app_prodRelease$BarcodeActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindBarcodeActivity$app_prodRelease$BarcodeActivitySubcomponent create(BarcodeActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new BarcodeActivitySubcomponentImpl(arg0);
    }
  }

  private final class BarcodeActivitySubcomponentImpl implements ActivityBuilderModule_BindBarcodeActivity$app_prodRelease$BarcodeActivitySubcomponent {
    private BarcodeActivitySubcomponentImpl(BarcodeActivity arg0) {
    }

    @Override
    public void inject(BarcodeActivity arg0) {
      injectBarcodeActivity(arg0);
    }

    private BarcodeActivity injectBarcodeActivity(BarcodeActivity instance) {
      BarcodeActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class BaseViewModelSubcomponentFactory implements FragmentBuilderModule_BindBaseViewModel$app_prodRelease$BaseViewModelSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindBaseViewModel$app_prodRelease$BaseViewModelSubcomponent create(BaseViewModel arg0) {
      Preconditions.checkNotNull(arg0);
      return new BaseViewModelSubcomponentImpl(arg0);
    }
  }

  private final class BaseViewModelSubcomponentImpl implements FragmentBuilderModule_BindBaseViewModel$app_prodRelease$BaseViewModelSubcomponent {
    private BaseViewModelSubcomponentImpl(BaseViewModel arg0) {
    }

    @Override
    public void inject(BaseViewModel arg0) {
      injectBaseViewModel(arg0);
    }

    private BaseViewModel injectBaseViewModel(BaseViewModel instance) {
      BaseViewModel_MembersInjector.injectClientRepo(instance, clientRepositoryProvider.get());
      return instance;
    }
  }

  private final class CardAccountFragmentSubcomponentFactory implements FragmentBuilderModule_BindCardAccountFragment$app_prodRelease$CardAccountFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindCardAccountFragment$app_prodRelease$CardAccountFragmentSubcomponent create(CardAccountFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CardAccountFragmentSubcomponentImpl(arg0);
    }
  }

  private final class CardAccountFragmentSubcomponentImpl implements FragmentBuilderModule_BindCardAccountFragment$app_prodRelease$CardAccountFragmentSubcomponent {
    private CardAccountFragmentSubcomponentImpl(CardAccountFragment arg0) {
    }

    @Override
    public void inject(CardAccountFragment arg0) {
      injectCardAccountFragment(arg0);
    }

    private CardAccountFragment injectCardAccountFragment(CardAccountFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      CardAccountFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      CardAccountFragment_MembersInjector.injectPicasso(instance, (Picasso) providePicasso$app_prodReleaseProvider.get());
      CardAccountFragment_MembersInjector.injectFirebaseAnalytics(instance, (FirebaseAnalytics) provideFirebaseAnalytics$app_prodReleaseProvider.get());
      return instance;
    }
  }

  private final class CardsFragmentSubcomponentFactory implements FragmentBuilderModule_BindCardsFragment$app_prodRelease$CardsFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindCardsFragment$app_prodRelease$CardsFragmentSubcomponent create(CardsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CardsFragmentSubcomponentImpl(arg0);
    }
  }

  private final class CardsFragmentSubcomponentImpl implements FragmentBuilderModule_BindCardsFragment$app_prodRelease$CardsFragmentSubcomponent {
    private CardsFragmentSubcomponentImpl(CardsFragment arg0) {
    }

    @Override
    public void inject(CardsFragment arg0) {
      injectCardsFragment(arg0);
    }

    private CardsFragment injectCardsFragment(CardsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      CardsFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class CartoesOpenBankingFragmentSubcomponentFactory implements FragmentBuilderModule_BindCartoesOpenBankingFragment$app_prodRelease$CartoesOpenBankingFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindCartoesOpenBankingFragment$app_prodRelease$CartoesOpenBankingFragmentSubcomponent create(CartoesOpenBankingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CartoesOpenBankingFragmentSubcomponentImpl(arg0);
    }
  }

  private final class CartoesOpenBankingFragmentSubcomponentImpl implements FragmentBuilderModule_BindCartoesOpenBankingFragment$app_prodRelease$CartoesOpenBankingFragmentSubcomponent {
    private CartoesOpenBankingFragmentSubcomponentImpl(CartoesOpenBankingFragment arg0) {
    }

    @Override
    public void inject(CartoesOpenBankingFragment arg0) {
      injectCartoesOpenBankingFragment(arg0);
    }

    private CartoesOpenBankingFragment injectCartoesOpenBankingFragment(CartoesOpenBankingFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private final class ChangeAccountDebitActivitySubcomponentFactory implements ActivityBuilderModule_BindChangeAccountDebitActivity$app_prodRelease$ChangeAccountDebitActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindChangeAccountDebitActivity$app_prodRelease$ChangeAccountDebitActivitySubcomponent create(ChangeAccountDebitActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ChangeAccountDebitActivitySubcomponentImpl(arg0);
    }
  }

  private final class ChangeAccountDebitActivitySubcomponentImpl implements ActivityBuilderModule_BindChangeAccountDebitActivity$app_prodRelease$ChangeAccountDebitActivitySubcomponent {
    private ChangeAccountDebitActivitySubcomponentImpl(ChangeAccountDebitActivity arg0) {
    }

    @Override
    public void inject(ChangeAccountDebitActivity arg0) {
      injectChangeAccountDebitActivity(arg0);
    }

    private ChangeAccountDebitActivity injectChangeAccountDebitActivity(ChangeAccountDebitActivity instance) {
      ChangeAccountDebitActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ChangePasswordActivitySubcomponentFactory implements ActivityBuilderModule_BindChangePasswordActivity$app_prodRelease$ChangePasswordActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindChangePasswordActivity$app_prodRelease$ChangePasswordActivitySubcomponent create(ChangePasswordActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ChangePasswordActivitySubcomponentImpl(arg0);
    }
  }

  private final class ChangePasswordActivitySubcomponentImpl implements ActivityBuilderModule_BindChangePasswordActivity$app_prodRelease$ChangePasswordActivitySubcomponent {
    private ChangePasswordActivitySubcomponentImpl(ChangePasswordActivity arg0) {
    }

    @Override
    public void inject(ChangePasswordActivity arg0) {
      injectChangePasswordActivity(arg0);
    }

    private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
      ChangePasswordActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class CodigoSmsOpbBottomSheetFragmentSubcomponentFactory implements FragmentBuilderModule_BindCodigoSmsOpbBottomSheetFragment$app_prodRelease$CodigoSmsOpbBottomSheetFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindCodigoSmsOpbBottomSheetFragment$app_prodRelease$CodigoSmsOpbBottomSheetFragmentSubcomponent create(CodigoSmsOpbBottomSheetFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CodigoSmsOpbBottomSheetFragmentSubcomponentImpl(arg0);
    }
  }

  private final class CodigoSmsOpbBottomSheetFragmentSubcomponentImpl implements FragmentBuilderModule_BindCodigoSmsOpbBottomSheetFragment$app_prodRelease$CodigoSmsOpbBottomSheetFragmentSubcomponent {
    private CodigoSmsOpbBottomSheetFragmentSubcomponentImpl(CodigoSmsOpbBottomSheetFragment arg0) {
    }

    @Override
    public void inject(CodigoSmsOpbBottomSheetFragment arg0) {
      injectCodigoSmsOpbBottomSheetFragment(arg0);
    }

    private CodigoSmsOpbBottomSheetFragment injectCodigoSmsOpbBottomSheetFragment(CodigoSmsOpbBottomSheetFragment instance) {
      CodigoSmsOpbBottomSheetFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ConsentimentoRecebidoFragmentSubcomponentFactory implements FragmentBuilderModule_BindConsentimentoRecebidoFragment$app_prodRelease$ConsentimentoRecebidoFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindConsentimentoRecebidoFragment$app_prodRelease$ConsentimentoRecebidoFragmentSubcomponent create(ConsentimentoRecebidoFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ConsentimentoRecebidoFragmentSubcomponentImpl(arg0);
    }
  }

  private final class ConsentimentoRecebidoFragmentSubcomponentImpl implements FragmentBuilderModule_BindConsentimentoRecebidoFragment$app_prodRelease$ConsentimentoRecebidoFragmentSubcomponent {
    private ConsentimentoRecebidoFragmentSubcomponentImpl(ConsentimentoRecebidoFragment arg0) {
    }

    @Override
    public void inject(ConsentimentoRecebidoFragment arg0) {
      injectConsentimentoRecebidoFragment(arg0);
    }

    private ConsentimentoRecebidoFragment injectConsentimentoRecebidoFragment(ConsentimentoRecebidoFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ConsentimentoRecebidoFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ConsentimentoRecebidoInativoActivitySubcomponentFactory implements ActivityBuilderModule_BindConsentimentoRecebidoInativoActivity$app_prodRelease$ConsentimentoRecebidoInativoActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindConsentimentoRecebidoInativoActivity$app_prodRelease$ConsentimentoRecebidoInativoActivitySubcomponent create(ConsentimentoRecebidoInativoActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ConsentimentoRecebidoInativoActivitySubcomponentImpl(arg0);
    }
  }

  private final class ConsentimentoRecebidoInativoActivitySubcomponentImpl implements ActivityBuilderModule_BindConsentimentoRecebidoInativoActivity$app_prodRelease$ConsentimentoRecebidoInativoActivitySubcomponent {
    private ConsentimentoRecebidoInativoActivitySubcomponentImpl(ConsentimentoRecebidoInativoActivity arg0) {
    }

    @Override
    public void inject(ConsentimentoRecebidoInativoActivity arg0) {
      injectConsentimentoRecebidoInativoActivity(arg0);
    }

    private ConsentimentoRecebidoInativoActivity injectConsentimentoRecebidoInativoActivity(ConsentimentoRecebidoInativoActivity instance) {
      ConsentimentoRecebidoInativoActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ConsentimentoTransmitidoFragmentSubcomponentFactory implements FragmentBuilderModule_BindConsentimentoTransmitidoFragment$app_prodRelease$ConsentimentoTransmitidoFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindConsentimentoTransmitidoFragment$app_prodRelease$ConsentimentoTransmitidoFragmentSubcomponent create(ConsentimentoTransmitidoFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ConsentimentoTransmitidoFragmentSubcomponentImpl(arg0);
    }
  }

  private final class ConsentimentoTransmitidoFragmentSubcomponentImpl implements FragmentBuilderModule_BindConsentimentoTransmitidoFragment$app_prodRelease$ConsentimentoTransmitidoFragmentSubcomponent {
    private ConsentimentoTransmitidoFragmentSubcomponentImpl(ConsentimentoTransmitidoFragment arg0) {
    }

    @Override
    public void inject(ConsentimentoTransmitidoFragment arg0) {
      injectConsentimentoTransmitidoFragment(arg0);
    }

    private ConsentimentoTransmitidoFragment injectConsentimentoTransmitidoFragment(ConsentimentoTransmitidoFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ConsentimentoTransmitidoFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ConsentimentoTransmitidoInativoActivitySubcomponentFactory implements ActivityBuilderModule_BindConsentimentoTransmitidoInativoActivity$app_prodRelease$ConsentimentoTransmitidoInativoActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindConsentimentoTransmitidoInativoActivity$app_prodRelease$ConsentimentoTransmitidoInativoActivitySubcomponent create(ConsentimentoTransmitidoInativoActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ConsentimentoTransmitidoInativoActivitySubcomponentImpl(arg0);
    }
  }

  private final class ConsentimentoTransmitidoInativoActivitySubcomponentImpl implements ActivityBuilderModule_BindConsentimentoTransmitidoInativoActivity$app_prodRelease$ConsentimentoTransmitidoInativoActivitySubcomponent {
    private ConsentimentoTransmitidoInativoActivitySubcomponentImpl(ConsentimentoTransmitidoInativoActivity arg0) {
    }

    @Override
    public void inject(ConsentimentoTransmitidoInativoActivity arg0) {
      injectConsentimentoTransmitidoInativoActivity(arg0);
    }

    private ConsentimentoTransmitidoInativoActivity injectConsentimentoTransmitidoInativoActivity(ConsentimentoTransmitidoInativoActivity instance) {
      ConsentimentoTransmitidoInativoActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ContestationActivitySubcomponentFactory implements ActivityBuilderModule_BindContestationActivity$app_prodRelease$ContestationActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindContestationActivity$app_prodRelease$ContestationActivitySubcomponent create(ContestationActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ContestationActivitySubcomponentImpl(arg0);
    }
  }

  private final class ContestationActivitySubcomponentImpl implements ActivityBuilderModule_BindContestationActivity$app_prodRelease$ContestationActivitySubcomponent {
    private ContestationActivitySubcomponentImpl(ContestationActivity arg0) {
    }

    @Override
    public void inject(ContestationActivity arg0) {
      injectContestationActivity(arg0);
    }

    private ContestationActivity injectContestationActivity(ContestationActivity instance) {
      ContestationActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ContestationBloquearFragmentSubcomponentFactory implements FragmentBuilderModule_BindContestationBloquearFragment$app_prodRelease$ContestationBloquearFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindContestationBloquearFragment$app_prodRelease$ContestationBloquearFragmentSubcomponent create(ContestationBloquearFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ContestationBloquearFragmentSubcomponentImpl(arg0);
    }
  }

  private final class ContestationBloquearFragmentSubcomponentImpl implements FragmentBuilderModule_BindContestationBloquearFragment$app_prodRelease$ContestationBloquearFragmentSubcomponent {
    private ContestationBloquearFragmentSubcomponentImpl(ContestationBloquearFragment arg0) {
    }

    @Override
    public void inject(ContestationBloquearFragment arg0) {
      injectContestationBloquearFragment(arg0);
    }

    private ContestationBloquearFragment injectContestationBloquearFragment(ContestationBloquearFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ContestationBloquearFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ContestationCommercialDisagreementFragmentSubcomponentFactory implements FragmentBuilderModule_BindContestationCommercialDisagreementFragment$app_prodRelease$ContestationCommercialDisagreementFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindContestationCommercialDisagreementFragment$app_prodRelease$ContestationCommercialDisagreementFragmentSubcomponent create(ContestationCommercialDisagreementFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ContestationCommercialDisagreementFragmentSubcomponentImpl(arg0);
    }
  }

  private final class ContestationCommercialDisagreementFragmentSubcomponentImpl implements FragmentBuilderModule_BindContestationCommercialDisagreementFragment$app_prodRelease$ContestationCommercialDisagreementFragmentSubcomponent {
    private ContestationCommercialDisagreementFragmentSubcomponentImpl(ContestationCommercialDisagreementFragment arg0) {
    }

    @Override
    public void inject(ContestationCommercialDisagreementFragment arg0) {
      injectContestationCommercialDisagreementFragment(arg0);
    }

    private ContestationCommercialDisagreementFragment injectContestationCommercialDisagreementFragment(ContestationCommercialDisagreementFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ContestationCommercialDisagreementFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ContestationCvvFragmentSubcomponentFactory implements FragmentBuilderModule_BindContestationCvvFragment$app_prodRelease$ContestationCvvFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindContestationCvvFragment$app_prodRelease$ContestationCvvFragmentSubcomponent create(ContestationCvvFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ContestationCvvFragmentSubcomponentImpl(arg0);
    }
  }

  private final class ContestationCvvFragmentSubcomponentImpl implements FragmentBuilderModule_BindContestationCvvFragment$app_prodRelease$ContestationCvvFragmentSubcomponent {
    private ContestationCvvFragmentSubcomponentImpl(ContestationCvvFragment arg0) {
    }

    @Override
    public void inject(ContestationCvvFragment arg0) {
      injectContestationCvvFragment(arg0);
    }

    private ContestationCvvFragment injectContestationCvvFragment(ContestationCvvFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ContestationCvvFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ContestationFragmentSubcomponentFactory implements FragmentBuilderModule_BindContestationFragment$app_prodRelease$ContestationFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindContestationFragment$app_prodRelease$ContestationFragmentSubcomponent create(ContestationFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ContestationFragmentSubcomponentImpl(arg0);
    }
  }

  private final class ContestationFragmentSubcomponentImpl implements FragmentBuilderModule_BindContestationFragment$app_prodRelease$ContestationFragmentSubcomponent {
    private ContestationFragmentSubcomponentImpl(ContestationFragment arg0) {
    }

    @Override
    public void inject(ContestationFragment arg0) {
      injectContestationFragment(arg0);
    }

    private ContestationFragment injectContestationFragment(ContestationFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ContestationFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ContestationReissueCardFragmentSubcomponentFactory implements FragmentBuilderModule_BindContestationReissueCardFragment$app_prodRelease$ContestationReissueCardFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindContestationReissueCardFragment$app_prodRelease$ContestationReissueCardFragmentSubcomponent create(ContestationReissueCardFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ContestationReissueCardFragmentSubcomponentImpl(arg0);
    }
  }

  private final class ContestationReissueCardFragmentSubcomponentImpl implements FragmentBuilderModule_BindContestationReissueCardFragment$app_prodRelease$ContestationReissueCardFragmentSubcomponent {
    private ContestationReissueCardFragmentSubcomponentImpl(ContestationReissueCardFragment arg0) {
    }

    @Override
    public void inject(ContestationReissueCardFragment arg0) {
      injectContestationReissueCardFragment(arg0);
    }

    private ContestationReissueCardFragment injectContestationReissueCardFragment(ContestationReissueCardFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ContestationReissueCardFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class CoroutineScopeViewModelSubcomponentFactory implements FragmentBuilderModule_BindCoroutineScopeViewModel$app_prodRelease$CoroutineScopeViewModelSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindCoroutineScopeViewModel$app_prodRelease$CoroutineScopeViewModelSubcomponent create(CoroutineScopeViewModel arg0) {
      Preconditions.checkNotNull(arg0);
      return new CoroutineScopeViewModelSubcomponentImpl(arg0);
    }
  }

  private final class CoroutineScopeViewModelSubcomponentImpl implements FragmentBuilderModule_BindCoroutineScopeViewModel$app_prodRelease$CoroutineScopeViewModelSubcomponent {
    private CoroutineScopeViewModelSubcomponentImpl(CoroutineScopeViewModel arg0) {
    }

    @Override
    public void inject(CoroutineScopeViewModel arg0) {
      injectCoroutineScopeViewModel(arg0);
    }

    private CoroutineScopeViewModel injectCoroutineScopeViewModel(CoroutineScopeViewModel instance) {
      CoroutineScopeViewModel_MembersInjector.injectClientRepo(instance, clientRepositoryProvider.get());
      return instance;
    }
  }

  private final class CreateOurocardEActivitySubcomponentFactory implements ActivityBuilderModule_BindCreateOurocardEActivity$app_prodRelease$CreateOurocardEActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindCreateOurocardEActivity$app_prodRelease$CreateOurocardEActivitySubcomponent create(CreateOurocardEActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CreateOurocardEActivitySubcomponentImpl(arg0);
    }
  }

  private final class CreateOurocardEActivitySubcomponentImpl implements ActivityBuilderModule_BindCreateOurocardEActivity$app_prodRelease$CreateOurocardEActivitySubcomponent {
    private CreateOurocardEActivitySubcomponentImpl(CreateOurocardEActivity arg0) {
    }

    @Override
    public void inject(CreateOurocardEActivity arg0) {
      injectCreateOurocardEActivity(arg0);
    }

    private CreateOurocardEActivity injectCreateOurocardEActivity(CreateOurocardEActivity instance) {
      CreateOurocardEActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class CreateOurocardEFragmentSubcomponentFactory implements FragmentBuilderModule_BindCreateOurocardEFragment$app_prodRelease$CreateOurocardEFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindCreateOurocardEFragment$app_prodRelease$CreateOurocardEFragmentSubcomponent create(CreateOurocardEFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CreateOurocardEFragmentSubcomponentImpl(arg0);
    }
  }

  private final class CreateOurocardEFragmentSubcomponentImpl implements FragmentBuilderModule_BindCreateOurocardEFragment$app_prodRelease$CreateOurocardEFragmentSubcomponent {
    private CreateOurocardEFragmentSubcomponentImpl(CreateOurocardEFragment arg0) {
    }

    @Override
    public void inject(CreateOurocardEFragment arg0) {
      injectCreateOurocardEFragment(arg0);
    }

    private CreateOurocardEFragment injectCreateOurocardEFragment(CreateOurocardEFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      CreateOurocardEFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class CreateOurocardETermFragmentSubcomponentFactory implements FragmentBuilderModule_BindCreateOurocardETermFragment$app_prodRelease$CreateOurocardETermFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindCreateOurocardETermFragment$app_prodRelease$CreateOurocardETermFragmentSubcomponent create(CreateOurocardETermFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CreateOurocardETermFragmentSubcomponentImpl(arg0);
    }
  }

  private final class CreateOurocardETermFragmentSubcomponentImpl implements FragmentBuilderModule_BindCreateOurocardETermFragment$app_prodRelease$CreateOurocardETermFragmentSubcomponent {
    private CreateOurocardETermFragmentSubcomponentImpl(CreateOurocardETermFragment arg0) {
    }

    @Override
    public void inject(CreateOurocardETermFragment arg0) {
      injectCreateOurocardETermFragment(arg0);
    }

    private CreateOurocardETermFragment injectCreateOurocardETermFragment(CreateOurocardETermFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private final class CreateWalletPasswordFragmentSubcomponentFactory implements FragmentBuilderModule_BindCreateWalletPasswordFragment$app_prodRelease$CreateWalletPasswordFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindCreateWalletPasswordFragment$app_prodRelease$CreateWalletPasswordFragmentSubcomponent create(CreateWalletPasswordFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CreateWalletPasswordFragmentSubcomponentImpl(arg0);
    }
  }

  private final class CreateWalletPasswordFragmentSubcomponentImpl implements FragmentBuilderModule_BindCreateWalletPasswordFragment$app_prodRelease$CreateWalletPasswordFragmentSubcomponent {
    private CreateWalletPasswordFragmentSubcomponentImpl(CreateWalletPasswordFragment arg0) {
    }

    @Override
    public void inject(CreateWalletPasswordFragment arg0) {
      injectCreateWalletPasswordFragment(arg0);
    }

    private CreateWalletPasswordFragment injectCreateWalletPasswordFragment(CreateWalletPasswordFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      CreateWalletPasswordFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class CuponeiraActivitySubcomponentFactory implements ActivityBuilderModule_BindCuponeiraActivity$app_prodRelease$CuponeiraActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindCuponeiraActivity$app_prodRelease$CuponeiraActivitySubcomponent create(CuponeiraActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CuponeiraActivitySubcomponentImpl(arg0);
    }
  }

  private final class CuponeiraActivitySubcomponentImpl implements ActivityBuilderModule_BindCuponeiraActivity$app_prodRelease$CuponeiraActivitySubcomponent {
    private CuponeiraActivitySubcomponentImpl(CuponeiraActivity arg0) {
    }

    @Override
    public void inject(CuponeiraActivity arg0) {
      injectCuponeiraActivity(arg0);
    }

    private CuponeiraActivity injectCuponeiraActivity(CuponeiraActivity instance) {
      CuponeiraActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class DadosOpenBankingFragmentSubcomponentFactory implements FragmentBuilderModule_BindDadosOpenBankingFragment$app_prodRelease$DadosOpenBankingFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindDadosOpenBankingFragment$app_prodRelease$DadosOpenBankingFragmentSubcomponent create(DadosOpenBankingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new DadosOpenBankingFragmentSubcomponentImpl(arg0);
    }
  }

  private final class DadosOpenBankingFragmentSubcomponentImpl implements FragmentBuilderModule_BindDadosOpenBankingFragment$app_prodRelease$DadosOpenBankingFragmentSubcomponent {
    private DadosOpenBankingFragmentSubcomponentImpl(DadosOpenBankingFragment arg0) {
    }

    @Override
    public void inject(DadosOpenBankingFragment arg0) {
      injectDadosOpenBankingFragment(arg0);
    }

    private DadosOpenBankingFragment injectDadosOpenBankingFragment(DadosOpenBankingFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private final class DetailGalleryStoreActivitySubcomponentFactory implements ActivityBuilderModule_BindDetailGalleryStoreActivity$app_prodRelease$DetailGalleryStoreActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindDetailGalleryStoreActivity$app_prodRelease$DetailGalleryStoreActivitySubcomponent create(DetailGalleryStoreActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new DetailGalleryStoreActivitySubcomponentImpl(arg0);
    }
  }

  private final class DetailGalleryStoreActivitySubcomponentImpl implements ActivityBuilderModule_BindDetailGalleryStoreActivity$app_prodRelease$DetailGalleryStoreActivitySubcomponent {
    private DetailGalleryStoreActivitySubcomponentImpl(DetailGalleryStoreActivity arg0) {
    }

    @Override
    public void inject(DetailGalleryStoreActivity arg0) {
      injectDetailGalleryStoreActivity(arg0);
    }

    private DetailGalleryStoreActivity injectDetailGalleryStoreActivity(DetailGalleryStoreActivity instance) {
      DetailGalleryStoreActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class DisneySubscribeFragmentSubcomponentFactory implements FragmentBuilderModule_BindDisneySubscribeFragment$app_prodRelease$DisneySubscribeFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindDisneySubscribeFragment$app_prodRelease$DisneySubscribeFragmentSubcomponent create(DisneySubscribeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new DisneySubscribeFragmentSubcomponentImpl(arg0);
    }
  }

  private final class DisneySubscribeFragmentSubcomponentImpl implements FragmentBuilderModule_BindDisneySubscribeFragment$app_prodRelease$DisneySubscribeFragmentSubcomponent {
    private DisneySubscribeFragmentSubcomponentImpl(DisneySubscribeFragment arg0) {
    }

    @Override
    public void inject(DisneySubscribeFragment arg0) {
      injectDisneySubscribeFragment(arg0);
    }

    private DisneySubscribeFragment injectDisneySubscribeFragment(DisneySubscribeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      DisneySubscribeFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class EmergencyCreditActivitySubcomponentFactory implements ActivityBuilderModule_BindEmergencyCreditActivity$app_prodRelease$EmergencyCreditActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindEmergencyCreditActivity$app_prodRelease$EmergencyCreditActivitySubcomponent create(EmergencyCreditActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new EmergencyCreditActivitySubcomponentImpl(arg0);
    }
  }

  private final class EmergencyCreditActivitySubcomponentImpl implements ActivityBuilderModule_BindEmergencyCreditActivity$app_prodRelease$EmergencyCreditActivitySubcomponent {
    private EmergencyCreditActivitySubcomponentImpl(EmergencyCreditActivity arg0) {
    }

    @Override
    public void inject(EmergencyCreditActivity arg0) {
      injectEmergencyCreditActivity(arg0);
    }

    private EmergencyCreditActivity injectEmergencyCreditActivity(EmergencyCreditActivity instance) {

      return instance;
    }
  }

  private final class EmergencyCreditFragmentSubcomponentFactory implements FragmentBuilderModule_BindEmergencyCreditFragment$app_prodRelease$EmergencyCreditFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindEmergencyCreditFragment$app_prodRelease$EmergencyCreditFragmentSubcomponent create(EmergencyCreditFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EmergencyCreditFragmentSubcomponentImpl(arg0);
    }
  }

  private final class EmergencyCreditFragmentSubcomponentImpl implements FragmentBuilderModule_BindEmergencyCreditFragment$app_prodRelease$EmergencyCreditFragmentSubcomponent {
    private EmergencyCreditFragmentSubcomponentImpl(EmergencyCreditFragment arg0) {
    }

    @Override
    public void inject(EmergencyCreditFragment arg0) {
      injectEmergencyCreditFragment(arg0);
    }

    private EmergencyCreditFragment injectEmergencyCreditFragment(EmergencyCreditFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      EmergencyCreditFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ForeignUseBottomSheetSubcomponentFactory implements FragmentBuilderModule_BindForeignUseBottomSheet$app_prodRelease$ForeignUseBottomSheetSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindForeignUseBottomSheet$app_prodRelease$ForeignUseBottomSheetSubcomponent create(ForeignUseBottomSheet arg0) {
      Preconditions.checkNotNull(arg0);
      return new ForeignUseBottomSheetSubcomponentImpl(arg0);
    }
  }

  private final class ForeignUseBottomSheetSubcomponentImpl implements FragmentBuilderModule_BindForeignUseBottomSheet$app_prodRelease$ForeignUseBottomSheetSubcomponent {
    private ForeignUseBottomSheetSubcomponentImpl(ForeignUseBottomSheet arg0) {
    }

    @Override
    public void inject(ForeignUseBottomSheet arg0) {
      injectForeignUseBottomSheet(arg0);
    }

    private ForeignUseBottomSheet injectForeignUseBottomSheet(ForeignUseBottomSheet instance) {
      ForeignUseBottomSheet_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class InvoiceChargesActivitySubcomponentFactory implements ActivityBuilderModule_BindInvoiceChargesActivity$app_prodRelease$InvoiceChargesActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindInvoiceChargesActivity$app_prodRelease$InvoiceChargesActivitySubcomponent create(InvoiceChargesActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new InvoiceChargesActivitySubcomponentImpl(arg0);
    }
  }

  private final class InvoiceChargesActivitySubcomponentImpl implements ActivityBuilderModule_BindInvoiceChargesActivity$app_prodRelease$InvoiceChargesActivitySubcomponent {
    private InvoiceChargesActivitySubcomponentImpl(InvoiceChargesActivity arg0) {
    }

    @Override
    public void inject(InvoiceChargesActivity arg0) {
      injectInvoiceChargesActivity(arg0);
    }

    private InvoiceChargesActivity injectInvoiceChargesActivity(InvoiceChargesActivity instance) {
      InvoiceChargesActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class InvoicePaymentActivitySubcomponentFactory implements ActivityBuilderModule_BindInvoicePaymentActivity$app_prodRelease$InvoicePaymentActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindInvoicePaymentActivity$app_prodRelease$InvoicePaymentActivitySubcomponent create(InvoicePaymentActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new InvoicePaymentActivitySubcomponentImpl(arg0);
    }
  }

  private final class InvoicePaymentActivitySubcomponentImpl implements ActivityBuilderModule_BindInvoicePaymentActivity$app_prodRelease$InvoicePaymentActivitySubcomponent {
    private InvoicePaymentActivitySubcomponentImpl(InvoicePaymentActivity arg0) {
    }

    @Override
    public void inject(InvoicePaymentActivity arg0) {
      injectInvoicePaymentActivity(arg0);
    }

    private InvoicePaymentActivity injectInvoicePaymentActivity(InvoicePaymentActivity instance) {
      InvoicePaymentActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class InvoicePaymentConfirmationFragmentSubcomponentFactory implements FragmentBuilderModule_BindInvoicePaymentConfirmationFragment$app_prodRelease$InvoicePaymentConfirmationFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindInvoicePaymentConfirmationFragment$app_prodRelease$InvoicePaymentConfirmationFragmentSubcomponent create(InvoicePaymentConfirmationFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new InvoicePaymentConfirmationFragmentSubcomponentImpl(arg0);
    }
  }

  private final class InvoicePaymentConfirmationFragmentSubcomponentImpl implements FragmentBuilderModule_BindInvoicePaymentConfirmationFragment$app_prodRelease$InvoicePaymentConfirmationFragmentSubcomponent {
    private InvoicePaymentConfirmationFragmentSubcomponentImpl(InvoicePaymentConfirmationFragment arg0) {
    }

    @Override
    public void inject(InvoicePaymentConfirmationFragment arg0) {
      injectInvoicePaymentConfirmationFragment(arg0);
    }

    private InvoicePaymentConfirmationFragment injectInvoicePaymentConfirmationFragment(InvoicePaymentConfirmationFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      InvoicePaymentConfirmationFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class InvoicePaymentFragmentSubcomponentFactory implements FragmentBuilderModule_BindInvoicePaymentFragment$app_prodRelease$InvoicePaymentFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindInvoicePaymentFragment$app_prodRelease$InvoicePaymentFragmentSubcomponent create(InvoicePaymentFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new InvoicePaymentFragmentSubcomponentImpl(arg0);
    }
  }

  private final class InvoicePaymentFragmentSubcomponentImpl implements FragmentBuilderModule_BindInvoicePaymentFragment$app_prodRelease$InvoicePaymentFragmentSubcomponent {
    private InvoicePaymentFragmentSubcomponentImpl(InvoicePaymentFragment arg0) {
    }

    @Override
    public void inject(InvoicePaymentFragment arg0) {
      injectInvoicePaymentFragment(arg0);
    }

    private InvoicePaymentFragment injectInvoicePaymentFragment(InvoicePaymentFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      InvoicePaymentFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class InvoiceSummaryActivitySubcomponentFactory implements ActivityBuilderModule_BindInvoiceSummaryActivity$app_prodRelease$InvoiceSummaryActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindInvoiceSummaryActivity$app_prodRelease$InvoiceSummaryActivitySubcomponent create(InvoiceSummaryActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new InvoiceSummaryActivitySubcomponentImpl(arg0);
    }
  }

  private final class InvoiceSummaryActivitySubcomponentImpl implements ActivityBuilderModule_BindInvoiceSummaryActivity$app_prodRelease$InvoiceSummaryActivitySubcomponent {
    private InvoiceSummaryActivitySubcomponentImpl(InvoiceSummaryActivity arg0) {
    }

    @Override
    public void inject(InvoiceSummaryActivity arg0) {
      injectInvoiceSummaryActivity(arg0);
    }

    private InvoiceSummaryActivity injectInvoiceSummaryActivity(InvoiceSummaryActivity instance) {
      InvoiceSummaryActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class InvoiceTransactionsFragmentSubcomponentFactory implements FragmentBuilderModule_BindInvoiceTransactionsFragment$app_prodRelease$InvoiceTransactionsFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindInvoiceTransactionsFragment$app_prodRelease$InvoiceTransactionsFragmentSubcomponent create(InvoiceTransactionsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new InvoiceTransactionsFragmentSubcomponentImpl(arg0);
    }
  }

  private final class InvoiceTransactionsFragmentSubcomponentImpl implements FragmentBuilderModule_BindInvoiceTransactionsFragment$app_prodRelease$InvoiceTransactionsFragmentSubcomponent {
    private InvoiceTransactionsFragmentSubcomponentImpl(InvoiceTransactionsFragment arg0) {
    }

    @Override
    public void inject(InvoiceTransactionsFragment arg0) {
      injectInvoiceTransactionsFragment(arg0);
    }

    private InvoiceTransactionsFragment injectInvoiceTransactionsFragment(InvoiceTransactionsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      InvoiceTransactionsFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class InvoicesFragmentSubcomponentFactory implements FragmentBuilderModule_BindInvoicesFragment$app_prodRelease$InvoicesFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindInvoicesFragment$app_prodRelease$InvoicesFragmentSubcomponent create(InvoicesFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new InvoicesFragmentSubcomponentImpl(arg0);
    }
  }

  private final class InvoicesFragmentSubcomponentImpl implements FragmentBuilderModule_BindInvoicesFragment$app_prodRelease$InvoicesFragmentSubcomponent {
    private InvoicesFragmentSubcomponentImpl(InvoicesFragment arg0) {
    }

    @Override
    public void inject(InvoicesFragment arg0) {
      injectInvoicesFragment(arg0);
    }

    private InvoicesFragment injectInvoicesFragment(InvoicesFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      InvoicesFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class LancamentoCotacaoDolarActivitySubcomponentFactory implements ActivityBuilderModule_BindLancamentoCotacaoDolarActivity$app_prodRelease$LancamentoCotacaoDolarActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindLancamentoCotacaoDolarActivity$app_prodRelease$LancamentoCotacaoDolarActivitySubcomponent create(LancamentoCotacaoDolarActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new LancamentoCotacaoDolarActivitySubcomponentImpl(arg0);
    }
  }

  private final class LancamentoCotacaoDolarActivitySubcomponentImpl implements ActivityBuilderModule_BindLancamentoCotacaoDolarActivity$app_prodRelease$LancamentoCotacaoDolarActivitySubcomponent {
    private LancamentoCotacaoDolarActivitySubcomponentImpl(LancamentoCotacaoDolarActivity arg0) {
    }

    @Override
    public void inject(LancamentoCotacaoDolarActivity arg0) {
      injectLancamentoCotacaoDolarActivity(arg0);
    }

    private LancamentoCotacaoDolarActivity injectLancamentoCotacaoDolarActivity(LancamentoCotacaoDolarActivity instance) {
      LancamentoCotacaoDolarActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class LimitsActivitySubcomponentFactory implements ActivityBuilderModule_BindLimitsActivity$app_prodRelease$LimitsActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindLimitsActivity$app_prodRelease$LimitsActivitySubcomponent create(LimitsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new LimitsActivitySubcomponentImpl(arg0);
    }
  }

  private final class LimitsActivitySubcomponentImpl implements ActivityBuilderModule_BindLimitsActivity$app_prodRelease$LimitsActivitySubcomponent {
    private LimitsActivitySubcomponentImpl(LimitsActivity arg0) {
    }

    @Override
    public void inject(LimitsActivity arg0) {
      injectLimitsActivity(arg0);
    }

    private LimitsActivity injectLimitsActivity(LimitsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private final class LimitsAutoFragmentSubcomponentFactory implements FragmentBuilderModule_BindLimitsAutoFragment$app_prodRelease$LimitsAutoFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindLimitsAutoFragment$app_prodRelease$LimitsAutoFragmentSubcomponent create(LimitsAutoFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LimitsAutoFragmentSubcomponentImpl(arg0);
    }
  }

  private final class LimitsAutoFragmentSubcomponentImpl implements FragmentBuilderModule_BindLimitsAutoFragment$app_prodRelease$LimitsAutoFragmentSubcomponent {
    private LimitsAutoFragmentSubcomponentImpl(LimitsAutoFragment arg0) {
    }

    @Override
    public void inject(LimitsAutoFragment arg0) {
      injectLimitsAutoFragment(arg0);
    }

    private LimitsAutoFragment injectLimitsAutoFragment(LimitsAutoFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      LimitsAutoFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class LimitsChangeSubmissionFragmentSubcomponentFactory implements FragmentBuilderModule_BindLimitsChangeSubmissionFragment$app_prodRelease$LimitsChangeSubmissionFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindLimitsChangeSubmissionFragment$app_prodRelease$LimitsChangeSubmissionFragmentSubcomponent create(LimitsChangeSubmissionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LimitsChangeSubmissionFragmentSubcomponentImpl(arg0);
    }
  }

  private final class LimitsChangeSubmissionFragmentSubcomponentImpl implements FragmentBuilderModule_BindLimitsChangeSubmissionFragment$app_prodRelease$LimitsChangeSubmissionFragmentSubcomponent {
    private LimitsChangeSubmissionFragmentSubcomponentImpl(LimitsChangeSubmissionFragment arg0) {
    }

    @Override
    public void inject(LimitsChangeSubmissionFragment arg0) {
      injectLimitsChangeSubmissionFragment(arg0);
    }

    private LimitsChangeSubmissionFragment injectLimitsChangeSubmissionFragment(LimitsChangeSubmissionFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      LimitsChangeSubmissionFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class LimitsChangeSuccessFragmentSubcomponentFactory implements FragmentBuilderModule_BindLimitsChangeSuccessFragment$app_prodRelease$LimitsChangeSuccessFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindLimitsChangeSuccessFragment$app_prodRelease$LimitsChangeSuccessFragmentSubcomponent create(LimitsChangeSuccessFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LimitsChangeSuccessFragmentSubcomponentImpl(arg0);
    }
  }

  private final class LimitsChangeSuccessFragmentSubcomponentImpl implements FragmentBuilderModule_BindLimitsChangeSuccessFragment$app_prodRelease$LimitsChangeSuccessFragmentSubcomponent {
    private LimitsChangeSuccessFragmentSubcomponentImpl(LimitsChangeSuccessFragment arg0) {
    }

    @Override
    public void inject(LimitsChangeSuccessFragment arg0) {
      injectLimitsChangeSuccessFragment(arg0);
    }

    private LimitsChangeSuccessFragment injectLimitsChangeSuccessFragment(LimitsChangeSuccessFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      LimitsChangeSuccessFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class LimitsEmergencyFragmentSubcomponentFactory implements FragmentBuilderModule_BindLimitsEmergencyFragment$app_prodRelease$LimitsEmergencyFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindLimitsEmergencyFragment$app_prodRelease$LimitsEmergencyFragmentSubcomponent create(LimitsEmergencyFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LimitsEmergencyFragmentSubcomponentImpl(arg0);
    }
  }

  private final class LimitsEmergencyFragmentSubcomponentImpl implements FragmentBuilderModule_BindLimitsEmergencyFragment$app_prodRelease$LimitsEmergencyFragmentSubcomponent {
    private LimitsEmergencyFragmentSubcomponentImpl(LimitsEmergencyFragment arg0) {
    }

    @Override
    public void inject(LimitsEmergencyFragment arg0) {
      injectLimitsEmergencyFragment(arg0);
    }

    private LimitsEmergencyFragment injectLimitsEmergencyFragment(LimitsEmergencyFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      LimitsEmergencyFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class LimitsFragmentSubcomponentFactory implements FragmentBuilderModule_BindLimitsFragment$app_prodRelease$LimitsFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindLimitsFragment$app_prodRelease$LimitsFragmentSubcomponent create(LimitsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LimitsFragmentSubcomponentImpl(arg0);
    }
  }

  private final class LimitsFragmentSubcomponentImpl implements FragmentBuilderModule_BindLimitsFragment$app_prodRelease$LimitsFragmentSubcomponent {
    private LimitsFragmentSubcomponentImpl(LimitsFragment arg0) {
    }

    @Override
    public void inject(LimitsFragment arg0) {
      injectLimitsFragment(arg0);
    }

    private LimitsFragment injectLimitsFragment(LimitsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      LimitsFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class LimitsOptionsFragmentSubcomponentFactory implements FragmentBuilderModule_BindLimitsOptionsFragment$app_prodRelease$LimitsOptionsFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindLimitsOptionsFragment$app_prodRelease$LimitsOptionsFragmentSubcomponent create(LimitsOptionsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LimitsOptionsFragmentSubcomponentImpl(arg0);
    }
  }

  private final class LimitsOptionsFragmentSubcomponentImpl implements FragmentBuilderModule_BindLimitsOptionsFragment$app_prodRelease$LimitsOptionsFragmentSubcomponent {
    private LimitsOptionsFragmentSubcomponentImpl(LimitsOptionsFragment arg0) {
    }

    @Override
    public void inject(LimitsOptionsFragment arg0) {
      injectLimitsOptionsFragment(arg0);
    }

    private LimitsOptionsFragment injectLimitsOptionsFragment(LimitsOptionsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      LimitsOptionsFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ListProductStoreActivitySubcomponentFactory implements ActivityBuilderModule_BindListProductStoreActivity$app_prodRelease$ListProductStoreActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindListProductStoreActivity$app_prodRelease$ListProductStoreActivitySubcomponent create(ListProductStoreActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ListProductStoreActivitySubcomponentImpl(arg0);
    }
  }

  private final class ListProductStoreActivitySubcomponentImpl implements ActivityBuilderModule_BindListProductStoreActivity$app_prodRelease$ListProductStoreActivitySubcomponent {
    private ListProductStoreActivitySubcomponentImpl(ListProductStoreActivity arg0) {
    }

    @Override
    public void inject(ListProductStoreActivity arg0) {
      injectListProductStoreActivity(arg0);
    }

    private ListProductStoreActivity injectListProductStoreActivity(ListProductStoreActivity instance) {
      ListProductStoreActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ListaCelularesOpenBankingFragmentSubcomponentFactory implements FragmentBuilderModule_BindListaCelularesOpenBankingFragment$app_prodRelease$ListaCelularesOpenBankingFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindListaCelularesOpenBankingFragment$app_prodRelease$ListaCelularesOpenBankingFragmentSubcomponent create(ListaCelularesOpenBankingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ListaCelularesOpenBankingFragmentSubcomponentImpl(arg0);
    }
  }

  private final class ListaCelularesOpenBankingFragmentSubcomponentImpl implements FragmentBuilderModule_BindListaCelularesOpenBankingFragment$app_prodRelease$ListaCelularesOpenBankingFragmentSubcomponent {
    private ListaCelularesOpenBankingFragmentSubcomponentImpl(ListaCelularesOpenBankingFragment arg0) {
    }

    @Override
    public void inject(ListaCelularesOpenBankingFragment arg0) {
      injectListaCelularesOpenBankingFragment(arg0);
    }

    private ListaCelularesOpenBankingFragment injectListaCelularesOpenBankingFragment(ListaCelularesOpenBankingFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ListaCelularesOpenBankingFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class LoginByAccountFragmentSubcomponentFactory implements FragmentBuilderModule_BindAccountLoginFragment$app_prodRelease$LoginByAccountFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindAccountLoginFragment$app_prodRelease$LoginByAccountFragmentSubcomponent create(LoginByAccountFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginByAccountFragmentSubcomponentImpl(arg0);
    }
  }

  private final class LoginByAccountFragmentSubcomponentImpl implements FragmentBuilderModule_BindAccountLoginFragment$app_prodRelease$LoginByAccountFragmentSubcomponent {
    private LoginByAccountFragmentSubcomponentImpl(LoginByAccountFragment arg0) {
    }

    @Override
    public void inject(LoginByAccountFragment arg0) {
      injectLoginByAccountFragment(arg0);
    }

    private LoginByAccountFragment injectLoginByAccountFragment(LoginByAccountFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      LoginFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class LoginByCardFragmentSubcomponentFactory implements FragmentBuilderModule_BindCardLoginFragment$app_prodRelease$LoginByCardFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindCardLoginFragment$app_prodRelease$LoginByCardFragmentSubcomponent create(LoginByCardFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginByCardFragmentSubcomponentImpl(arg0);
    }
  }

  private final class LoginByCardFragmentSubcomponentImpl implements FragmentBuilderModule_BindCardLoginFragment$app_prodRelease$LoginByCardFragmentSubcomponent {
    private LoginByCardFragmentSubcomponentImpl(LoginByCardFragment arg0) {
    }

    @Override
    public void inject(LoginByCardFragment arg0) {
      injectLoginByCardFragment(arg0);
    }

    private LoginByCardFragment injectLoginByCardFragment(LoginByCardFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      LoginFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class LoginByWalletFragmentSubcomponentFactory implements FragmentBuilderModule_BindWalletLoginFragment$app_prodRelease$LoginByWalletFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindWalletLoginFragment$app_prodRelease$LoginByWalletFragmentSubcomponent create(LoginByWalletFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginByWalletFragmentSubcomponentImpl(arg0);
    }
  }

  private final class LoginByWalletFragmentSubcomponentImpl implements FragmentBuilderModule_BindWalletLoginFragment$app_prodRelease$LoginByWalletFragmentSubcomponent {
    private LoginByWalletFragmentSubcomponentImpl(LoginByWalletFragment arg0) {
    }

    @Override
    public void inject(LoginByWalletFragment arg0) {
      injectLoginByWalletFragment(arg0);
    }

    private LoginByWalletFragment injectLoginByWalletFragment(LoginByWalletFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      LoginFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class LoginFragmentSubcomponentFactory implements FragmentBuilderModule_BindLoginFragment$app_prodRelease$LoginFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindLoginFragment$app_prodRelease$LoginFragmentSubcomponent create(LoginFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginFragmentSubcomponentImpl(arg0);
    }
  }

  private final class LoginFragmentSubcomponentImpl implements FragmentBuilderModule_BindLoginFragment$app_prodRelease$LoginFragmentSubcomponent {
    private LoginFragmentSubcomponentImpl(LoginFragment arg0) {
    }

    @Override
    public void inject(LoginFragment arg0) {
      injectLoginFragment(arg0);
    }

    private LoginFragment injectLoginFragment(LoginFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      LoginFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class NotificationsStoreActivitySubcomponentFactory implements ActivityBuilderModule_BindNotificationsStoreActivity$app_prodRelease$NotificationsStoreActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindNotificationsStoreActivity$app_prodRelease$NotificationsStoreActivitySubcomponent create(NotificationsStoreActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new NotificationsStoreActivitySubcomponentImpl(arg0);
    }
  }

  private final class NotificationsStoreActivitySubcomponentImpl implements ActivityBuilderModule_BindNotificationsStoreActivity$app_prodRelease$NotificationsStoreActivitySubcomponent {
    private NotificationsStoreActivitySubcomponentImpl(NotificationsStoreActivity arg0) {
    }

    @Override
    public void inject(NotificationsStoreActivity arg0) {
      injectNotificationsStoreActivity(arg0);
    }

    private NotificationsStoreActivity injectNotificationsStoreActivity(NotificationsStoreActivity instance) {
      NotificationsStoreActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class NovoConsentimentoCompartilhamentoDadosFragmentSubcomponentFactory implements FragmentBuilderModule_BindNovoConsentimentoCompartilhamentoDadosFragment$app_prodRelease$NovoConsentimentoCompartilhamentoDadosFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindNovoConsentimentoCompartilhamentoDadosFragment$app_prodRelease$NovoConsentimentoCompartilhamentoDadosFragmentSubcomponent create(NovoConsentimentoCompartilhamentoDadosFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new NovoConsentimentoCompartilhamentoDadosFragmentSubcomponentImpl(arg0);
    }
  }

  private final class NovoConsentimentoCompartilhamentoDadosFragmentSubcomponentImpl implements FragmentBuilderModule_BindNovoConsentimentoCompartilhamentoDadosFragment$app_prodRelease$NovoConsentimentoCompartilhamentoDadosFragmentSubcomponent {
    private NovoConsentimentoCompartilhamentoDadosFragmentSubcomponentImpl(NovoConsentimentoCompartilhamentoDadosFragment arg0) {
    }

    @Override
    public void inject(NovoConsentimentoCompartilhamentoDadosFragment arg0) {
      injectNovoConsentimentoCompartilhamentoDadosFragment(arg0);
    }

    private NovoConsentimentoCompartilhamentoDadosFragment injectNovoConsentimentoCompartilhamentoDadosFragment(NovoConsentimentoCompartilhamentoDadosFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      NovoConsentimentoCompartilhamentoDadosFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class NovoConsentimentoFinalidadeFragmentSubcomponentFactory implements FragmentBuilderModule_BindNovoConsentimentoFinalidadeFragment$app_prodRelease$NovoConsentimentoFinalidadeFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindNovoConsentimentoFinalidadeFragment$app_prodRelease$NovoConsentimentoFinalidadeFragmentSubcomponent create(NovoConsentimentoFinalidadeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new NovoConsentimentoFinalidadeFragmentSubcomponentImpl(arg0);
    }
  }

  private final class NovoConsentimentoFinalidadeFragmentSubcomponentImpl implements FragmentBuilderModule_BindNovoConsentimentoFinalidadeFragment$app_prodRelease$NovoConsentimentoFinalidadeFragmentSubcomponent {
    private NovoConsentimentoFinalidadeFragmentSubcomponentImpl(NovoConsentimentoFinalidadeFragment arg0) {
    }

    @Override
    public void inject(NovoConsentimentoFinalidadeFragment arg0) {
      injectNovoConsentimentoFinalidadeFragment(arg0);
    }

    private NovoConsentimentoFinalidadeFragment injectNovoConsentimentoFinalidadeFragment(NovoConsentimentoFinalidadeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      NovoConsentimentoFinalidadeFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class NovoConsentimentoListaInstituicoesFragmentSubcomponentFactory implements FragmentBuilderModule_BindNovoConsentimentoListaInstituicoesFragment$app_prodRelease$NovoConsentimentoListaInstituicoesFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindNovoConsentimentoListaInstituicoesFragment$app_prodRelease$NovoConsentimentoListaInstituicoesFragmentSubcomponent create(NovoConsentimentoListaInstituicoesFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new NovoConsentimentoListaInstituicoesFragmentSubcomponentImpl(arg0);
    }
  }

  private final class NovoConsentimentoListaInstituicoesFragmentSubcomponentImpl implements FragmentBuilderModule_BindNovoConsentimentoListaInstituicoesFragment$app_prodRelease$NovoConsentimentoListaInstituicoesFragmentSubcomponent {
    private NovoConsentimentoListaInstituicoesFragmentSubcomponentImpl(NovoConsentimentoListaInstituicoesFragment arg0) {
    }

    @Override
    public void inject(NovoConsentimentoListaInstituicoesFragment arg0) {
      injectNovoConsentimentoListaInstituicoesFragment(arg0);
    }

    private NovoConsentimentoListaInstituicoesFragment injectNovoConsentimentoListaInstituicoesFragment(NovoConsentimentoListaInstituicoesFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      NovoConsentimentoListaInstituicoesFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class NovoConsentimentoResumoFragmentSubcomponentFactory implements FragmentBuilderModule_BindNovoConsentimentoResumoFragment$app_prodRelease$NovoConsentimentoResumoFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindNovoConsentimentoResumoFragment$app_prodRelease$NovoConsentimentoResumoFragmentSubcomponent create(NovoConsentimentoResumoFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new NovoConsentimentoResumoFragmentSubcomponentImpl(arg0);
    }
  }

  private final class NovoConsentimentoResumoFragmentSubcomponentImpl implements FragmentBuilderModule_BindNovoConsentimentoResumoFragment$app_prodRelease$NovoConsentimentoResumoFragmentSubcomponent {
    private NovoConsentimentoResumoFragmentSubcomponentImpl(NovoConsentimentoResumoFragment arg0) {
    }

    @Override
    public void inject(NovoConsentimentoResumoFragment arg0) {
      injectNovoConsentimentoResumoFragment(arg0);
    }

    private NovoConsentimentoResumoFragment injectNovoConsentimentoResumoFragment(NovoConsentimentoResumoFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      NovoConsentimentoResumoFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class NovoConsentimentoTempoFragmentSubcomponentFactory implements FragmentBuilderModule_BindNovoConsentimentoTempoFragment$app_prodRelease$NovoConsentimentoTempoFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindNovoConsentimentoTempoFragment$app_prodRelease$NovoConsentimentoTempoFragmentSubcomponent create(NovoConsentimentoTempoFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new NovoConsentimentoTempoFragmentSubcomponentImpl(arg0);
    }
  }

  private final class NovoConsentimentoTempoFragmentSubcomponentImpl implements FragmentBuilderModule_BindNovoConsentimentoTempoFragment$app_prodRelease$NovoConsentimentoTempoFragmentSubcomponent {
    private NovoConsentimentoTempoFragmentSubcomponentImpl(NovoConsentimentoTempoFragment arg0) {
    }

    @Override
    public void inject(NovoConsentimentoTempoFragment arg0) {
      injectNovoConsentimentoTempoFragment(arg0);
    }

    private NovoConsentimentoTempoFragment injectNovoConsentimentoTempoFragment(NovoConsentimentoTempoFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private final class OpenBankingActivitySubcomponentFactory implements ActivityBuilderModule_BindOpenBankingActivity$app_prodRelease$OpenBankingActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindOpenBankingActivity$app_prodRelease$OpenBankingActivitySubcomponent create(OpenBankingActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new OpenBankingActivitySubcomponentImpl(arg0);
    }
  }

  private final class OpenBankingActivitySubcomponentImpl implements ActivityBuilderModule_BindOpenBankingActivity$app_prodRelease$OpenBankingActivitySubcomponent {
    private OpenBankingActivitySubcomponentImpl(OpenBankingActivity arg0) {
    }

    @Override
    public void inject(OpenBankingActivity arg0) {
      injectOpenBankingActivity(arg0);
    }

    private OpenBankingActivity injectOpenBankingActivity(OpenBankingActivity instance) {
      OpenBankingActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class OpenBankingConfirmarCartaoActivitySubcomponentFactory implements ActivityBuilderModule_BindOpenBankingConfirmarCartaoActivity$app_prodRelease$OpenBankingConfirmarCartaoActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindOpenBankingConfirmarCartaoActivity$app_prodRelease$OpenBankingConfirmarCartaoActivitySubcomponent create(OpenBankingConfirmarCartaoActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new OpenBankingConfirmarCartaoActivitySubcomponentImpl(arg0);
    }
  }

  private final class OpenBankingConfirmarCartaoActivitySubcomponentImpl implements ActivityBuilderModule_BindOpenBankingConfirmarCartaoActivity$app_prodRelease$OpenBankingConfirmarCartaoActivitySubcomponent {
    private OpenBankingConfirmarCartaoActivitySubcomponentImpl(OpenBankingConfirmarCartaoActivity arg0) {
    }

    @Override
    public void inject(OpenBankingConfirmarCartaoActivity arg0) {
      injectOpenBankingConfirmarCartaoActivity(arg0);
    }

    private OpenBankingConfirmarCartaoActivity injectOpenBankingConfirmarCartaoActivity(OpenBankingConfirmarCartaoActivity instance) {
      OpenBankingConfirmarCartaoActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class OpenBankingDescricaoActivitySubcomponentFactory implements ActivityBuilderModule_BindOpenBankingDescricaoActivity$app_prodRelease$OpenBankingDescricaoActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindOpenBankingDescricaoActivity$app_prodRelease$OpenBankingDescricaoActivitySubcomponent create(OpenBankingDescricaoActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new OpenBankingDescricaoActivitySubcomponentImpl(arg0);
    }
  }

  private final class OpenBankingDescricaoActivitySubcomponentImpl implements ActivityBuilderModule_BindOpenBankingDescricaoActivity$app_prodRelease$OpenBankingDescricaoActivitySubcomponent {
    private OpenBankingDescricaoActivitySubcomponentImpl(OpenBankingDescricaoActivity arg0) {
    }

    @Override
    public void inject(OpenBankingDescricaoActivity arg0) {
      injectOpenBankingDescricaoActivity(arg0);
    }

    private OpenBankingDescricaoActivity injectOpenBankingDescricaoActivity(OpenBankingDescricaoActivity instance) {
      OpenBankingDescricaoActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class OpenBankingDetalharConsentimentoActivitySubcomponentFactory implements ActivityBuilderModule_BindOpenBankingDetalharConsentimentoActivity$app_prodRelease$OpenBankingDetalharConsentimentoActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindOpenBankingDetalharConsentimentoActivity$app_prodRelease$OpenBankingDetalharConsentimentoActivitySubcomponent create(OpenBankingDetalharConsentimentoActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new OpenBankingDetalharConsentimentoActivitySubcomponentImpl(arg0);
    }
  }

  private final class OpenBankingDetalharConsentimentoActivitySubcomponentImpl implements ActivityBuilderModule_BindOpenBankingDetalharConsentimentoActivity$app_prodRelease$OpenBankingDetalharConsentimentoActivitySubcomponent {
    private OpenBankingDetalharConsentimentoActivitySubcomponentImpl(OpenBankingDetalharConsentimentoActivity arg0) {
    }

    @Override
    public void inject(OpenBankingDetalharConsentimentoActivity arg0) {
      injectOpenBankingDetalharConsentimentoActivity(arg0);
    }

    private OpenBankingDetalharConsentimentoActivity injectOpenBankingDetalharConsentimentoActivity(OpenBankingDetalharConsentimentoActivity instance) {
      OpenBankingDetalharConsentimentoActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class OpenBankingDetalharRecebidoConsentimentoActivitySubcomponentFactory implements ActivityBuilderModule_BindOpenBankingDetalharRecebidoConsentimentoActivity$app_prodRelease$OpenBankingDetalharRecebidoConsentimentoActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindOpenBankingDetalharRecebidoConsentimentoActivity$app_prodRelease$OpenBankingDetalharRecebidoConsentimentoActivitySubcomponent create(OpenBankingDetalharRecebidoConsentimentoActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new OpenBankingDetalharRecebidoConsentimentoActivitySubcomponentImpl(arg0);
    }
  }

  private final class OpenBankingDetalharRecebidoConsentimentoActivitySubcomponentImpl implements ActivityBuilderModule_BindOpenBankingDetalharRecebidoConsentimentoActivity$app_prodRelease$OpenBankingDetalharRecebidoConsentimentoActivitySubcomponent {
    private OpenBankingDetalharRecebidoConsentimentoActivitySubcomponentImpl(OpenBankingDetalharRecebidoConsentimentoActivity arg0) {
    }

    @Override
    public void inject(OpenBankingDetalharRecebidoConsentimentoActivity arg0) {
      injectOpenBankingDetalharRecebidoConsentimentoActivity(arg0);
    }

    private OpenBankingDetalharRecebidoConsentimentoActivity injectOpenBankingDetalharRecebidoConsentimentoActivity(OpenBankingDetalharRecebidoConsentimentoActivity instance) {
      OpenBankingDetalharRecebidoConsentimentoActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class OpenBankingErroSmsFragmentSubcomponentFactory implements FragmentBuilderModule_BindOpenBankingErroSmsFragment$app_prodRelease$OpenBankingErroSmsFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindOpenBankingErroSmsFragment$app_prodRelease$OpenBankingErroSmsFragmentSubcomponent create(OpenBankingErroSmsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new OpenBankingErroSmsFragmentSubcomponentImpl(arg0);
    }
  }

  private final class OpenBankingErroSmsFragmentSubcomponentImpl implements FragmentBuilderModule_BindOpenBankingErroSmsFragment$app_prodRelease$OpenBankingErroSmsFragmentSubcomponent {
    private OpenBankingErroSmsFragmentSubcomponentImpl(OpenBankingErroSmsFragment arg0) {
    }

    @Override
    public void inject(OpenBankingErroSmsFragment arg0) {
      injectOpenBankingErroSmsFragment(arg0);
    }

    private OpenBankingErroSmsFragment injectOpenBankingErroSmsFragment(OpenBankingErroSmsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private final class OpenBankingGerenciarCompartilhamentoActivitySubcomponentFactory implements ActivityBuilderModule_BindOpenBankingGerenciarCompartilhamentoActivity$app_prodRelease$OpenBankingGerenciarCompartilhamentoActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindOpenBankingGerenciarCompartilhamentoActivity$app_prodRelease$OpenBankingGerenciarCompartilhamentoActivitySubcomponent create(OpenBankingGerenciarCompartilhamentoActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new OpenBankingGerenciarCompartilhamentoActivitySubcomponentImpl(arg0);
    }
  }

  private final class OpenBankingGerenciarCompartilhamentoActivitySubcomponentImpl implements ActivityBuilderModule_BindOpenBankingGerenciarCompartilhamentoActivity$app_prodRelease$OpenBankingGerenciarCompartilhamentoActivitySubcomponent {
    private OpenBankingGerenciarCompartilhamentoActivitySubcomponentImpl(OpenBankingGerenciarCompartilhamentoActivity arg0) {
    }

    @Override
    public void inject(OpenBankingGerenciarCompartilhamentoActivity arg0) {
      injectOpenBankingGerenciarCompartilhamentoActivity(arg0);
    }

    private OpenBankingGerenciarCompartilhamentoActivity injectOpenBankingGerenciarCompartilhamentoActivity(OpenBankingGerenciarCompartilhamentoActivity instance) {
      OpenBankingGerenciarCompartilhamentoActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class OpenBankingNovoConsentimentoActivitySubcomponentFactory implements ActivityBuilderModule_BindOpenBankingNovoConsentimentoActivity$app_prodRelease$OpenBankingNovoConsentimentoActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindOpenBankingNovoConsentimentoActivity$app_prodRelease$OpenBankingNovoConsentimentoActivitySubcomponent create(OpenBankingNovoConsentimentoActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new OpenBankingNovoConsentimentoActivitySubcomponentImpl(arg0);
    }
  }

  private final class OpenBankingNovoConsentimentoActivitySubcomponentImpl implements ActivityBuilderModule_BindOpenBankingNovoConsentimentoActivity$app_prodRelease$OpenBankingNovoConsentimentoActivitySubcomponent {
    private OpenBankingNovoConsentimentoActivitySubcomponentImpl(OpenBankingNovoConsentimentoActivity arg0) {
    }

    @Override
    public void inject(OpenBankingNovoConsentimentoActivity arg0) {
      injectOpenBankingNovoConsentimentoActivity(arg0);
    }

    private OpenBankingNovoConsentimentoActivity injectOpenBankingNovoConsentimentoActivity(OpenBankingNovoConsentimentoActivity instance) {
      OpenBankingNovoConsentimentoActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class OpenBankingRecepcaoFinalizadaActivitySubcomponentFactory implements ActivityBuilderModule_BindOpenBankingRecepcaoFinalizadaActivity$app_prodRelease$OpenBankingRecepcaoFinalizadaActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindOpenBankingRecepcaoFinalizadaActivity$app_prodRelease$OpenBankingRecepcaoFinalizadaActivitySubcomponent create(OpenBankingRecepcaoFinalizadaActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new OpenBankingRecepcaoFinalizadaActivitySubcomponentImpl(arg0);
    }
  }

  private final class OpenBankingRecepcaoFinalizadaActivitySubcomponentImpl implements ActivityBuilderModule_BindOpenBankingRecepcaoFinalizadaActivity$app_prodRelease$OpenBankingRecepcaoFinalizadaActivitySubcomponent {
    private OpenBankingRecepcaoFinalizadaActivitySubcomponentImpl(OpenBankingRecepcaoFinalizadaActivity arg0) {
    }

    @Override
    public void inject(OpenBankingRecepcaoFinalizadaActivity arg0) {
      injectOpenBankingRecepcaoFinalizadaActivity(arg0);
    }

    private OpenBankingRecepcaoFinalizadaActivity injectOpenBankingRecepcaoFinalizadaActivity(OpenBankingRecepcaoFinalizadaActivity instance) {
      OpenBankingRecepcaoFinalizadaActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class OpenBankingRedirecionarActivitySubcomponentFactory implements ActivityBuilderModule_BindOpenBankingRedirecionarActivity$app_prodRelease$OpenBankingRedirecionarActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindOpenBankingRedirecionarActivity$app_prodRelease$OpenBankingRedirecionarActivitySubcomponent create(OpenBankingRedirecionarActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new OpenBankingRedirecionarActivitySubcomponentImpl(arg0);
    }
  }

  private final class OpenBankingRedirecionarActivitySubcomponentImpl implements ActivityBuilderModule_BindOpenBankingRedirecionarActivity$app_prodRelease$OpenBankingRedirecionarActivitySubcomponent {
    private OpenBankingRedirecionarActivitySubcomponentImpl(OpenBankingRedirecionarActivity arg0) {
    }

    @Override
    public void inject(OpenBankingRedirecionarActivity arg0) {
      injectOpenBankingRedirecionarActivity(arg0);
    }

    private OpenBankingRedirecionarActivity injectOpenBankingRedirecionarActivity(OpenBankingRedirecionarActivity instance) {
      OpenBankingRedirecionarActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class OpenBankingTermoActivitySubcomponentFactory implements ActivityBuilderModule_BindOpenBankingTermoActivity$app_prodRelease$OpenBankingTermoActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindOpenBankingTermoActivity$app_prodRelease$OpenBankingTermoActivitySubcomponent create(OpenBankingTermoActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new OpenBankingTermoActivitySubcomponentImpl(arg0);
    }
  }

  private final class OpenBankingTermoActivitySubcomponentImpl implements ActivityBuilderModule_BindOpenBankingTermoActivity$app_prodRelease$OpenBankingTermoActivitySubcomponent {
    private OpenBankingTermoActivitySubcomponentImpl(OpenBankingTermoActivity arg0) {
    }

    @Override
    public void inject(OpenBankingTermoActivity arg0) {
      injectOpenBankingTermoActivity(arg0);
    }

    private OpenBankingTermoActivity injectOpenBankingTermoActivity(OpenBankingTermoActivity instance) {
      OpenBankingTermoActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class OpenBankingTransmissaoActivitySubcomponentFactory implements ActivityBuilderModule_BindOpenBankingTransmissaoActivity$app_prodRelease$OpenBankingTransmissaoActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindOpenBankingTransmissaoActivity$app_prodRelease$OpenBankingTransmissaoActivitySubcomponent create(OpenBankingTransmissaoActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new OpenBankingTransmissaoActivitySubcomponentImpl(arg0);
    }
  }

  private final class OpenBankingTransmissaoActivitySubcomponentImpl implements ActivityBuilderModule_BindOpenBankingTransmissaoActivity$app_prodRelease$OpenBankingTransmissaoActivitySubcomponent {
    private OpenBankingTransmissaoActivitySubcomponentImpl(OpenBankingTransmissaoActivity arg0) {
    }

    @Override
    public void inject(OpenBankingTransmissaoActivity arg0) {
      injectOpenBankingTransmissaoActivity(arg0);
    }

    private OpenBankingTransmissaoActivity injectOpenBankingTransmissaoActivity(OpenBankingTransmissaoActivity instance) {
      OpenBankingTransmissaoActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class OpenBankingTransmissaoCartaoActivitySubcomponentFactory implements ActivityBuilderModule_BindOpenBankingTransmissaoCartaoActivity$app_prodRelease$OpenBankingTransmissaoCartaoActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindOpenBankingTransmissaoCartaoActivity$app_prodRelease$OpenBankingTransmissaoCartaoActivitySubcomponent create(OpenBankingTransmissaoCartaoActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new OpenBankingTransmissaoCartaoActivitySubcomponentImpl(arg0);
    }
  }

  private final class OpenBankingTransmissaoCartaoActivitySubcomponentImpl implements ActivityBuilderModule_BindOpenBankingTransmissaoCartaoActivity$app_prodRelease$OpenBankingTransmissaoCartaoActivitySubcomponent {
    private OpenBankingTransmissaoCartaoActivitySubcomponentImpl(OpenBankingTransmissaoCartaoActivity arg0) {
    }

    @Override
    public void inject(OpenBankingTransmissaoCartaoActivity arg0) {
      injectOpenBankingTransmissaoCartaoActivity(arg0);
    }

    private OpenBankingTransmissaoCartaoActivity injectOpenBankingTransmissaoCartaoActivity(OpenBankingTransmissaoCartaoActivity instance) {
      OpenBankingTransmissaoCartaoActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class OpenBankingValidacaoSmsActivitySubcomponentFactory implements ActivityBuilderModule_BindOpenBankingValidacaoSmsActivity$app_prodRelease$OpenBankingValidacaoSmsActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindOpenBankingValidacaoSmsActivity$app_prodRelease$OpenBankingValidacaoSmsActivitySubcomponent create(OpenBankingValidacaoSmsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new OpenBankingValidacaoSmsActivitySubcomponentImpl(arg0);
    }
  }

  private final class OpenBankingValidacaoSmsActivitySubcomponentImpl implements ActivityBuilderModule_BindOpenBankingValidacaoSmsActivity$app_prodRelease$OpenBankingValidacaoSmsActivitySubcomponent {
    private OpenBankingValidacaoSmsActivitySubcomponentImpl(OpenBankingValidacaoSmsActivity arg0) {
    }

    @Override
    public void inject(OpenBankingValidacaoSmsActivity arg0) {
      injectOpenBankingValidacaoSmsActivity(arg0);
    }

    private OpenBankingValidacaoSmsActivity injectOpenBankingValidacaoSmsActivity(OpenBankingValidacaoSmsActivity instance) {
      OpenBankingValidacaoSmsActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class OurocardEDialogSubcomponentFactory implements FragmentBuilderModule_BindOurocardEDialog$app_prodRelease$OurocardEDialogSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindOurocardEDialog$app_prodRelease$OurocardEDialogSubcomponent create(OurocardEDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new OurocardEDialogSubcomponentImpl(arg0);
    }
  }

  private final class OurocardEDialogSubcomponentImpl implements FragmentBuilderModule_BindOurocardEDialog$app_prodRelease$OurocardEDialogSubcomponent {
    private OurocardEDialogSubcomponentImpl(OurocardEDialog arg0) {
    }

    @Override
    public void inject(OurocardEDialog arg0) {
      injectOurocardEDialog(arg0);
    }

    private OurocardEDialog injectOurocardEDialog(OurocardEDialog instance) {
      OurocardEDialog_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ParcelAnticipationFragmentSubcomponentFactory implements FragmentBuilderModule_BindParcelAnticipationFragment$app_prodRelease$ParcelAnticipationFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindParcelAnticipationFragment$app_prodRelease$ParcelAnticipationFragmentSubcomponent create(ParcelAnticipationFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ParcelAnticipationFragmentSubcomponentImpl(arg0);
    }
  }

  private final class ParcelAnticipationFragmentSubcomponentImpl implements FragmentBuilderModule_BindParcelAnticipationFragment$app_prodRelease$ParcelAnticipationFragmentSubcomponent {
    private ParcelAnticipationFragmentSubcomponentImpl(ParcelAnticipationFragment arg0) {
    }

    @Override
    public void inject(ParcelAnticipationFragment arg0) {
      injectParcelAnticipationFragment(arg0);
    }

    private ParcelAnticipationFragment injectParcelAnticipationFragment(ParcelAnticipationFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ParcelAnticipationFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ParcelsFragmentSubcomponentFactory implements FragmentBuilderModule_BindParcelsFragment$app_prodRelease$ParcelsFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindParcelsFragment$app_prodRelease$ParcelsFragmentSubcomponent create(ParcelsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ParcelsFragmentSubcomponentImpl(arg0);
    }
  }

  private final class ParcelsFragmentSubcomponentImpl implements FragmentBuilderModule_BindParcelsFragment$app_prodRelease$ParcelsFragmentSubcomponent {
    private ParcelsFragmentSubcomponentImpl(ParcelsFragment arg0) {
    }

    @Override
    public void inject(ParcelsFragment arg0) {
      injectParcelsFragment(arg0);
    }

    private ParcelsFragment injectParcelsFragment(ParcelsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ParcelsFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class PhonesActivitySubcomponentFactory implements ActivityBuilderModule_BindPhonesActivity$app_prodRelease$PhonesActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindPhonesActivity$app_prodRelease$PhonesActivitySubcomponent create(PhonesActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PhonesActivitySubcomponentImpl(arg0);
    }
  }

  private final class PhonesActivitySubcomponentImpl implements ActivityBuilderModule_BindPhonesActivity$app_prodRelease$PhonesActivitySubcomponent {
    private PhonesActivitySubcomponentImpl(PhonesActivity arg0) {
    }

    @Override
    public void inject(PhonesActivity arg0) {
      injectPhonesActivity(arg0);
    }

    private PhonesActivity injectPhonesActivity(PhonesActivity instance) {
      PhonesActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ProfileFragmentSubcomponentFactory implements FragmentBuilderModule_BindProfileFragment$app_prodRelease$ProfileFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindProfileFragment$app_prodRelease$ProfileFragmentSubcomponent create(ProfileFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProfileFragmentSubcomponentImpl(arg0);
    }
  }

  private final class ProfileFragmentSubcomponentImpl implements FragmentBuilderModule_BindProfileFragment$app_prodRelease$ProfileFragmentSubcomponent {
    private ProfileFragmentSubcomponentImpl(ProfileFragment arg0) {
    }

    @Override
    public void inject(ProfileFragment arg0) {
      injectProfileFragment(arg0);
    }

    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ProfileFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class PromotionalBannerActivitySubcomponentFactory implements ActivityBuilderModule_BindPromotionalBannerActivity$app_prodRelease$PromotionalBannerActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindPromotionalBannerActivity$app_prodRelease$PromotionalBannerActivitySubcomponent create(PromotionalBannerActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PromotionalBannerActivitySubcomponentImpl(arg0);
    }
  }

  private final class PromotionalBannerActivitySubcomponentImpl implements ActivityBuilderModule_BindPromotionalBannerActivity$app_prodRelease$PromotionalBannerActivitySubcomponent {
    private PromotionalBannerActivitySubcomponentImpl(PromotionalBannerActivity arg0) {
    }

    @Override
    public void inject(PromotionalBannerActivity arg0) {
      injectPromotionalBannerActivity(arg0);
    }

    private PromotionalBannerActivity injectPromotionalBannerActivity(PromotionalBannerActivity instance) {
      PromotionalBannerActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class QRCodePrePaymentFragmentSubcomponentFactory implements FragmentBuilderModule_BindQRCodePrePaymentFragment$app_prodRelease$QRCodePrePaymentFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindQRCodePrePaymentFragment$app_prodRelease$QRCodePrePaymentFragmentSubcomponent create(QRCodePrePaymentFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new QRCodePrePaymentFragmentSubcomponentImpl(arg0);
    }
  }

  private final class QRCodePrePaymentFragmentSubcomponentImpl implements FragmentBuilderModule_BindQRCodePrePaymentFragment$app_prodRelease$QRCodePrePaymentFragmentSubcomponent {
    private QRCodePrePaymentFragmentSubcomponentImpl(QRCodePrePaymentFragment arg0) {
    }

    @Override
    public void inject(QRCodePrePaymentFragment arg0) {
      injectQRCodePrePaymentFragment(arg0);
    }

    private QRCodePrePaymentFragment injectQRCodePrePaymentFragment(QRCodePrePaymentFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      QRCodePrePaymentFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ReceiptActivitySubcomponentFactory implements ActivityBuilderModule_BindReceiptActivity$app_prodRelease$ReceiptActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindReceiptActivity$app_prodRelease$ReceiptActivitySubcomponent create(ReceiptActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ReceiptActivitySubcomponentImpl(arg0);
    }
  }

  private final class ReceiptActivitySubcomponentImpl implements ActivityBuilderModule_BindReceiptActivity$app_prodRelease$ReceiptActivitySubcomponent {
    private ReceiptActivitySubcomponentImpl(ReceiptActivity arg0) {
    }

    @Override
    public void inject(ReceiptActivity arg0) {
      injectReceiptActivity(arg0);
    }

    private ReceiptActivity injectReceiptActivity(ReceiptActivity instance) {

      return instance;
    }
  }

  private final class ReceiptFragmentSubcomponentFactory implements FragmentBuilderModule_BindReceiptFragment$app_prodRelease$ReceiptFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindReceiptFragment$app_prodRelease$ReceiptFragmentSubcomponent create(ReceiptFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ReceiptFragmentSubcomponentImpl(arg0);
    }
  }

  private final class ReceiptFragmentSubcomponentImpl implements FragmentBuilderModule_BindReceiptFragment$app_prodRelease$ReceiptFragmentSubcomponent {
    private ReceiptFragmentSubcomponentImpl(ReceiptFragment arg0) {
    }

    @Override
    public void inject(ReceiptFragment arg0) {
      injectReceiptFragment(arg0);
    }

    private ReceiptFragment injectReceiptFragment(ReceiptFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ReceiptActivity_ReceiptFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class RecurrencyDialogSubcomponentFactory implements FragmentBuilderModule_BindRecurrencyDialog$app_prodRelease$RecurrencyDialogSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindRecurrencyDialog$app_prodRelease$RecurrencyDialogSubcomponent create(RecurrencyDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new RecurrencyDialogSubcomponentImpl(arg0);
    }
  }

  private final class RecurrencyDialogSubcomponentImpl implements FragmentBuilderModule_BindRecurrencyDialog$app_prodRelease$RecurrencyDialogSubcomponent {
    private RecurrencyDialogSubcomponentImpl(RecurrencyDialog arg0) {
    }

    @Override
    public void inject(RecurrencyDialog arg0) {
      injectRecurrencyDialog(arg0);
    }

    private RecurrencyDialog injectRecurrencyDialog(RecurrencyDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      RecurrencyDialog_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ReissueCardActivitySubcomponentFactory implements ActivityBuilderModule_BindReissueCardActivity$app_prodRelease$ReissueCardActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindReissueCardActivity$app_prodRelease$ReissueCardActivitySubcomponent create(ReissueCardActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ReissueCardActivitySubcomponentImpl(arg0);
    }
  }

  private final class ReissueCardActivitySubcomponentImpl implements ActivityBuilderModule_BindReissueCardActivity$app_prodRelease$ReissueCardActivitySubcomponent {
    private ReissueCardActivitySubcomponentImpl(ReissueCardActivity arg0) {
    }

    @Override
    public void inject(ReissueCardActivity arg0) {
      injectReissueCardActivity(arg0);
    }

    private ReissueCardActivity injectReissueCardActivity(ReissueCardActivity instance) {
      ReissueCardActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class RequestAdditionalCardActivitySubcomponentFactory implements ActivityBuilderModule_BindRequestAdditionalCardActivity$app_prodRelease$RequestAdditionalCardActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindRequestAdditionalCardActivity$app_prodRelease$RequestAdditionalCardActivitySubcomponent create(RequestAdditionalCardActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new RequestAdditionalCardActivitySubcomponentImpl(arg0);
    }
  }

  private final class RequestAdditionalCardActivitySubcomponentImpl implements ActivityBuilderModule_BindRequestAdditionalCardActivity$app_prodRelease$RequestAdditionalCardActivitySubcomponent {
    private RequestAdditionalCardActivitySubcomponentImpl(RequestAdditionalCardActivity arg0) {
    }

    @Override
    public void inject(RequestAdditionalCardActivity arg0) {
      injectRequestAdditionalCardActivity(arg0);
    }

    private RequestAdditionalCardActivity injectRequestAdditionalCardActivity(RequestAdditionalCardActivity instance) {
      RequestAdditionalCardActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class RequestAdditionalCardFragmentSubcomponentFactory implements FragmentBuilderModule_BindRequestAdditionalCardFragment$app_prodRelease$RequestAdditionalCardFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindRequestAdditionalCardFragment$app_prodRelease$RequestAdditionalCardFragmentSubcomponent create(RequestAdditionalCardFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new RequestAdditionalCardFragmentSubcomponentImpl(arg0);
    }
  }

  private final class RequestAdditionalCardFragmentSubcomponentImpl implements FragmentBuilderModule_BindRequestAdditionalCardFragment$app_prodRelease$RequestAdditionalCardFragmentSubcomponent {
    private RequestAdditionalCardFragmentSubcomponentImpl(RequestAdditionalCardFragment arg0) {
    }

    @Override
    public void inject(RequestAdditionalCardFragment arg0) {
      injectRequestAdditionalCardFragment(arg0);
    }

    private RequestAdditionalCardFragment injectRequestAdditionalCardFragment(RequestAdditionalCardFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      RequestAdditionalCardFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class RequestAdditionalDataFragmentSubcomponentFactory implements FragmentBuilderModule_BindRequestAdditionalDataFragment$app_prodRelease$RequestAdditionalDataFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindRequestAdditionalDataFragment$app_prodRelease$RequestAdditionalDataFragmentSubcomponent create(RequestAdditionalDataFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new RequestAdditionalDataFragmentSubcomponentImpl(arg0);
    }
  }

  private final class RequestAdditionalDataFragmentSubcomponentImpl implements FragmentBuilderModule_BindRequestAdditionalDataFragment$app_prodRelease$RequestAdditionalDataFragmentSubcomponent {
    private RequestAdditionalDataFragmentSubcomponentImpl(RequestAdditionalDataFragment arg0) {
    }

    @Override
    public void inject(RequestAdditionalDataFragment arg0) {
      injectRequestAdditionalDataFragment(arg0);
    }

    private RequestAdditionalDataFragment injectRequestAdditionalDataFragment(RequestAdditionalDataFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      RequestAdditionalDataFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ResumoOpenBankingFragmentSubcomponentFactory implements FragmentBuilderModule_BindResumoOpenBankingFragment$app_prodRelease$ResumoOpenBankingFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindResumoOpenBankingFragment$app_prodRelease$ResumoOpenBankingFragmentSubcomponent create(ResumoOpenBankingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ResumoOpenBankingFragmentSubcomponentImpl(arg0);
    }
  }

  private final class ResumoOpenBankingFragmentSubcomponentImpl implements FragmentBuilderModule_BindResumoOpenBankingFragment$app_prodRelease$ResumoOpenBankingFragmentSubcomponent {
    private ResumoOpenBankingFragmentSubcomponentImpl(ResumoOpenBankingFragment arg0) {
    }

    @Override
    public void inject(ResumoOpenBankingFragment arg0) {
      injectResumoOpenBankingFragment(arg0);
    }

    private ResumoOpenBankingFragment injectResumoOpenBankingFragment(ResumoOpenBankingFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ResumoOpenBankingFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ScheduledPaymentsDialogSubcomponentFactory implements FragmentBuilderModule_BindScheduledPaymentsDialog$app_prodRelease$ScheduledPaymentsDialogSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindScheduledPaymentsDialog$app_prodRelease$ScheduledPaymentsDialogSubcomponent create(ScheduledPaymentsDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new ScheduledPaymentsDialogSubcomponentImpl(arg0);
    }
  }

  private final class ScheduledPaymentsDialogSubcomponentImpl implements FragmentBuilderModule_BindScheduledPaymentsDialog$app_prodRelease$ScheduledPaymentsDialogSubcomponent {
    private ScheduledPaymentsDialogSubcomponentImpl(ScheduledPaymentsDialog arg0) {
    }

    @Override
    public void inject(ScheduledPaymentsDialog arg0) {
      injectScheduledPaymentsDialog(arg0);
    }

    private ScheduledPaymentsDialog injectScheduledPaymentsDialog(ScheduledPaymentsDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ScheduledPaymentsDialog_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class SemCelularOpenBankingFragmentSubcomponentFactory implements FragmentBuilderModule_BindSemCelularOpenBankingFragment$app_prodRelease$SemCelularOpenBankingFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindSemCelularOpenBankingFragment$app_prodRelease$SemCelularOpenBankingFragmentSubcomponent create(SemCelularOpenBankingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SemCelularOpenBankingFragmentSubcomponentImpl(arg0);
    }
  }

  private final class SemCelularOpenBankingFragmentSubcomponentImpl implements FragmentBuilderModule_BindSemCelularOpenBankingFragment$app_prodRelease$SemCelularOpenBankingFragmentSubcomponent {
    private SemCelularOpenBankingFragmentSubcomponentImpl(SemCelularOpenBankingFragment arg0) {
    }

    @Override
    public void inject(SemCelularOpenBankingFragment arg0) {
      injectSemCelularOpenBankingFragment(arg0);
    }

    private SemCelularOpenBankingFragment injectSemCelularOpenBankingFragment(SemCelularOpenBankingFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      SemCelularOpenBankingFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class StoreFragmentSubcomponentFactory implements FragmentBuilderModule_BindStoreFragment$app_prodRelease$StoreFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindStoreFragment$app_prodRelease$StoreFragmentSubcomponent create(StoreFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new StoreFragmentSubcomponentImpl(arg0);
    }
  }

  private final class StoreFragmentSubcomponentImpl implements FragmentBuilderModule_BindStoreFragment$app_prodRelease$StoreFragmentSubcomponent {
    private StoreFragmentSubcomponentImpl(StoreFragment arg0) {
    }

    @Override
    public void inject(StoreFragment arg0) {
      injectStoreFragment(arg0);
    }

    private StoreFragment injectStoreFragment(StoreFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      StoreFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class SucessoFragmentSubcomponentFactory implements FragmentBuilderModule_BindSucessoFragment$app_prodRelease$SucessoFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindSucessoFragment$app_prodRelease$SucessoFragmentSubcomponent create(SucessoFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SucessoFragmentSubcomponentImpl(arg0);
    }
  }

  private final class SucessoFragmentSubcomponentImpl implements FragmentBuilderModule_BindSucessoFragment$app_prodRelease$SucessoFragmentSubcomponent {
    private SucessoFragmentSubcomponentImpl(SucessoFragment arg0) {
    }

    @Override
    public void inject(SucessoFragment arg0) {
      injectSucessoFragment(arg0);
    }

    private SucessoFragment injectSucessoFragment(SucessoFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      SucessoFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class TaxaCambioActivitySubcomponentFactory implements ActivityBuilderModule_BindTaxaCambioActivity$app_prodRelease$TaxaCambioActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindTaxaCambioActivity$app_prodRelease$TaxaCambioActivitySubcomponent create(TaxaCambioActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new TaxaCambioActivitySubcomponentImpl(arg0);
    }
  }

  private final class TaxaCambioActivitySubcomponentImpl implements ActivityBuilderModule_BindTaxaCambioActivity$app_prodRelease$TaxaCambioActivitySubcomponent {
    private TaxaCambioActivitySubcomponentImpl(TaxaCambioActivity arg0) {
    }

    @Override
    public void inject(TaxaCambioActivity arg0) {
      injectTaxaCambioActivity(arg0);
    }

    private TaxaCambioActivity injectTaxaCambioActivity(TaxaCambioActivity instance) {
      TaxaCambioActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class TermoEmailActivitySubcomponentFactory implements ActivityBuilderModule_BindTermoEmailActivity$app_prodRelease$TermoEmailActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindTermoEmailActivity$app_prodRelease$TermoEmailActivitySubcomponent create(TermoEmailActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new TermoEmailActivitySubcomponentImpl(arg0);
    }
  }

  private final class TermoEmailActivitySubcomponentImpl implements ActivityBuilderModule_BindTermoEmailActivity$app_prodRelease$TermoEmailActivitySubcomponent {
    private TermoEmailActivitySubcomponentImpl(TermoEmailActivity arg0) {
    }

    @Override
    public void inject(TermoEmailActivity arg0) {
      injectTermoEmailActivity(arg0);
    }

    private TermoEmailActivity injectTermoEmailActivity(TermoEmailActivity instance) {

      return instance;
    }
  }

  private final class TermoEmailApresentacaoFragmentSubcomponentFactory implements FragmentBuilderModule_BindTermoEmailApresentacaoFragment$app_prodRelease$TermoEmailApresentacaoFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindTermoEmailApresentacaoFragment$app_prodRelease$TermoEmailApresentacaoFragmentSubcomponent create(TermoEmailApresentacaoFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new TermoEmailApresentacaoFragmentSubcomponentImpl(arg0);
    }
  }

  private final class TermoEmailApresentacaoFragmentSubcomponentImpl implements FragmentBuilderModule_BindTermoEmailApresentacaoFragment$app_prodRelease$TermoEmailApresentacaoFragmentSubcomponent {
    private TermoEmailApresentacaoFragmentSubcomponentImpl(TermoEmailApresentacaoFragment arg0) {
    }

    @Override
    public void inject(TermoEmailApresentacaoFragment arg0) {
      injectTermoEmailApresentacaoFragment(arg0);
    }

    private TermoEmailApresentacaoFragment injectTermoEmailApresentacaoFragment(TermoEmailApresentacaoFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      TermoEmailApresentacaoFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class TermoEmailCadastroFragmentSubcomponentFactory implements FragmentBuilderModule_BindTermoEmailNovoFragment$app_prodRelease$TermoEmailCadastroFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindTermoEmailNovoFragment$app_prodRelease$TermoEmailCadastroFragmentSubcomponent create(TermoEmailCadastroFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new TermoEmailCadastroFragmentSubcomponentImpl(arg0);
    }
  }

  private final class TermoEmailCadastroFragmentSubcomponentImpl implements FragmentBuilderModule_BindTermoEmailNovoFragment$app_prodRelease$TermoEmailCadastroFragmentSubcomponent {
    private TermoEmailCadastroFragmentSubcomponentImpl(TermoEmailCadastroFragment arg0) {
    }

    @Override
    public void inject(TermoEmailCadastroFragment arg0) {
      injectTermoEmailCadastroFragment(arg0);
    }

    private TermoEmailCadastroFragment injectTermoEmailCadastroFragment(TermoEmailCadastroFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      TermoEmailCadastroFragment_MembersInjector.injectPreferences(instance, clientPreferencesProvider.get());
      TermoEmailCadastroFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class TermoEmailFragmentSubcomponentFactory implements FragmentBuilderModule_BindTermoEmailFragment$app_prodRelease$TermoEmailFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindTermoEmailFragment$app_prodRelease$TermoEmailFragmentSubcomponent create(TermoEmailFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new TermoEmailFragmentSubcomponentImpl(arg0);
    }
  }

  private final class TermoEmailFragmentSubcomponentImpl implements FragmentBuilderModule_BindTermoEmailFragment$app_prodRelease$TermoEmailFragmentSubcomponent {
    private TermoEmailFragmentSubcomponentImpl(TermoEmailFragment arg0) {
    }

    @Override
    public void inject(TermoEmailFragment arg0) {
      injectTermoEmailFragment(arg0);
    }

    private TermoEmailFragment injectTermoEmailFragment(TermoEmailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      TermoEmailFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class TermoEmailOpcoesFragmentSubcomponentFactory implements FragmentBuilderModule_BindTermoEmailOpcoesFragment$app_prodRelease$TermoEmailOpcoesFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindTermoEmailOpcoesFragment$app_prodRelease$TermoEmailOpcoesFragmentSubcomponent create(TermoEmailOpcoesFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new TermoEmailOpcoesFragmentSubcomponentImpl(arg0);
    }
  }

  private final class TermoEmailOpcoesFragmentSubcomponentImpl implements FragmentBuilderModule_BindTermoEmailOpcoesFragment$app_prodRelease$TermoEmailOpcoesFragmentSubcomponent {
    private TermoEmailOpcoesFragmentSubcomponentImpl(TermoEmailOpcoesFragment arg0) {
    }

    @Override
    public void inject(TermoEmailOpcoesFragment arg0) {
      injectTermoEmailOpcoesFragment(arg0);
    }

    private TermoEmailOpcoesFragment injectTermoEmailOpcoesFragment(TermoEmailOpcoesFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      TermoEmailOpcoesFragment_MembersInjector.injectPreferences(instance, clientPreferencesProvider.get());
      TermoEmailOpcoesFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class TicketDetailedActivitySubcomponentFactory implements ActivityBuilderModule_BindTicketDetailedActivity$app_prodRelease$TicketDetailedActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindTicketDetailedActivity$app_prodRelease$TicketDetailedActivitySubcomponent create(TicketDetailedActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new TicketDetailedActivitySubcomponentImpl(arg0);
    }
  }

  private final class TicketDetailedActivitySubcomponentImpl implements ActivityBuilderModule_BindTicketDetailedActivity$app_prodRelease$TicketDetailedActivitySubcomponent {
    private TicketDetailedActivitySubcomponentImpl(TicketDetailedActivity arg0) {
    }

    @Override
    public void inject(TicketDetailedActivity arg0) {
      injectTicketDetailedActivity(arg0);
    }

    private TicketDetailedActivity injectTicketDetailedActivity(TicketDetailedActivity instance) {
      TicketDetailedActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class TimelineFragmentSubcomponentFactory implements FragmentBuilderModule_BindTimelineFragment$app_prodRelease$TimelineFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_BindTimelineFragment$app_prodRelease$TimelineFragmentSubcomponent create(TimelineFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new TimelineFragmentSubcomponentImpl(arg0);
    }
  }

  private final class TimelineFragmentSubcomponentImpl implements FragmentBuilderModule_BindTimelineFragment$app_prodRelease$TimelineFragmentSubcomponent {
    private TimelineFragmentSubcomponentImpl(TimelineFragment arg0) {
    }

    @Override
    public void inject(TimelineFragment arg0) {
      injectTimelineFragment(arg0);
    }

    private TimelineFragment injectTimelineFragment(TimelineFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      TimelineFragment_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class TimelineOurocardEActivitySubcomponentFactory implements ActivityBuilderModule_BindTimelineOurocardEActivity$app_prodRelease$TimelineOurocardEActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindTimelineOurocardEActivity$app_prodRelease$TimelineOurocardEActivitySubcomponent create(TimelineOurocardEActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new TimelineOurocardEActivitySubcomponentImpl(arg0);
    }
  }

  private final class TimelineOurocardEActivitySubcomponentImpl implements ActivityBuilderModule_BindTimelineOurocardEActivity$app_prodRelease$TimelineOurocardEActivitySubcomponent {
    private TimelineOurocardEActivitySubcomponentImpl(TimelineOurocardEActivity arg0) {
    }

    @Override
    public void inject(TimelineOurocardEActivity arg0) {
      injectTimelineOurocardEActivity(arg0);
    }

    private TimelineOurocardEActivity injectTimelineOurocardEActivity(TimelineOurocardEActivity instance) {
      TimelineOurocardEActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class TrackingCardActivitySubcomponentFactory implements ActivityBuilderModule_BindTrackingCardActivity$app_prodRelease$TrackingCardActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindTrackingCardActivity$app_prodRelease$TrackingCardActivitySubcomponent create(TrackingCardActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new TrackingCardActivitySubcomponentImpl(arg0);
    }
  }

  private final class TrackingCardActivitySubcomponentImpl implements ActivityBuilderModule_BindTrackingCardActivity$app_prodRelease$TrackingCardActivitySubcomponent {
    private TrackingCardActivitySubcomponentImpl(TrackingCardActivity arg0) {
    }

    @Override
    public void inject(TrackingCardActivity arg0) {
      injectTrackingCardActivity(arg0);
    }

    private TrackingCardActivity injectTrackingCardActivity(TrackingCardActivity instance) {

      return instance;
    }
  }

  private final class UnlockTutorialPresentationActivitySubcomponentFactory implements ActivityBuilderModule_BindUnlockTutorialPresentationActivity$app_prodRelease$UnlockTutorialPresentationActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_BindUnlockTutorialPresentationActivity$app_prodRelease$UnlockTutorialPresentationActivitySubcomponent create(UnlockTutorialPresentationActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new UnlockTutorialPresentationActivitySubcomponentImpl(arg0);
    }
  }

  private final class UnlockTutorialPresentationActivitySubcomponentImpl implements ActivityBuilderModule_BindUnlockTutorialPresentationActivity$app_prodRelease$UnlockTutorialPresentationActivitySubcomponent {
    private UnlockTutorialPresentationActivitySubcomponentImpl(UnlockTutorialPresentationActivity arg0) {
    }

    @Override
    public void inject(UnlockTutorialPresentationActivity arg0) {
      injectUnlockTutorialPresentationActivity(arg0);
    }

    private UnlockTutorialPresentationActivity injectUnlockTutorialPresentationActivity(UnlockTutorialPresentationActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      UnlockTutorialPresentationActivity_MembersInjector.injectFactory(instance, (ViewModelFactory) viewModelFactoryProvider.get());
      return instance;
    }
  }
}
