/*
 * Supplies React Native with the app's view managers and native modules as one ReactPackage. A
 * static list of third-party packages, shared by every instance, is filled with defaults when the
 * class loads and can be reset through clearExternalPackages. createViewManagers gathers managers
 * from a fixed set of packages and then from that list. createNativeModules builds the app's own
 * modules, runs and then drops the registered completion callbacks, appends modules from each
 * listed package, and finally puts back the connector's cookie jar that those packages may have
 * replaced.
 */
package br.com.bb.android.reactnative.manager;

import br.com.bb.android.connector.lib.CookieService;
import br.com.bb.android.reactnative.BBRNAnalyticsCentral;
import br.com.bb.android.reactnative.BBRNAppToApp;
import br.com.bb.android.reactnative.BBRNCardReaderModule;
import br.com.bb.android.reactnative.BBRNCrashHandler;
import br.com.bb.android.reactnative.BBRNFileSelector;
import br.com.bb.android.reactnative.BBRNGooglePay;
import br.com.bb.android.reactnative.BBRNKeepSessionAlive;
import br.com.bb.android.reactnative.BBRNLayoutUtils;
import br.com.bb.android.reactnative.BBRNLoginManager;
import br.com.bb.android.reactnative.BBRNNativeConstants;
import br.com.bb.android.reactnative.BBRNNativeScreen;
import br.com.bb.android.reactnative.BBRNNavigation;
import br.com.bb.android.reactnative.BBRNNotificationManager;
import br.com.bb.android.reactnative.BBRNPermissions;
import br.com.bb.android.reactnative.BBRNPushNotification;
import br.com.bb.android.reactnative.BBRNRemoteConfigManager;
import br.com.bb.android.reactnative.BBRNSelfie;
import br.com.bb.android.reactnative.BBRNSettings;
import br.com.bb.android.reactnative.BBRNTracker;
import br.com.bb.android.reactnative.BBRNUtils;
import br.com.bb.android.reactnative.BBRNWidgetUpdater;
import br.com.bb.android.reactnative.bundle.ReactNativeBundle;

import cl.json.RNSharePackage;

import com.BV.LinearGradient.LinearGradientPackage;
import com.RNFetchBlob.RNFetchBlobPackage;
import com.airbnb.android.react.lottie.LottiePackage;
import com.entria.views.RNViewOverflowPackage;
import com.facebook.react.ReactPackage;
import com.facebook.react.TurboReactPackage;
import com.facebook.react.bridge.ModuleHolder;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.gevorg.reactlibrary.RNQrGeneratorPackage;
import com.horcrux.svg.SvgPackage;
import com.reactcommunity.rndatetimepicker.RNDateTimePickerPackage;
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage;
import com.reactnativecommunity.picker.RNCPickerPackage;
import com.reactnativecommunity.slider.ReactSliderPackage;
import com.reactnativecommunity.webview.RNCWebViewPackage;
import com.reactnativedocumentpicker.ReactNativeDocumentPicker;
import com.reactnativepagerview.PagerViewPackage;
import com.rnfs.RNFSPackage;
import com.rt2zz.reactnativecontacts.ReactNativeContacts;
import com.rumax.reactnative.pdfviewer.PDFViewPackage;
import com.sensors.RNSensorsPackage;
import com.swmansion.gesturehandler.RNGestureHandlerPackage;
import com.swmansion.rnscreens.RNScreensPackage;
import com.th3rdwave.safeareacontext.SafeAreaContextPackage;
import com.wenkesj.voice.VoicePackage;

import io.jari.fingerprint.FingerprintPackage;

import java.util.ArrayList;
import java.util.List;

import okhttp3.CookieJar;

import org.reactnative.camera.RNCameraPackage;

/**
 * The package list and the callback list are static, so every instance reads and changes the same
 * state.
 */
public class ReactNativeModulesManager implements ReactPackage {

    private final ReactNativeBundle mBundle;
    /**
     * Both create methods walk this list in order. Because it is static, a change here affects
     * every instance and every later call.
     */
    private static final List<ReactPackage> reactPackages = new ArrayList<>();
    // Callbacks run once the native modules have been created
    private static final List<OnFinishCreatingNativeModules> onFinishCreatingNativeModulesList = new ArrayList<>();

    static{
        // Runs once at class load so the list holds the defaults before any instance is asked for
        // modules.
        clearExternalPackages();
    }

    public ReactNativeModulesManager(ReactNativeBundle bundle) {
        this.mBundle = bundle;
    }

