/*
 * Runs a first card login from a device the wallet is not bound to, through the unlock tutorial
 * and two QR scans, then finishes with the wallet password on the same LoginActivity. Robolectric
 * does not pass results between these activities on its own, so the test hands each result back
 * with receiveResult: from the scanner to the tutorial, from the success screen to the tutorial,
 * then from the tutorial to the login. The scan helper repeats the open-scan-return sequence for
 * each code. The server is started in the set-up and stopped after the test.
 */
package br.com.bb.oewallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import br.com.bb.oewallet.AppTestRunner;
import br.com.bb.oewallet.Device;
import br.com.bb.oewallet.R;
import br.com.bb.oewallet.Session;
import br.com.bb.oewallet.StartRunner;

import backend.BackendServer;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * A card login from a device the wallet is not bound to is refused (403); the wallet is released
 * by a terminal's QR code, then the login repeats and goes on to the wallet password.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NewDeviceTest {

    @Before
    public void start() throws Exception {
        Device.prepare();
        // The server handle is not kept, because this test never reads recorded requests.
        BackendServer.start();
    }

    @After
    public void stop() throws Exception {
        BackendServer.stop();
    }

    @Test
    public void aNewDeviceIsReleasedByTheTerminalsQrCodeAfterAWrongOneAndTheLoginRepeats() throws Exception {
        // Built directly rather than through Session, so the card fragment is what shows first.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StartRunner.waitFor(login, LoginByCardFragment.class);
        ((EditText) login.findViewById(R.id.et_numero_cartao)).setText("4984000024682468");
        ((EditText) login.findViewById(R.id.et_senha_cartao)).setText("246824");
        ((EditText) login.findViewById(R.id.et_apelido)).setText("Meu celular");
        // The refused card login, with a nickname for the device, starts the unlock tutorial
        // instead of the next login step.
        login.findViewById(R.id.btn_ok).performClick();
        Intent tutorial = StartRunner.awaitNext(login);
        UnlockTutorialPresentationActivity unlock = (UnlockTutorialPresentationActivity) StartRunner.open(tutorial);
        // The tutorial repeats the nickname typed on the login screen.
        assertTrue(StartRunner.shows(unlock, "Seu celular: Meu celular"));

        // Camera permission is granted before the first scan, so the scanner screen can be opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A code that is not a terminal's release code only produces an error message and starts
        // nothing.
        scan(unlock, "https://example.org/qrcode");
        Session.waitUntil(() -> StartRunner.shows(unlock, "QR Code inválido."));

        // A terminal release code makes the tutorial start the next activity, whose result is
        // awaited below.
        scan(unlock, "https://taa.example/liberacao/0001");
        Intent code = StartRunner.awaitNext(unlock);
        Activity success = StartRunner.open(code);
        // Idles for up to 100 rounds until the success screen finishes, so its result code and
        // intent have been set before they are read.
        for (int i = 0; i < 100 && !success.isFinishing(); i++) {
            StartRunner.idle();
        }
        // The tutorial sets RESULT_OK only after receiving the success screen's result.
        shadowOf(unlock).receiveResult(code, shadowOf(success).getResultCode(), shadowOf(success).getResultIntent());
        StartRunner.idle();
        assertEquals(Activity.RESULT_OK, shadowOf(unlock).getResultCode());
        // Passing the tutorial's result to the original login makes it move on to the wallet
        // password fragment.
        shadowOf(login).receiveResult(tutorial, Activity.RESULT_OK, shadowOf(unlock).getResultIntent());
        StartRunner.waitFor(login, LoginByWalletFragment.class);
        ((EditText) login.findViewById(R.id.et_senha)).setText("864200");
        login.findViewById(R.id.btn_ok).performClick();
        assertEquals(HomeActivity.class.getName(), StartRunner.awaitNext(login).getComponent().getClassName());
    }

    /** The scanner's camera reads the text; its result goes back to the tutorial. */
    private static void scan(Activity unlock, String text) throws Exception {
        // The QR button starts the scanner, which is opened from its intent rather than by a real
        // camera.
        unlock.findViewById(R.id.btn_secondary_qrcode).performClick();
        Intent intent = StartRunner.awaitNext(unlock);
        QRCodeScannerActivity scanner = (QRCodeScannerActivity) StartRunner.open(intent);
        // A ZXing Result carrying only the text and the QR format, with no raw bytes or result
        // points, is enough for handleResult.
        scanner.handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
        // Idling afterwards lets the tutorial act on the scan before the caller checks it.
        shadowOf(unlock).receiveResult(intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        StartRunner.idle();
    }
}
