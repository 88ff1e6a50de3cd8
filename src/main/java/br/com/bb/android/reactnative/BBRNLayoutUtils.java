/*
 * Exposes text-measurement and screen-layout helpers to React Native JS. The text methods build an
 * Android Paint or StaticLayout at the given pixel size and return pixel results through a
 * callback. getRealHeight resolves a promise with the display height in density-independent units.
 * getConstants probes the display and system resources for soft keys, a gap between real and
 * usable size, and the navigation bar height, and hands JS those three values as constants.
 */
package br.com.bb.android.reactnative;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.HashMap;
import java.util.Map;

public class BBRNLayoutUtils extends ReactContextBaseJavaModule {

    public BBRNLayoutUtils(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "BBRNLayoutUtils";
    }


    @ReactMethod
    public void calculateHeightForText(String text, int fontSize, int sizeWidth, Callback jsCallback) {
        // Set up a TextPainter to measure the size of the text.
        TextPaint textPainter = new TextPaint();
        textPainter.setAntiAlias(true);
        textPainter.setTextSize(fontSize);

        // Wraps the text at sizeWidth pixels with normal alignment, a line spacing multiplier of
        // 1, no extra spacing and no font padding; the height sums the wrapped lines, so longer
        // text or a narrower width gives a larger value.
        StaticLayout staticLayout =  new StaticLayout(text, textPainter, sizeWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

        int height = staticLayout.getHeight();
        // Invoked with the height in pixels and null as the second argument.
        jsCallback.invoke(height, null);
    }

    @ReactMethod
    public void calculateWidthForText(String text, int fontSize, String fontFamily, Callback jsCallback) {
        Paint p = new Paint();
        // Measures with the default typeface at fontSize pixels and truncates to an int, e.g. a
        // measured 123.7 becomes 123.
        Typeface font = Typeface.DEFAULT;
        p.setTypeface(font);
        p.setTextSize(fontSize);
        int width = (int) p.measureText(text);
        jsCallback.invoke(width, null);
    }

    @ReactMethod
    private void getRealHeight(Promise promise) {
        Resources resources = getReactApplicationContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Divides pixels by density to give dp, e.g. 1920 px at density 3.0 resolves to 640.0.
        promise.resolve(metrics.heightPixels / metrics.density);
    }

    @ReactMethod
    private float getSoftMenuBarHeight() {
        // Stays 0 when the system does not declare a shown navigation bar, lacks the height
        // dimension, or any lookup throws, since every Throwable is swallowed.
        float softBarHeight = 0;
        try {
            Context context = getReactApplicationContext();
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            Resources resources = context.getResources();
            int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
            if (id > 0 && resources.getBoolean(id)) {
		        int barId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                if (barId > 0) {
	                // Converts the bar height to dp, e.g. 144 px at density 3.0 gives 48.0.
	                softBarHeight = resources.getDimensionPixelSize(barId) / metrics.density;
                }
            }
        } catch(Throwable ignored) {}
        return softBarHeight;
    }

    /**
     * Returns the size getSize reports for the default display, in pixels.
     */
    public static Point getAppUsableScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        return size;
    }

    /**
     * False when the platform resource config_showNavigationBar is missing, otherwise its value.
     */
    private boolean hasNavigationBar() {
        boolean hasNavigationBar = false;
        Resources resources = getReactApplicationContext().getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = resources.getBoolean(id);
        }

        return hasNavigationBar;
    }

    private boolean hasSoftKeys() {
        ReactApplicationContext context = getReactApplicationContext();
        Activity activity = getCurrentActivity();
        boolean hasSoftwareKeys = true;

        // Without a current activity the method assumes soft keys.
        if (activity == null) return true;

        if (getCurrentActivity().getWindowManager() != null) {
            Display d = getCurrentActivity().getWindowManager().getDefaultDisplay();

            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            d.getRealMetrics(realDisplayMetrics);

            int realHeight = realDisplayMetrics.heightPixels;
            int realWidth = realDisplayMetrics.widthPixels;

            DisplayMetrics displayMetrics = new DisplayMetrics();
            d.getMetrics(displayMetrics);

            int displayHeight = displayMetrics.heightPixels;
            int displayWidth = displayMetrics.widthPixels;

            // Any gap between the real display size and the size available to the app counts as
            // soft keys, e.g. a real height of 2340 against 2214 gives true.
            hasSoftwareKeys =  (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
        } else {
            // Fallback: soft keys are assumed only when the device reports neither a permanent
            // menu key nor a back key.
            boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

            hasSoftwareKeys = !hasMenuKey && !hasBackKey;
        }

        return hasSoftwareKeys;
    }

    /**
     * Same size comparison as hasSoftKeys, but through the application context's window manager,
     * so it needs no current activity.
     */
    public boolean hasImmersive() {
        Display d = ((WindowManager) getReactApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        d.getRealMetrics(realDisplayMetrics);

        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        d.getMetrics(displayMetrics);

        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;

        return (realWidth > displayWidth) || (realHeight > displayHeight);
    }

    @Override
    public Map<String, Object> getConstants() {
        final Map<String, Object> constants = new HashMap<>();
        // JS reads these results as constants under these keys.
        constants.put("has_soft_keys", hasSoftKeys());
        constants.put("has_immersive", hasImmersive());
        constants.put("soft_bar_height", getSoftMenuBarHeight());

        return constants;
    }
}
