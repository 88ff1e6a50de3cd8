/*
 * Drives LoginActivity under Robolectric through the wallet-password path, against the backend
 * server that each set-up starts and each tear-down stops. The tests cover four cases: a
 * successful login that opens HomeActivity, a password refused locally and one refused by the
 * server, biometrics enabled at login and offered on a later start, and a forgotten password
 * recreated after a card login. Every test begins from Session.walletForm, which returns a
 * LoginActivity whose wallet password field can be filled at once. Later starts are simulated by
 * building a fresh LoginActivity after the first login has started its next screen. Only the first
 * test reads the server's recorded requests, through the kept MockWebServer.
 */
package br.com.bb.oewallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import br.com.bb.oewallet.AppTestRunner;
import br.com.bb.oewallet.Device;
import br.com.bb.oewallet.R;
import br.com.bb.oewallet.Session;
import br.com.bb.oewallet.StartRunner;

import backend.BackendServer;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

/**
 * Login by card, then the wallet password, against the backend stand-in: Home opens, sends the
 * notification token to the server, and two backs return to login.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginByWalletTest {

    /**
     * The server returned by BackendServer.start, kept so the Home test can drain the requests it
     * recorded.
     */
    private MockWebServer server;

    @Before
    public void start() throws Exception {
        // The device is prepared before the server starts, in every test.
        Device.prepare();
        server = BackendServer.start();
    }

    @After
    public void stop() throws Exception {
        // The server is shut down through BackendServer rather than the field, so every test stops
        // it, including those that never read it.
        BackendServer.stop();
    }

    @Test
    public void walletPasswordOpensHomeWhichRegistersTheTokenAndTwoBacksReturnToLogin() throws Exception {
        // Set before login so that Home has a token to post to the notification-token endpoint
        // that the requests loop waits for.
        Device.messagingToken("fcm-token-1");
        // The card number and card password reach the wallet form, and the six-digit password
        // typed next is one the server accepts.
        LoginActivity activity = Session.walletForm("4984000011112222", "112233");
        ((EditText) activity.findViewById(R.id.et_senha)).setText("246810");
        activity.findViewById(R.id.btn_ok).performClick();
        // The Intent the login starts must name HomeActivity. Opening it is what triggers the
        // token registration.
        Intent next = StartRunner.awaitNext(activity);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        HomeActivity home = (HomeActivity) StartRunner.open(next);
        // A non-null action bar shows that Home completed its set-up after being opened from the
        // intent.
        assertNotNull(home.getSupportActionBar());
        // The interceptor sends no Authorization to the login endpoints and the session's to the others.
        Map<String, String> authorization = new LinkedHashMap<>();
        // Runs up to 100 rounds, each idling the main looper and then draining every queued
        // request. A zero timeout makes takeRequest return null at once when nothing is queued.
        // The loop stops early once the token POST has been seen. Keys are "METHOD path", so a
        // repeated request overwrites its earlier header value.
        for (int i = 0; i < 100 && !authorization.containsKey("POST /cfe-mbp/notificacoes/token"); i++) {
            StartRunner.idle();
            RecordedRequest request;
            while ((request = server.takeRequest(0, TimeUnit.MILLISECONDS)) != null) {
                // String.valueOf turns a missing header into the text "null", which is what the
                // card-login check compares against.
                authorization.put(request.getMethod() + " " + request.getPath(), String.valueOf(request.getHeader("Authorization")));
            }
        }
        assertEquals("null", authorization.get("POST /cfe-mbp/login/cartao"));
        // The map itself is the failure message, so a failing run prints every request and its
        // header.
        assertTrue(authorization.toString(), authorization.get("POST /cfe-mbp/login/carteira").startsWith("Bearer "));
        assertTrue(authorization.toString(), authorization.get("POST /cfe-mbp/notificacoes/token").startsWith("Bearer "));
        // The first back press only shows the press-again toast and does not leave Home.
        home.onBackPressed();
        assertEquals(home.getString(R.string.msg_pressione_para_sair), ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        // The second press starts LoginActivity, which is read from the shadow's record of started
        // activities.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aShortPasswordIsRefusedHereAndAWrongOneByTheServer() throws Exception {
        LoginActivity activity = Session.walletForm("6504000055556666", "445566");
        ((EditText) activity.findViewById(R.id.et_senha)).setText("2468");
        // A four-digit password, shorter than the six digits the other tests use.
        activity.findViewById(R.id.btn_ok).performClick();
        // The device id is updated on the server first, then the length is checked.
        Session.waitUntil(() -> StartRunner.shows(activity, activity.getString(R.string.senha_invalida)));

        ((EditText) activity.findViewById(R.id.et_senha)).setText("135791");
        // Six digits pass the local check, and the refusal text checked next comes from the
        // server.
        activity.findViewById(R.id.btn_ok).performClick();
        Session.waitUntil(() -> StartRunner.shows(activity, "Senha inválida."));
    }

    @Test
    public void biometricAccessEnabledAtLoginIsOfferedAtTheNextStart() throws Exception {
        // Hardware detected, one enrolled fingerprint and the fingerprint system feature together
        // make the device report fingerprint support before the login screen is built.
        ShadowFingerprintManager fingerprints = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        LoginActivity activity = Session.walletForm("6504000055556666", "445566");
        // Biometrics are enabled before the password is sent. Idling lets the confirmation toast
        // post.
        activity.findViewById(R.id.view_habilitar_biometria).performClick();
        StartRunner.idle();
        assertEquals(activity.getString(R.string.msg_biometria_habilitada), ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_senha)).setText("246810");
        activity.findViewById(R.id.btn_ok).performClick();
        // Waiting for the next start ensures the login has finished before a new LoginActivity
        // stands in for the next launch.
        StartRunner.awaitNext(activity);

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StartRunner.idle();
        // On that launch the biometric view shows and the password view is gone.
        assertEquals(View.VISIBLE, again.findViewById(R.id.view_biometria).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.view_senha).getVisibility());
    }

    @Test
    public void aForgottenPasswordIsCreatedAgainAfterTheCardLogin() throws Exception {
        LoginActivity activity = Session.walletForm("6504000055556666", "445566");
        ((EditText) activity.findViewById(R.id.et_senha)).setText("246810");
        activity.findViewById(R.id.btn_ok).performClick();
        // The first login completes the wallet binding that the forgotten-password flow starts
        // from.
        StartRunner.awaitNext(activity);

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StartRunner.idle();
        // The forgot-password button opens an AlertDialog, and its positive button leads to the
        // card form.
        again.findViewById(R.id.btn_esqueci_senha).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartRunner.waitFor(again, LoginByCardFragment.class);
        ((EditText) again.findViewById(R.id.et_numero_cartao)).setText("6504000055556666");
        ((EditText) again.findViewById(R.id.et_senha_cartao)).setText("445566");
        // The same card credentials as the first login are entered again, and success moves on to
        // creating a new wallet password.
        again.findViewById(R.id.btn_ok).performClick();
        StartRunner.waitFor(again, CreateWalletPasswordFragment.class);
        ((EditText) again.findViewById(R.id.et_senha_cateira)).setText("975310");
        ((EditText) again.findViewById(R.id.et_repetir_senha_cateira)).setText("975310");
        again.findViewById(R.id.btn_ok).performClick();
        // Matching six-digit entries in both fields end the flow by starting LoginActivity again.
        assertEquals(LoginActivity.class.getName(), StartRunner.awaitNext(again).getComponent().getClassName());
    }
}
