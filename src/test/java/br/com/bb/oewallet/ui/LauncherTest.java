/*
 * Launches ReactActivity and checks where it sends the user and what it records for a migration.
 * launch polls the main looper up to 100 times, sleeping 20 ms between tries, until the activity
 * has started another one. The migration result is read from the migration_preferences shared
 * preferences and from the static MigrateModule.INSTANCE flag, which tests clear first because it
 * outlives a single test.
 */
package br.com.bb.oewallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import br.com.bb.android.reactnative.ReactNativeActivity;
import br.com.bb.android.reactnative.migrate.MigrateModule;
import br.com.bb.oewallet.Device;
import br.com.bb.oewallet.OurocardApplication;
import br.com.bb.oewallet.di.module.PersistenceModule;
import br.com.bb.oewallet.entity.LoginData;
import br.com.bb.oewallet.http.response.Carteira;
import br.com.bb.oewallet.http.response.EstadoCarteira;
import br.com.bb.oewallet.persistence.OurocardDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import br.com.bb.oewallet.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** The start: the application's graph, and the launcher's migration check handing over to React Native. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LauncherTest {

    @Before
    public void startDevice() throws Exception {
        Device.prepare();
    }

    /**
     * The sleep lets work on other threads finish between idles, since idling the looper only runs
     * tasks on the main thread.
     */
    private Intent launch() throws Exception {
        ReactActivity activity = Robolectric.buildActivity(ReactActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
            if (next == null) Thread.sleep(20);
        }
        assertNotNull("the launcher opened nothing", next);
        return next;
    }

    private SharedPreferences migration() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("migration_preferences", Context.MODE_PRIVATE);
    }

    @Test
    public void applicationBuildsItsGraphAndTheLauncherOpensReactNative() throws Exception {
        OurocardApplication app = (OurocardApplication) RuntimeEnvironment.getApplication();
        // A non-null initializers field shows the application injected its graph when it was
        // created.
        assertNotNull(app.initializers);
        assertEquals(ReactNativeActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void withoutAStoredClientTheCheckIsMarkedDone() throws Exception {
        // The static flag is cleared so that a true value left by another test cannot make this
        // one pass.
        MigrateModule.INSTANCE.setHasIdToChange(false);
        launch();
        // With no client saved, the check is marked done and the flag stays false.
        assertTrue(migration().getBoolean("update", false));
        assertFalse(MigrateModule.INSTANCE.getHasIdToChange());
    }

    @Test
    public void aStoredClientKeepsItsDeviceIdForTheMigration() throws Exception {
        MigrateModule.INSTANCE.setHasIdToChange(false);
        // The client is saved on a separate thread and joined before launching, so the row exists
        // when the launcher checks for it.
        OurocardDatabase db = PersistenceModule.Companion.provideDb$app_prodRelease(RuntimeEnvironment.getApplication());
        Thread save = new Thread(() -> db.clientDao().saveLoginData(new LoginData(1, "Maria", null, false, "celular", null,
                "device-1", new Carteira(5001, EstadoCarteira.HABILITADA), null, null, null)));
        save.start();
        save.join();
        launch();
        // A stored client sets the flag and keeps its device id as oldDeviceId, and the check is
        // left not done so the migration can run.
        assertTrue(MigrateModule.INSTANCE.getHasIdToChange());
        assertEquals("device-1", migration().getString("oldDeviceId", null));
        assertFalse(migration().getBoolean("update", false));
    }
}
