package br.com.bb.oewallet;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import br.com.bb.oewallet.ui.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * The start runner: the host's part of starting the app the way Android does. Robolectric creates
 * OurocardApplication from the manifest; this starts the backend stand-in, opens the launcher (or
 * the activity named by -Dstart.activity, with -Dstart.extras=key=value,key:int=1,key:boolean=true), follows each
 * activity it starts, and for each screen prints the view tree and writes a PNG to
 * app/target/screens. -Dstart.input=id=text,id,... is what a user does on the screens, in order:
 * id=text types into the view with that id, a bare id taps it (each waits for its view to show; a
 * dialog on top is searched first, android:button1 names a framework id; a tap lands on the nearest
 * clickable view or list row); id#2 is the second such view, menu:id picks that menu item, back
 * presses back, open:class opens that activity (with the extras and the current one's) from the
 * current one; a date yyyy-mm-dd typed into a DatePicker sets it; in a spinner, id=position selects;
 * show:class shows that dialog fragment from the card page in view (for one nothing in the code opens).
 * -Dstart.fragment=class shows that fragment, the user's part of Home's navigation: in the first
 * screen with a mainContent frame (its newInstance given the screen's EXTRA_LOGIN_RESPONSE where
 * it takes one), or as a dialog on the first screen when it is a DialogFragment.
 * -Dstart.data=uri is the first intent's data (a link); -Dstart.js="Module.method [json args]; ..."
 * is what the JS bundle calls once ReactNativeActivity shows (see JsHost); -Dstart.push=key=value,...
 * is a push message delivered after the screens.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartRunner {

    private static final int MAX_SCREENS = 12;

    @Test
    public void start() throws Exception {
        Device.prepare();
        BackendServer.start();
        try {
            List<Activity> screens = run(System.getProperty("start.activity", "br.com.bb.oewallet.ui.ReactActivity"),
                    System.getProperty("start.extras", ""), System.getProperty("start.input", ""),
                    System.getProperty("start.fragment"));
            if (screens.isEmpty()) throw new AssertionError("no screen opened");
            if (System.getProperty("start.push") != null) JsHost.push(System.getProperty("start.push"));
        } finally {
            BackendServer.stop();
        }
    }

    /** Opens the named activity and follows what it starts; returns every screen it opened. */
    public static List<Activity> run(String activityClass, String extras, String input) throws Exception {
        return run(activityClass, extras, input, null);
    }

    /** The same, showing the fragment class (when not null) as -Dstart.fragment says. */
    public static List<Activity> run(String activityClass, String extras, String input, String fragment) throws Exception {
        // A device gives every app a native library folder; React Native's loader reads it.
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir =
                new File(RuntimeEnvironment.getApplication().getFilesDir(), "lib").getPath();
        Intent intent = extras(new Intent(RuntimeEnvironment.getApplication(), Class.forName(activityClass)), extras);
        if (System.getProperty("start.data") != null) intent.setData(android.net.Uri.parse(System.getProperty("start.data")));
        String js = System.getProperty("start.js");
        Deque<String> steps = new ArrayDeque<>();
        for (String step : input.split(",")) {
            if (!step.isEmpty()) steps.add(step);
        }
        List<Activity> screens = new ArrayList<>();
        Deque<Activity> opened = new ArrayDeque<>();
        shown = 0;
        controllers.clear();
        while (intent != null && screens.size() < MAX_SCREENS) {
            Activity activity = open(intent);
            screens.add(activity);
            opened.push(activity);
            if (fragment != null && (activity.findViewById(R.id.mainContent) != null
                    || DialogFragment.class.isAssignableFrom(Class.forName(fragment)))) {
                showFragment((FragmentActivity) activity, fragment);
                fragment = null;
            }
            show(activity, ++shown);
            if (js != null && activity instanceof br.com.bb.android.reactnative.ReactNativeActivity) {
                new JsHost(activity).run(js);
                js = null;
            }
            intent = next(activity);
            while (intent == null && !steps.isEmpty()) {
                // null: the screen finished first, and the step waits for the one it returns to.
                if (steps.peek().startsWith("open:")) {
                    activity.startActivity(extras(new Intent(activity, Class.forName(steps.poll().substring(5))).putExtras(activity.getIntent()), extras));
                } else {
                    Boolean typed = step(activity, steps.peek());
                    if (typed != null) steps.poll();
                    if (Boolean.FALSE.equals(typed)) show(activity, ++shown);
                }
                activity = back(opened);
                intent = next(activity);
                for (int i = 0; i < 30 && intent == null && steps.isEmpty(); i++) {
                    idle();
                    activity = back(opened);
                    intent = next(activity);
                }
            }
        }
        if (!opened.isEmpty()) back(opened);
        return screens;
    }

    /** The extras key=value,... put on the intent. */
    private static Intent extras(Intent intent, String extras) {
        for (String pair : extras.split(",")) {
            if (pair.contains("=")) extra(intent, pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        return intent;
    }

    /** A string extra, or a long, int, boolean or Uri one for a key written key:long, key:int, key:boolean or key:uri. */
    private static void extra(Intent intent, String key, String value) {
        if (key.endsWith(":long")) intent.putExtra(key.substring(0, key.length() - 5), Long.parseLong(value));
        else if (key.endsWith(":int")) intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
        else if (key.endsWith(":boolean")) intent.putExtra(key.substring(0, key.length() - 8), Boolean.parseBoolean(value));
        else if (key.endsWith(":uri")) intent.putExtra(key.substring(0, key.length() - 4), Uri.parse(value));
        else intent.putExtra(key, value);
    }

    /** Shows the fragment the way its own code is shown: newInstance where it has one. */
    public static Fragment showFragment(FragmentActivity activity, String className) throws Exception {
        Class<?> cls = Class.forName(className);
        Device.playServices();
        Object login = activity.getIntent().getParcelableExtra("EXTRA_LOGIN_RESPONSE");
        Fragment fragment = null;
        for (Field holder : cls.getFields()) {
            if (!holder.getName().equals("Companion")) continue;
            for (Method method : holder.getType().getMethods()) {
                if (!method.getName().equals("newInstance")) continue;
                if (method.getParameterCount() == 0) fragment = (Fragment) method.invoke(holder.get(null));
                if (method.getParameterCount() == 1 && login != null) fragment = (Fragment) method.invoke(holder.get(null), login);
            }
        }
        if (fragment == null) fragment = (Fragment) cls.getDeclaredConstructor().newInstance();
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).show(activity.getSupportFragmentManager(), className);
        } else {
            ((BaseActivity) activity).replace(fragment, className, false, null);
        }
        idle();
        return fragment;
    }

    private static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Another app's screen, or card.io's scanner (the device's camera part): its answer is the host's.
        boolean elsewhere = intent != null && (intent.getComponent() == null || intent.getComponent().getClassName().startsWith("io.card."));
        if (elsewhere) {
            other = intent;
            System.out.println("-- started " + intent + " " + intent.getExtras());
        }
        return elsewhere ? null : intent;
    }

    /** Types (id=text) or taps (id) once the view shows; returns whether it typed. */
    private static Boolean step(Activity activity, String step) throws Exception {
        if (step.matches("(result|scan|transmissao)=.*") || step.equals("allow")) return host(activity, step);
        if (step.startsWith("show:")) {
            System.out.println("-- " + step);
            showFromPage((FragmentActivity) activity, step.substring(5));
            return false;
        }
        if (step.equals("back") || step.startsWith("menu:")) {
            System.out.println("-- " + step);
            if (step.equals("back")) activity.onBackPressed();
            else shadowOf(activity).clickMenuItem(activity.getResources().getIdentifier(step.substring(5), "id", activity.getPackageName()));
            for (int i = 0; i < 5; i++) idle();
            return false;
        }
        String name = step.contains("=") ? step.substring(0, step.indexOf('=')) : step;
        int nth = name.contains("#") ? Integer.parseInt(name.substring(name.indexOf('#') + 1)) : 1;
        name = name.contains("#") ? name.substring(0, name.indexOf('#')) : name;
        int id = name.startsWith("android:") ? activity.getResources().getIdentifier(name.substring(8), "id", "android")
                : activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        View view = find(activity, id, nth);
        for (int i = 0; i < 100 && (view == null || !view.isShown()) && !activity.isFinishing(); i++) {
            idle();
            view = find(activity, id, nth);
        }
        if ((view == null || !view.isShown()) && activity.isFinishing()) return null;
        if (view == null) throw new AssertionError("no view " + name + " on " + activity.getClass().getName());
        System.out.println("-- " + step);
        if (view instanceof DatePicker) {
            String date = step.substring(step.indexOf('=') + 1);
            ((DatePicker) view).updateDate(Integer.parseInt(date.substring(0, 4)), Integer.parseInt(date.substring(5, 7)) - 1, Integer.parseInt(date.substring(8)));
        } else if (step.contains("=") && view instanceof AdapterView) {
            ((AdapterView<?>) view).setSelection(Integer.parseInt(step.substring(step.indexOf('=') + 1)));
        } else if (step.contains("=")) {
            ((TextView) view).setText(step.substring(step.indexOf('=') + 1));
        } else {
            tap(view);
        }
        for (int i = 0; i < 5; i++) idle();
        return step.contains("=");
    }

    /** Taps where a touch lands: the nearest clickable view from this one up, or the list row it is in. */
    private static void tap(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                v.performClick();
                return;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        view.performClick();
    }

    /** The nth view with this id in the dialog on top of the screen (an alert, a bottom sheet), then in the screen. */
    private static View find(Activity activity, int id, int nth) {
        List<View> found = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), id, found);
        collect(activity.getWindow().getDecorView(), id, found);
        return found.size() >= nth ? found.get(nth - 1) : null;
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    /** A photo as the gallery app hands it over: a file Uri of a PNG. */
    public static Uri photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(428, 270, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2E7D32);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    public static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void show(Activity activity, int number) throws Exception {
        // The user looks at the screen for a moment: work it delayed (an image's load) completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View root = activity.getWindow().getDecorView();
        System.out.println("== Screen " + number + ": " + activity.getClass().getName());
        print(root, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) print(dialog.getWindow().getDecorView(), "  [dialog] ");
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("  [toast] " + ShadowToast.getTextOfLatestToast());
        File dir = new File("target/screens");
        dir.mkdirs();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(dir, number + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   PNG: " + png.getAbsolutePath());
    }

    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }

    /** Whether the activity's window shows a text view with this text. */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Idles until a fragment of this class shows in the activity. */
    public static void waitFor(FragmentActivity activity, Class<?> fragment) {
        for (int i = 0; i < 100 && activity.getSupportFragmentManager().findFragmentByTag(fragment.getName()) == null; i++) {
            idle();
        }
        assertNotNull(fragment.getSimpleName() + " not shown", activity.getSupportFragmentManager().findFragmentByTag(fragment.getName()));
        idle();
    }

    /** Idles until the activity starts another one, and returns its intent. */
    public static Intent awaitNext(Activity activity) {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("nothing opened", next);
        return next;
    }

    private static int shown;
    private static final java.util.Map<Activity, ActivityController<?>> controllers = new java.util.HashMap<>();
    /** The last screen the app opened in another app (Google Pay, the bank app): its result is the host's part. */
    private static Intent other;

    /**
     * The host's steps: result=code;key=value;... is the result the other app's screen gives
     * (numbers as int extras, data=uri its data, as a picked file; card=number the card card.io read; photo: a photo the runner draws,
     * as the gallery app hands it over); scan=text is what the camera
     * of QRCodeScannerActivity reads; allow grants the permissions the screen asked for last;
     * transmissao=phone;...;cookie is the Open Banking transmission session (Session.transmission).
     */
    private static boolean host(Activity activity, String step) throws Exception {
        System.out.println("-- " + step);
        String[] parts = step.substring(step.indexOf('=') + 1).split(";");
        if (step.equals("allow")) {
            org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        } else if (step.startsWith("transmissao=")) {
            Session.transmission(java.util.Arrays.asList(parts).subList(0, parts.length - 1), parts[parts.length - 1]);
        } else if (step.startsWith("scan=")) {
            ((me.dm7.barcodescanner.zxing.ZXingScannerView.ResultHandler) activity).handleResult(
                    new com.google.zxing.Result(parts[0], null, null, com.google.zxing.BarcodeFormat.QR_CODE));
        } else {
            Intent data = new Intent();
            for (int i = 1; i < parts.length; i++) {
                if (parts[i].equals("photo")) {
                    data.setData(photo());
                    continue;
                }
                String key = parts[i].substring(0, parts[i].indexOf('=')), value = parts[i].substring(parts[i].indexOf('=') + 1);
                if (key.equals("data")) data.setData(android.net.Uri.parse(value));
                else if (key.equals("card")) data.putExtra(io.card.payment.CardIOActivity.EXTRA_SCAN_RESULT, new io.card.payment.CreditCard(value, 0, 0, null, null, null));
                else if (value.matches("-?\\d+")) data.putExtra(key, Integer.parseInt(value)); else data.putExtra(key, value);
            }
            shadowOf(activity).receiveResult(other, Integer.parseInt(parts[0]), data);
        }
        for (int i = 0; i < 5; i++) idle();
        return false;
    }

    /** show:class: the dialog fragment shown from the page in view (its child), given the card selected there as EXTRA_CARD. */
    private static void showFromPage(FragmentActivity activity, String className) throws Exception {
        Fragment page = null;
        for (Fragment shown : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : shown.getChildFragmentManager().getFragments()) {
                if (child.isResumed()) page = child;
            }
        }
        Object model = null;
        for (Method method : page.getClass().getMethods()) {
            if (method.getName().startsWith("getViewModel$")) model = method.invoke(page);
        }
        android.os.Bundle arguments = new android.os.Bundle();
        arguments.putParcelable("EXTRA_CARD", (android.os.Parcelable) ((androidx.lifecycle.LiveData<?>) model.getClass().getMethod("getSelectedCard").invoke(model)).getValue());
        DialogFragment fragment = (DialogFragment) Class.forName(className).getDeclaredConstructor().newInstance();
        fragment.setArguments(arguments);
        fragment.show(page.getChildFragmentManager(), className);
        for (int i = 0; i < 5; i++) idle();
    }

    /** A screen that finished gives its result to the screen that opened it, which shows again. */
    private static Activity back(Deque<Activity> opened) throws Exception {
        Activity top = opened.peek();
        if (!top.isFinishing() || opened.size() < 2) return top;
        opened.pop();
        try {
            shadowOf(opened.peek()).receiveResult(top.getIntent(), shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
        } catch (RuntimeException startedWithoutRequestCode) {
            // it gives no result
        }
        // Android then destroys the finished screen.
        ActivityController<?> finished = controllers.remove(top);
        if (finished != null) finished.pause().stop().destroy();
        idle();
        show(opened.peek(), ++shown);
        return back(opened);
    }
}