    /***
     * Resets the external package list to the default packages.
     */
    public static void clearExternalPackages () {
        // Emptying the list first means repeated calls rebuild the defaults instead of appending
        // to the previous contents, and anything else the list held is dropped.
        reactPackages.clear();
        reactPackages.add(new RNCameraPackage());
        reactPackages.add(new FingerprintPackage());
        reactPackages.add(new LottiePackage());
        reactPackages.add(new RNFetchBlobPackage());
        reactPackages.add(new SvgPackage());
        reactPackages.add(new RNFSPackage());
        reactPackages.add(new ReactNativeContacts());
        reactPackages.add(new ReactNativeDocumentPicker());
        reactPackages.add(new RNSensorsPackage());
        reactPackages.add(new RNViewOverflowPackage());
        reactPackages.add(new PDFViewPackage());
        reactPackages.add(new RNSharePackage());
        reactPackages.add(new VoicePackage());
        reactPackages.add(new RNQrGeneratorPackage());
        reactPackages.add(new SafeAreaContextPackage());
        reactPackages.add(new RNGestureHandlerPackage());
        reactPackages.add(new RNScreensPackage());
        reactPackages.add(new ReactSliderPackage());
        reactPackages.add(new RNDateTimePickerPackage());
        reactPackages.add(new PDFViewPackage());
        reactPackages.add(new RNCPickerPackage());
        reactPackages.add(new PagerViewPackage());
        reactPackages.add(new AsyncStoragePackage());
        reactPackages.add(new RNCWebViewPackage());
    }

    /**
     * React Native calls this to get view managers. Each call builds a new list from fresh
     * instances of the fixed packages below, followed by every package in reactPackages, in that
     * order.
     */
    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {

        final List<ViewManager> packages = new ArrayList<>();

        addPackage(reactContext, packages, new RNCameraPackage());
        addPackage(reactContext, packages, new LottiePackage());
        addPackage(reactContext, packages, new SvgPackage());
        addPackage(reactContext, packages, new RNSensorsPackage());
        addPackage(reactContext, packages, new LinearGradientPackage());
        addPackage(reactContext, packages, new RNViewOverflowPackage());
        addPackage(reactContext, packages, new ReactNativeDocumentPicker());
        addPackage(reactContext, packages,new PDFViewPackage());
        addPackage(reactContext, packages, new RNSharePackage());
        addPackage(reactContext, packages, new RNGestureHandlerPackage());
        addPackage(reactContext, packages, new PagerViewPackage());

        // Add external packages
        for(ReactPackage rp: reactPackages){
            addPackage(reactContext, packages, rp);
        }

        return packages;
    }

    /**
     * Appends every manager the package returns, keeping their order. A package that returns an
     * empty list adds nothing.
     */
    private void addPackage(ReactApplicationContext reactContext, List<ViewManager> packages, ReactPackage rp) {
        for (ViewManager vm : rp.createViewManagers(reactContext)) {
            packages.add(vm);
        }
    }

    /**
     * React Native calls this to get native modules. The order is: app modules, then the
     * callbacks, then external packages, then the cookie jar restore. The restore must come last
     * because creating the external modules is the step that may replace the jar.
     */
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        final List<NativeModule> packages = new ArrayList<>();

        // Each app module gets the same react context, and this list order is the order in which
        // the modules are returned.
        packages.add(new BBRNNativeScreen(reactContext));
        packages.add(new BBRNWidgetUpdater(reactContext));
        packages.add(new BBRNNativeConstants(reactContext));
        packages.add(new BBRNSettings(reactContext));
        packages.add(new BBRNAnalyticsCentral(reactContext));
        packages.add(new BBRNLayoutUtils(reactContext));
        packages.add(new BBRNUtils(reactContext));
        packages.add(new BBRNLoginManager(reactContext));
        packages.add(new BBRNKeepSessionAlive(reactContext));
        packages.add(new BBRNRemoteConfigManager(reactContext));
        packages.add(new BBRNPermissions(reactContext));
        packages.add(new BBRNCrashHandler(reactContext));
        packages.add(new BBRNTracker(reactContext));
        packages.add(new BBRNFileSelector(reactContext));
        packages.add(new BBRNGooglePay(reactContext));
        packages.add(new BBRNSelfie(reactContext));
        packages.add(new BBRNCardReaderModule(reactContext));
        packages.add(new BBRNNavigation(reactContext));
        packages.add(new BBRNAppToApp(reactContext));
        packages.add(new BBRNNotificationManager(reactContext));
        packages.add(new BBRNPushNotification(reactContext));


        // Notify the listeners after all basic nativeModules are created
        for(OnFinishCreatingNativeModules mModule: onFinishCreatingNativeModulesList){
            // Callbacks take no arguments and return nothing, so they cannot append to this local
            // list.
            mModule.addMoreModules();
        }
        // Clearing after the loop makes each callback fire at most once. A later
        // createNativeModules call finds the list empty unless more callbacks were added in
        // between.
        onFinishCreatingNativeModulesList.clear();

        // Keep the current cookie jar of the connector
        CookieJar cookieJar = CookieService.getInstance().getCookieJar();

        // Add external packages
        for(ReactPackage rp: reactPackages){
            // Turbo packages: create each module through getModule
            if (rp instanceof TurboReactPackage)
                ((TurboReactPackage) rp).getNativeModuleIterator(reactContext).forEach((ModuleHolder mh) -> {
                    // Each holder's name is passed back to getModule to build that module, which
                    // is then appended.
                    NativeModule module = ((TurboReactPackage) rp).getModule(mh.getName(), reactContext);
                    packages.add(module);
                });
            else
                packages.addAll(rp.createNativeModules(reactContext));
        }

        // Restore the cookie jar kept above, overriding any set by the react packages
        CookieService.getInstance().getCookieJarContainer().setCookieJar(cookieJar);

        // App modules come first, then external modules in package-list order.
        return packages;
    }
}
