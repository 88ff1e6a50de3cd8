/*
 * Drives the app's React Native host end to end under Robolectric. Each test starts the app
 * through StartRunner up to a ReactNativeActivity, plays JS calls to native modules through
 * JsHost, and reads back the callbacks, promise results, events and toasts that JsHost logs.
 * Native effects are checked where they land: shared preferences, the Matomo tracker's queue,
 * started intents and activity results, the MockWebServer's recorded requests and shown
 * notifications. Links are sent to ExternalCallRouteActivity as VIEW intents, and pushes go
 * through JsHost.push and OurocardMessagingService. JsHost.log is static, so each test clears it
 * before expecting new answers.
 */
package br.com.bb.oewallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import br.com.bb.android.analytics.lib.managers.PiwikManager;
import br.com.bb.android.connector.lib.RetrofitConfigureService;
import br.com.bb.android.reactnative.ExternalCallRouteActivity;
import br.com.bb.android.reactnative.ReactNativeActivity;
import br.com.bb.android.reactnative.cardreader.CardReaderActivity;
import br.com.bb.android.reactnative.id.IdManager;
import br.com.bb.android.reactnative.migrate.MigrateModule;
import br.com.bb.gcs.sdk.GcsMovSdk;
import br.com.bb.oewallet.service.OurocardMessagingService;

import com.google.android.gms.tapandpay.TapAndPayDevice;

import backend.BackendServer;

