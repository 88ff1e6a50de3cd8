package br.com.bb.oewallet;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;

/**
 * The host's part of the start: like Android, it installs the manifest's content providers (among
 * them Firebase's initialiser) before the application's onCreate, which Robolectric leaves out
 * unless asked.
 */
public class AppTestRunner extends RobolectricTestRunner {

    static {
        // Like a device's spinner, which tells its listener of a selection after layout and only when it
        // changes; Robolectric's by default calls the listener on every setSelection, so a screen whose
        // observer sets the spinner and whose listener sets that observed value loops forever.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected AndroidSandbox getSandbox(FrameworkMethod method) {
        AndroidSandbox sandbox = super.getSandbox(method);
        Object environment = sandbox.getTestEnvironment();
        try {
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return sandbox;
    }
}
