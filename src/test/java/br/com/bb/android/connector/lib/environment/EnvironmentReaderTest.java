/*
 * Two Robolectric checks on a plain Application: that reading the host through the content
 * resolver yields EnvironmentBBHost.PRODUCAO, and that the reactnative R string constant keeps a
 * fixed id which resolves to the text "bundles".
 */
package br.com.bb.android.connector.lib.environment;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EnvironmentReaderTest {

    @Test
    public void declaredProviderAnswersNothingSoTheHostIsProduction() {
        assertEquals(EnvironmentBBHost.PRODUCAO,
                EnvironmentReader.readBBHostEnum(RuntimeEnvironment.getApplication().getContentResolver()));
    }

    @Test
    public void generatedRKeepsThePinnedIdOfTheDecompiledR() {
        assertEquals(2131886554, br.com.bb.android.reactnative.R.string.folder_assets_bundles);
        assertEquals("bundles", RuntimeEnvironment.getApplication().getString(2131886554));
    }
}