import java.lang.reflect.Field;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The React Native host's native modules, created by ReactNativeModulesManager and called as the JS
 * bundle calls them (JsHost) on the ReactNativeActivity the launcher opens; the app's links and
 * push messages.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReactNativeHostTest {

    /**
     * The topmost screen StartRunner opened; every JS call made through js runs on it.
     */
    private Activity screen;
    /**
     * Host bound to screen; its run takes "Module.method [json args]" calls separated by
     * semicolons.
     */
    private JsHost js;

    /**
     * The device is prepared and the backend started before the app starts, since the launcher
     * runs at once. The static log is cleared so that lines left by an earlier test cannot satisfy
     * an await in this one.
     */
    @Before
    public void start() throws Exception {
        Device.prepare();
        BackendServer.start();
        JsHost.log.clear();
        // Empty extras and input open the launcher and follow only what it starts on its own; the
        // last screen is the one on top.
        List<Activity> screens = StartRunner.run("br.com.bb.oewallet.ui.ReactActivity", "", "");
        screen = screens.get(screens.size() - 1);
        assertTrue(screen instanceof ReactNativeActivity);
        js = new JsHost(screen);
    }

    /**
     * Stops the backend each test started, so the next test's start begins with a fresh server.
     */
    @After
    public void stop() throws Exception {
        BackendServer.stop();
    }

    /**
     * Cuts the prefix from the log line JsHost.await returns for it and parses the rest as the
     * call's argument array; a line "X callback [true]" read with prefix "X callback" gives
     * [true].
     */
    private static JSONArray got(String start) throws Exception {
        return new JSONArray(JsHost.await(start).substring(start.length()).trim());
    }

    /**
     * The SDK's key pair certificate ends on a fixed day (24.04.2025, GcsMovRsaKeyPair): after it,
     * Android refuses the key, so no key is asked for and the password goes unencrypted, reported
     * to analytics. That expiry stays in force.
     */
    @Test
    public void securitySdkPastItsKeysEndDateReportsTheErrorAndLeavesThePasswordPlain() throws Exception {
        // Takes the running MockWebServer's handle so the recorded requests can be read.
        MockWebServer server = BackendServer.start();
        js.run("BBRNUtils.initializeGcsSdk []");
        assertTrue(got("BBRNUtils.initializeGcsSdk callback").getBoolean(0));
        // Skips the other requests until the result report arrives; each wait lasts at most 30
        // seconds.
        RecordedRequest report = server.takeRequest(30, TimeUnit.SECONDS);
        while (report != null && !report.getPath().endsWith("/ks/common/result")) report = server.takeRequest(30, TimeUnit.SECONDS);
        // The report must carry the certificate validity error the key generation hit.
        assertTrue(report.getBody().readUtf8().contains("certificateNotAfter < certificateNotBefore"));
        // Confirms that the SDK holds no keys after the failure.
        assertFalse(GcsMovSdk.getApi(RuntimeEnvironment.getApplication()).hasKeys());

        // Three calls in one run; each logs its own answer under its own prefix, so their order in
        // the log does not matter.
        js.run("BBRNLoginManager.encryptPassword [\"12345678\"]; BBRNUtils.getIdSessionGcs []; BBRNUtils.invalidateGcsSdkKeys [\"1234\", \"12345\"]");
        // With no key, the password resolves exactly as given.
        assertEquals("12345678", got("BBRNLoginManager.encryptPassword resolve").getString(0));
        assertTrue(matomo().contains("GCS_SDK_ENCRYPTED_PASSWORD_IS_NULL"));
        assertFalse(got("BBRNUtils.getIdSessionGcs callback").isNull(0));
        // Only waits for the callback; its arguments are not checked.
        got("BBRNUtils.invalidateGcsSdkKeys callback");
    }

    /**
     * Reads the Matomo Tracker's private queue by reflection and returns its text, so tests can
     * search the queued events without the tracker sending them.
     */
    private String matomo() throws Exception {
        Field queue = org.matomo.sdk.Tracker.class.getDeclaredField("queue");
        queue.setAccessible(true);
        return queue.get(PiwikManager.getInstance(screen).getPiwikTracker()).toString();
    }

    @Test
    public void loginSetsTheVisitorAndTheMigrationFlagAndTheDeviceFactsReachJs() throws Exception {
        // The flag is set before login, which must then persist it as "update" in
        // migration_preferences.
        MigrateModule.INSTANCE.setHasIdToChange(true);
        js.run("BBRNLoginManager.login [{\"mci\": \"100000001\", \"agencia\": \"1234\", \"conta\": \"12345\","
                + " \"statusAutorizacaoTransacoesFinanceiras\": \"AUTORIZADO\"}]; BBRNLoginManager.getUrl [];"
                + " BBRNUtils.getNicknameAndDeviceId []; BBRNUtils.getUserAgent []; BBRNUtils.getManufactoryName []");
        // Waits for the login callback before reading preferences and the tracker, which the login
        // writes.
        got("BBRNLoginManager.login callback");
        assertTrue(screen.getSharedPreferences("migration_preferences", Context.MODE_PRIVATE).getBoolean("update", false));
        // The login's mci becomes the tracker's user id.
        assertEquals("100000001", PiwikManager.getInstance(screen).getPiwikTracker().getUserId());
        assertEquals("https://prod.example/", got("BBRNLoginManager.getUrl callback").getString(0));
        // Argument 1 of the callback is the device id IdManager holds.
        assertEquals(IdManager.getInstance().getId(), got("BBRNUtils.getNicknameAndDeviceId callback").getString(1));
        assertTrue(got("BBRNUtils.getUserAgent callback").getString(0).length() > 0);
        assertNotNull(got("BBRNUtils.getManufactoryName callback").getString(0));
    }

    @Test
    public void notificationsAreStoredListedMarkedAndDeleted() throws Exception {
        // Notification template; %d takes the notification number, and every copy starts in state
        // 2.
        String notificacao = "{\"listaNumeroNotificacaoCliente\": %d, \"listaTextoMensagemEvento\": \"m\", \"listaTextoConteudoEvento\": \"c\","
                + " \"listaCodigoCliente\": 100000001, \"listaNumeroTitular\": 1, \"listaNumeroMatriculaFuncionario\": 0,"
                + " \"listaCodigoSistemaMovel\": 13, \"listaCodigoVersaoSistemaMovel\": \"1\", \"listaCodigoEventoNotificacao\": 1,"
                + " \"listaCodigoIdentificadorDispositivoCliente\": \"d\", \"listaDataInclusaoEventoNotificacao\": \"17.12.2026\","
                + " \"listaSiglaSistema\": \"MOV\", \"listaCodigoUsuarioResponsavelCadastramento\": \"u\", \"listaCodigoTipoNotificacaoCliente\": 13,"
                + " \"listaNomeTipoNotificacaoCliente\": \"t\", \"listaTextoComUniversalResourceLocatorCentralizador\": \"\","
                + " \"listaTimestampInclusaoEventoNotificacao\": \"x\", \"listaTimestampEstadoNotificacaoCliente\": \"x\","
                + " \"listaCodigoEstadoNotificacaoCliente\": 2, \"listaIndicadorExibicaoCentralNotificacao\": \"S\","
                + " \"listaIndicadorExibicaoBarraNotificacao\": \"S\", \"listaIndicadorSigiloMensagem\": \"N\","
                + " \"listaCodigoCategoriaNotificacaoCliente\": 1, \"listaNomeCategoriaNotificacaoCliente\": \"n\"}";
        // Two notifications, 71 and 72. saveNotifications takes them as one JSON string, not as a
        // parsed array.
        String lista = "[" + String.format(notificacao, 71) + "," + String.format(notificacao, 72) + "]";
        js.call("BBRNNotificationManager.saveNotifications", new JSONArray().put(lista));
        // Saving both emits a count of 2.
        JsHost.await("event notificationCountUpdated 2");
        // Once 71 is marked read, the count drops from 2 to 1.
        js.run("BBRNNotificationManager.markAsRead [[71]]; BBRNNotificationManager.countNotificationsFromDataBase []");
        assertEquals(1, got("BBRNNotificationManager.countNotificationsFromDataBase resolve").getInt(0));
        // 72 moves to state 6. Number 99 was never stored, so its update is rejected.
        js.run("BBRNNotificationManager.updateNotification [\"{\\\"listaNumeroNotificacaoCliente\\\": 72, \\\"listaCodigoEstadoNotificacaoCliente\\\": 6}\"];"
                + " BBRNNotificationManager.updateNotification [\"{\\\"listaNumeroNotificacaoCliente\\\": 99, \\\"listaCodigoEstadoNotificacaoCliente\\\": 3}\"];"
                + " BBRNNotificationManager.getNotifications []");
        assertEquals("Notificação não encontrada.", got("BBRNNotificationManager.updateNotification reject").getJSONObject(0).getString("message"));
        // getNotifications resolves a JSON string that has to be parsed again. After 71 was read
        // and 72 moved to state 6, one entry is listed, in state 3.
        JSONArray guardadas = new JSONArray(got("BBRNNotificationManager.getNotifications resolve").getString(0));
        assertEquals(1, guardadas.length());
        assertEquals(3, guardadas.getJSONObject(0).getInt("listaCodigoEstadoNotificacaoCliente"));
        // Deletes 71. saveParams [true, false] must store indicadorAutorizacaoNotificacao as true.
        js.run("BBRNNotificationManager.deleteNotifications [[71]]; BBRNNotificationManager.countNotificationsFromDataBase [];"
                + " BBRNNotificationManager.saveParams [true, false]");
        // Cleared so that the next got reads this getNotifications answer and not the earlier one.
        JsHost.log.clear();
        js.run("BBRNNotificationManager.getNotifications []");
        // With 71 deleted, nothing is listed.
        assertEquals("[]", got("BBRNNotificationManager.getNotifications resolve").getString(0));
        assertTrue(screen.getSharedPreferences("PUSH_PARAMS", Context.MODE_PRIVATE).getBoolean("indicadorAutorizacaoNotificacao", false));
    }

    @Test
    public void trackerAndAnalyticsReachMatomoAndANullRouteIsRefused() throws Exception {
        // The second trackRoute has a null route and must be rejected. The Matomo event must still
        // queue with e_c, its category parameter.
        js.run("BBRNTracker.trackRoute [\"/fatura\", {\"origem\": \"home\"}]; BBRNTracker.trackRoute [null, {}];"
                + " BBRNAnalyticsCentral.sendPiwikEvent [\"FATURA\", \"clique\", \"pagar\"]; BBRNAnalyticsCentral.startTimerWithName [\"fatura\"];"
                + " BBRNAnalyticsCentral.stopTimerWithName [\"fatura\"]; BBRNAnalyticsCentral.sendFirebaseEvent [\"FATURA\", {\"a\": \"1\"}]");
        assertTrue(got("BBRNTracker.trackRoute resolve").getBoolean(0));
        assertEquals("routeName must be specified", got("BBRNTracker.trackRoute reject").getJSONObject(0).getString("message"));
        assertTrue(matomo().contains("e_c=FATURA"));
    }

    @Test
    public void screensOpenByNameAndNavigationClosesTheBundle() throws Exception {
        // An unknown screen name must start no activity.
        js.run("BBRNNativeScreen.showScreen [\"unknown\"]");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        js.run("BBRNNativeScreen.showScreen [\"card_reader\"]");
        assertEquals(CardReaderActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The options given to the camera call arrive as extras on the started intent;
        // maximumFileSizeKB arrives as a double.
        js.run("BBRNFileSelector.camera [{\"mask\": \"CPF\", \"maximumFileSizeKB\": 500}]");
        Intent camera = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("CPF", camera.getStringExtra("mask"));
        assertEquals(500, camera.getDoubleExtra("maximumFileSizeKB", 0), 0);
        // A host with no activity must take the permission request without throwing.
        new JsHost(null).run("BBRNPermissions.requestDefaultPermissions []");
        js.run("BBRNPermissions.requestDefaultPermissions []; BBRNSettings.getAppVersion []; BBRNLayoutUtils.getConstants [];"
                + " BBRNCrashHandler.trowsException [\"falhou\", [{\"methodName\": \"render\", \"lineNumber\": 4}], true, \"fatura\"]");
        // The real host's request reaches the screen as a permission request.
        assertNotNull(shadowOf(screen).getLastRequestedPermission());
        // The crash handler rethrows with the given message, and JsHost logs it as "threw".
        assertTrue(JsHost.await("BBRNCrashHandler.trowsException threw").contains("falhou"));
        // closeBundle must finish the React Native screen.
        js.run("BBRNNavigation.closeBundle []");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void eachLinkFormOpensReactNativeWithItsParametersAndAnUnknownOneOpensNothing() throws Exception {
        // The same rn parameter, sent three ways: in the app scheme's query, Base64 in the https
        // link's t query, and Base64 after the https link's #/ fragment. Each must give the same
        // navigateParameters.
        String rn = "rn={\"opr\":\"fatura\"}";
        assertEquals("{\"opr\":\"fatura\"}", link("bbapp://mbp?" + rn));
        assertEquals("{\"opr\":\"fatura\"}", link("https://wallet.bank.example/mbp-server/?t="
                + android.util.Base64.encodeToString(rn.getBytes(), android.util.Base64.NO_WRAP)));
        assertEquals("{\"opr\":\"fatura\"}", link("https://wallet.bank.example/mbp-server/#/"
                + android.util.Base64.encodeToString(rn.getBytes(), android.util.Base64.NO_WRAP)));
        // opb and the receptor return path pass their query or fragment on as "parametros".
        assertEquals("x=1", new JSONObject(link("https://wallet.bank.example/mbp-server/opb?x=1")).getString("parametros"));
        assertEquals("code=9", new JSONObject(link("https://wallet.bank.example/mbp-server/opf/ourocard-receptor/retorno#code=9")).getString("parametros"));
        assertEquals("7", new JSONObject(link("bbapp://mbp?numeroMarcaParticipante=7")).getString("numeroMarcaParticipante"));
        // A link with only an unknown parameter still opens React Native, but with no
        // navigateParameters.
        assertNull(link("bbapp://mbp?campanha=natal"));
        // A bare scheme link starts nothing.
        Activity nothing = StartRunner.open(new Intent(Intent.ACTION_VIEW, Uri.parse("bbapp://mbp"), RuntimeEnvironment.getApplication(), ExternalCallRouteActivity.class));
        assertNull(shadowOf(nothing).getNextStartedActivity());
    }

    /**
     * Opens ExternalCallRouteActivity with a VIEW intent for the uri. Fails unless it starts
     * ReactNativeActivity, and returns that intent's navigateParameters extra, or null.
     */
    private static String link(String uri) throws Exception {
        Activity route = StartRunner.open(new Intent(Intent.ACTION_VIEW, Uri.parse(uri), RuntimeEnvironment.getApplication(), ExternalCallRouteActivity.class));
        Intent next = shadowOf(route).getNextStartedActivity();
        assertEquals(ReactNativeActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("navigateParameters");
    }

    @Test
    public void googlePayNeedsPlayServicesAndTheWalletsAnswerGoesBackToGooglePay() throws Exception {
        // Without Play Services, canAddCard answers false.
        js.run("BBRNGooglePay.canAddCard []");
        assertFalse(got("BBRNGooglePay.canAddCard callback").getBoolean(0));
        Device.playServices();
        JsHost.log.clear();
        // With the wallet reported unavailable, addGooglePay fails and a toast is shown. The
        // finally restores "wallet", because TapAndPayDevice.state is static and other tests
        // depend on it.
        TapAndPayDevice.state = "unavailable";
        try {
            js.run("BBRNGooglePay.canAddCard []; BBRNGooglePay.addGooglePay [{\"accountNumber\": \"7000000001\", \"cardHolderName\": \"MARIA A SOUZA\","
                    + " \"plasticNumber\": \"4984000011112222\", \"cvv2\": \"123\", \"validateDate\": \"01.08.2030\", \"bandeira\": \"VISA\","
                    + " \"password\": \"112233\"}]");
        } finally {
            TapAndPayDevice.state = "wallet";
        }
        assertTrue(got("BBRNGooglePay.canAddCard callback").getBoolean(0));
        assertFalse(got("BBRNGooglePay.addGooglePay callback").getBoolean(0));
        JsHost.await("toast GooglePay indisponível");

        // The pass-through answers the calling activity with RESULT_OK and finishes it.
        js.run("BBRNGooglePay.digitalWalletResponsePassThrow [{\"digitalwallet_activation_params\": \"OK\"}]");
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    /**
     * addGooglePay: the wallet's client connects, the backend issues the card's payload, Google Pay
     * gets it and its answer reaches JS; Google Pay's token is then activated for a known token
     * requestor, and refused (the activity cancelled) for an unknown one.
     */
    @Test
    public void addGooglePayPushesTheBackendsPayloadAndTheTokenIsActivated() throws Exception {
        Device.playServices();
        js.run("BBRNGooglePay.addGooglePay [{\"accountNumber\": \"700000001\", \"cardHolderName\": \"MARIA A SOUZA\","
                + " \"plasticNumber\": \"4984000011112222\", \"cvv2\": \"123\", \"validateDate\": \"01.08.2030\", \"bandeira\": \"VISA\","
                + " \"password\": \"112233\"}]");
        // The push intent is started only after the backend answers, so this idles up to 50 times
        // until it shows.
        ShadowActivity.IntentForResult googlePay = null;
        for (int i = 0; i < 50 && googlePay == null; i++) {
            StartRunner.idle();
            googlePay = shadowOf(screen).peekNextStartedActivityForResult();
        }
        assertEquals(TapAndPayDevice.ACTION_PUSH_TOKENIZE, googlePay.intent.getAction());
        // lastDigits is the last four digits of plastic 4984000011112222, that is 2222.
        assertEquals("2222", googlePay.intent.getStringExtra("lastDigits"));
        // The opaque card is Base64 JSON; it is decoded to reuse its panReferenceID in the
        // activation parameters.
        JSONObject cartao = new JSONObject(new String(Base64.getDecoder().decode(googlePay.intent.getByteArrayExtra("opaquePaymentCard"))));
        // Answers Google Pay's screen with an empty result, which must reach JS as true.
        js.run("result {}");
        assertTrue(got("BBRNGooglePay.addGooglePay callback").getBoolean(0));

        // A known requestor sets RESULT_OK and leaves the screen open.
        js.run("BBRNGooglePay.ativarToken [{\"digitalwallet_activation_params\": \"" + ativacao(cartao, "40000000101") + "\"}]");
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertFalse(screen.isFinishing());
        // An unknown requestor shows a toast, and the screen is then cancelled and finished; the
        // loop idles until the finish happens.
        js.run("BBRNGooglePay.ativarToken [{\"digitalwallet_activation_params\": \"" + ativacao(cartao, "49999999999") + "\"}]");
        JsHost.await("toast " + screen.getString(br.com.bb.android.reactnative.R.string.requisitante_nao_identificado));
        for (int i = 0; i < 10 && !screen.isFinishing(); i++) StartRunner.idle();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    // The activation parameters Google Pay hands the app for the token of this card.
    private static String ativacao(JSONObject cartao, String requisitante) throws Exception {
        // Builds the token JSON from the card's panReferenceID and the device's ids, then Base64
        // encodes it as UTF-8.
        JSONObject token = new JSONObject().put("panReferenceID", cartao.getString("panReferenceID")).put("tokenReferenceID", "DNITHE000000001")
                .put("deviceID", TapAndPayDevice.HARDWARE_ID).put("walletAccountID", "wallet-" + TapAndPayDevice.HARDWARE_ID)
                .put("tokenRequestorID", requisitante);
        return Base64.getEncoder().encodeToString(token.toString().getBytes("UTF-8"));
    }

    @Test
    public void theBankAppsAnswerReachesJs() throws Exception {
        // Registers a bank app for the authorization action and grants the permission named after
        // that action, so the module finds the app and may call it.
        Intent autorizacao = new Intent("br.com.bb.android.intent.action.DEVICE_AUTHORIZATION");
        ResolveInfo bankApp = new ResolveInfo();
        bankApp.activityInfo = new ActivityInfo();
        bankApp.activityInfo.packageName = "br.com.bank.app";
        bankApp.activityInfo.name = "br.com.bank.app.AuthorizationActivity";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(autorizacao, bankApp);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(autorizacao.getAction());
        // Taps the dialog's login button, then answers the bank app's screen with code 0 and a
        // token.
        js.run("BBRNAppToApp.checkAppToApp [100000001, 1]; tap " + screen.getString(br.com.bb.android.reactnative.R.string.logar_bb)
                + "; result {\"code\": 0, \"data\": \"TOKEN-77\"}");
        JSONArray resposta = got("BBRNAppToApp.checkAppToApp callback");
        // On success, argument 0 is false and argument 1 carries the token and IdManager's device
        // id.
        assertFalse(resposta.getBoolean(0));
        assertEquals("TOKEN-77", resposta.getJSONObject(1).getString("codigoToken"));
        assertEquals(IdManager.getInstance().getId(), resposta.getJSONObject(1).getString("codigoEquipamento"));

        // Dismissed with back, the confirmation and the error dialogs answer JS as their buttons do.
        JsHost.log.clear();
        js.run("BBRNAppToApp.checkAppToApp [100000001, 1]");
        // Cancelling the confirmation dialog must answer JS with true.
        ShadowDialog.getLatestDialog().cancel();
        assertTrue(got("BBRNAppToApp.checkAppToApp callback").getBoolean(0));
        JsHost.log.clear();
        // Code 906 is a failing answer; cancelling its error dialog must also answer true.
        js.run("BBRNAppToApp.checkAppToApp [100000001, 1]; tap " + screen.getString(br.com.bb.android.reactnative.R.string.logar_bb)
                + "; result {\"code\": 906}");
        ShadowDialog.getLatestDialog().cancel();
        assertTrue(got("BBRNAppToApp.checkAppToApp callback").getBoolean(0));
    }

    @Test
    public void aPushIsUpdatedOnTheServerStoredAndShownAndAFailureGoesToAnalytics() throws Exception {
        // Before any card login binds this device, the push shows nothing and the failed update is
        // queued to Matomo.
        assertTrue(JsHost.push("codigoDoPush=880001").isEmpty());
        assertTrue(matomo().contains("PUSH_NOTIFICATION_UPDATE_NOTIFICATION"));

        // The card login binds this device to the client's wallet, as the login screen's does.
        String login = new JSONObject().put("numeroPlastico", "4984000011112222").put("numeroHashIdentificacao", "112233")
                .put("idDispositivo", IdManager.getInstance().getId()).toString();
        // Posts the card login through the app's own OkHttp client; try-with-resources closes the
        // response.
        try (okhttp3.Response bound = RetrofitConfigureService.getInstance().getClient().newCall(new okhttp3.Request.Builder()
                .url("http://{grafeno}/cfe-mbp/login/cartao").post(okhttp3.RequestBody.create(login, okhttp3.MediaType.get("application/json")))
                .build()).execute()) {
            assertEquals(200, bound.code());
        }
        // With the device bound, the same push shows one notification, with the purchase text from
        // the server.
        List<android.app.Notification> shown = JsHost.push("codigoDoPush=880001");
        assertEquals(1, shown.size());
        assertEquals("Compra de R$ 152,30 aprovada no cartao final 2222.", shown.get(0).extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString());
        js.run("BBRNNotificationManager.getNotifications []");
        JSONArray guardadas = new JSONArray(got("BBRNNotificationManager.getNotifications resolve").getString(0));
        // The shown push is stored under its code, in state 2.
        assertEquals(880001, guardadas.getJSONObject(0).getInt("listaNumeroNotificacaoCliente"));
        assertEquals(2, guardadas.getJSONObject(0).getInt("listaCodigoEstadoNotificacaoCliente"));

        // Firebase destroys the service as soon as onMessageReceived returns; the push is still shown.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("codigoDoPush", "880002").putExtra("google.message_id", "0:2");
        // The service is created, handed the intent and destroyed at once, then the looper idles.
        // A notification must still appear, so the work may not depend on the service staying
        // alive.
        org.robolectric.android.controller.ServiceController<OurocardMessagingService> service = Robolectric.buildService(OurocardMessagingService.class).create();
        service.get().handleIntent(push);
        service.destroy();
        StartRunner.idle();
        assertNotNull("no notification for the push", shadowOf(screen.getSystemService(android.app.NotificationManager.class)).getNotification(80002));
    }
}
