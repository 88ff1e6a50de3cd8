/*
 * Builds SplashActivity through Robolectric after Device.prepare and runs StartRunner.idle until
 * some dialog has been shown. It then cancels that dialog and checks that the splash is finishing.
 */
package br.com.bb.oewallet.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import br.com.bb.oewallet.AppTestRunner;
import br.com.bb.oewallet.Device;
import br.com.bb.oewallet.StartRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * The splash on a device without Google Play services: the provider install fails, Play services'
 * error dialog shows, and cancelling it closes the splash.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SplashTest {

    @Before
    public void start() throws Exception {
        Device.prepare();
    }

    @Test
    public void withoutPlayServicesTheErrorDialogShowsAndCancelClosesTheSplash() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At most 20 rounds, and it stops at the first round after which any dialog exists.
        for (int i = 0; i < 20 && ShadowDialog.getLatestDialog() == null; i++) {
            StartRunner.idle();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.cancel();
        // Runs the work that the cancel queued, so that isFinishing is read only after it.
        StartRunner.idle();
        assertTrue(splash.isFinishing());
    }
}
