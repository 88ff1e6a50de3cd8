/*
 * Walks the login screen from the card form to the agency-and-account form and on to the wallet
 * password, checking where each path leads. accountForm, login and type are the shared steps: they
 * open the account form, fill agency, account and password, and press ok, after which each test
 * waits for the fragment the answer leads to. A known wallet goes to the wallet password and then
 * Home, while a new one first creates its password, which opens a new LoginActivity for the wallet
 * login. A second launch after a successful login asks only for the wallet password.
 */
package br.com.bb.oewallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import br.com.bb.oewallet.AppTestRunner;
import br.com.bb.oewallet.Device;
import br.com.bb.oewallet.R;
import br.com.bb.oewallet.Session;
import br.com.bb.oewallet.StartRunner;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;

/** Login by agency and account against the backend stand-in, and the demo account from mocks.json. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginByAccountTest {

    @Before
    public void start() throws Exception {
        Device.prepare();
        BackendServer.start();
    }

    @After
    public void stop() throws Exception {
        // As an @After method this runs after every test, even when a test fails or has already
        // stopped the server itself.
        BackendServer.stop();
    }

    @Test
    public void accountThenWalletPasswordOpensHomeAndTheNextStartAsksOnlyForTheWalletPassword() throws Exception {
        LoginActivity activity = accountForm();
        login(activity, "1234-5", "12345-6", "12345678");
        // A known wallet skips creating a password and goes straight to the wallet password
        // fragment.
        StartRunner.waitFor(activity, LoginByWalletFragment.class);
        type(activity, R.id.et_senha, "246810");
        activity.findViewById(R.id.btn_ok).performClick();
        assertEquals(HomeActivity.class.getName(), StartRunner.awaitNext(activity).getComponent().getClassName());

        // A new LoginActivity opens on the wallet fragment, so the first login was stored on the
        // device and the card and account forms are skipped.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StartRunner.waitFor(again, LoginByWalletFragment.class);
        type(again, R.id.et_senha, "246810");
        again.findViewById(R.id.btn_ok).performClick();
        assertEquals(HomeActivity.class.getName(), StartRunner.awaitNext(again).getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity activity = accountForm();
        login(activity, "1234-5", "12345-6", "11111111");
        // The refusal arrives asynchronously, so waitUntil keeps idling until the server's text
        // shows.
        Session.waitUntil(() -> StartRunner.shows(activity, "Senha inválida."));
    }

    @Test
    public void theDemoAccountAnswersFromMocksAlone() throws Exception {
        // The server is stopped before logging in, so this path must succeed without it.
        BackendServer.stop();
        LoginActivity activity = accountForm();
        login(activity, "9999-6", "99999999-0", "88888888");
        StartRunner.waitFor(activity, CreateWalletPasswordFragment.class);
        type(activity, R.id.et_senha_cateira, "123456");
        type(activity, R.id.et_repetir_senha_cateira, "123456");
        activity.findViewById(R.id.btn_ok).performClick();
        // Creating the password starts another LoginActivity, which the test opens itself to log
        // in to the wallet.
        LoginActivity wallet = (LoginActivity) StartRunner.open(StartRunner.awaitNext(activity));
        StartRunner.waitFor(wallet, LoginByWalletFragment.class);
        type(wallet, R.id.et_senha, "123456");
        wallet.findViewById(R.id.btn_ok).performClick();
        assertEquals(HomeActivity.class.getName(), StartRunner.awaitNext(wallet).getComponent().getClassName());
    }

    @Test
    public void aNewWalletGetsItsPasswordCreatedAfterTheFieldsCheck() throws Exception {
        LoginActivity activity = accountForm();
        login(activity, "4321-0", "65432-1", "87654321");
        StartRunner.waitFor(activity, CreateWalletPasswordFragment.class);
        // With both fields empty, ok shows the fill-correctly message and stays on the fragment.
        activity.findViewById(R.id.btn_ok).performClick();
        StartRunner.idle();
        assertTrue(StartRunner.shows(activity, activity.getString(R.string.preencha_senha_corretamente)));

        // Both fields must hold the same password for creation to go on.
        type(activity, R.id.et_senha_cateira, "135790");
        type(activity, R.id.et_repetir_senha_cateira, "135790");
        activity.findViewById(R.id.btn_ok).performClick();
        LoginActivity wallet = (LoginActivity) StartRunner.open(StartRunner.awaitNext(activity));
        StartRunner.waitFor(wallet, LoginByWalletFragment.class);
        type(wallet, R.id.et_senha, "135790");
        wallet.findViewById(R.id.btn_ok).performClick();
        assertEquals(HomeActivity.class.getName(), StartRunner.awaitNext(wallet).getComponent().getClassName());
    }

    /** The login screen opens on the card form; its other-way button leads to the account form. */
    private static LoginActivity accountForm() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The card form must be in place before the other-way button exists to click.
        StartRunner.waitFor(activity, LoginByCardFragment.class);
        activity.findViewById(R.id.btn_forma_acesso).performClick();
        StartRunner.waitFor(activity, LoginByAccountFragment.class);
        return activity;
    }

    /**
     * The three fields are filled before ok is pressed, since the click submits whatever they
     * hold.
     */
    private static void login(Activity activity, String agencia, String conta, String senha) {
        type(activity, R.id.et_agencia, agencia);
        type(activity, R.id.et_conta, conta);
        type(activity, R.id.et_senha_conta, senha);
        activity.findViewById(R.id.btn_ok).performClick();
    }

    /**
     * setText writes the field directly, without key events or focus changes.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
