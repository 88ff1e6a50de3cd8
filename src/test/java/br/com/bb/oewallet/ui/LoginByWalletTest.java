package br.com.bb.oewallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

/** Login by card, then the wallet password, against the backend stand-in: Home opens. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginByWalletTest {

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
    public void walletPasswordOpensHome() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StartRunner.idle();
        ((EditText) activity.findViewById(R.id.et_numero_cartao)).setText("4984000011112222");
        ((EditText) activity.findViewById(R.id.et_senha_cartao)).setText("112233");
        activity.findViewById(R.id.btn_ok).performClick();
        for (int i = 0; i < 100 && activity.getSupportFragmentManager().findFragmentByTag(LoginByWalletFragment.class.getName()) == null; i++) {
            StartRunner.idle();
        }
        ((EditText) activity.findViewById(R.id.et_senha)).setText("246810");
        activity.findViewById(R.id.btn_ok).performClick();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            StartRunner.idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("nothing opened after the wallet password", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
