package br.com.bb.oewallet.ui;

import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import br.com.bb.oewallet.AppTestRunner;
import br.com.bb.oewallet.Device;
import br.com.bb.oewallet.R;
import br.com.bb.oewallet.StartRunner;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;

/** Login by card against the backend stand-in: the card and its password lead to the wallet login. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginByCardTest {

    @Before
    public void start() throws Exception {
        Device.prepare();
        BackendServer.start();
    }

    @After
    public void stop() throws Exception {
        BackendServer.stop();
    }

    @Test
    public void cardAndPasswordOpenTheWalletLogin() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StartRunner.idle();
        ((EditText) activity.findViewById(R.id.et_numero_cartao)).setText("4984000011112222");
        ((EditText) activity.findViewById(R.id.et_senha_cartao)).setText("112233");
        activity.findViewById(R.id.btn_ok).performClick();
        LoginByWalletFragment wallet = null;
        for (int i = 0; i < 100 && wallet == null; i++) {
            StartRunner.idle();
            wallet = (LoginByWalletFragment) activity.getSupportFragmentManager().findFragmentByTag(LoginByWalletFragment.class.getName());
        }
        StartRunner.show(activity, 1);
        assertNotNull("the wallet login did not open", wallet);
    }
}
