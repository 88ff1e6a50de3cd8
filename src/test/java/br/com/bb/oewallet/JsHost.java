/*
 * Stands in for the JS side of the React Native bridge, so native modules run in tests without the
 * JS engine. The constructor builds the app's modules and installs a proxied CatalystInstance. Its
 * queues run work inline, its JS module interfaces record events, and its module lookups search
 * the built list. run parses a small script of bridge calls, dialog taps and activity results, and
 * call invokes @ReactMethods through reflection with JSON arguments converted to bridge types.
 * Callbacks, promises, events and toasts all end in record, which prints and appends to the static
 * log that await polls while idling the looper.
 */
package br.com.bb.oewallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import br.com.bb.android.reactnative.manager.ReactNativeModulesManager;
import br.com.bb.oewallet.service.OurocardMessagingService;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactBridge;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.queue.MessageQueueThread;
import com.facebook.react.bridge.queue.ReactQueueConfiguration;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The JS side's part of the React Native host (the JS engine and React Native's native half can't
 * run here): builds the native modules as React Native does, over a ReactApplicationContext of the
 * app with the activity on screen as its current activity and a recording CatalystInstance, calls
 * each "Module.method [json args]" with the arguments converted as the bridge converts them, and
 * prints (and keeps in {@link #log}) what each callback, promise and emitted event got.
 */
public final class JsHost {

    /** Everything JS received, in order: "Module.method callback [..]", "... resolve ..", "event name ..". */
    public static final List<String> log = new CopyOnWriteArrayList<>();

    /**
     * The context is built over the application, and the activity on screen, if any, is made its
     * current activity.
     */
    private final ReactApplicationContext context;
    /**
     * Built once per host; getNativeModule, hasNativeModule and call all search this list.
     */
    private final List<NativeModule> modules;

    private final Activity activity;
    /**
     * The toast count already seen, so run records a toast only when the count has grown since the
     * last step; if several appear in one step, only the latest text is logged.
     */
    private int toasts;

    /** The host over the activity on screen (null: none, as before one shows). */
    public JsHost(Activity activity) {
        this.activity = activity;
        context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // The instance proxy below reads this list when modules look each other up.
        modules = new ReactNativeModulesManager(null).createNativeModules(context);
        context.initializeWithInstance((CatalystInstance) proxy(CatalystInstance.class, (name, args) -> {
            switch (name) {
                case "getReactQueueConfiguration":
                    // Every queue runs posted work at once on the calling thread, so work a module
                    // posts to another queue has finished when the call returns.
                    MessageQueueThread inline = (MessageQueueThread) proxy(MessageQueueThread.class, JsHost::inline);
                    // Any getter on the queue configuration returns the same inline queue; its
                    // other methods return null.
                    return proxy(ReactQueueConfiguration.class, (n, a) -> n.startsWith("get") ? inline : null);
                case "getJSModule":
                    Class<?> js = (Class<?>) args[0];
                    // Any method on a JS module interface is logged as an event, with the first
                    // argument as its name and the second as its payload. emit("cardNumber", map)
                    // becomes "event cardNumber {...}".
                    return proxy(js, (n, a) -> record("event " + a[0] + " " + json(a.length > 1 ? a[1] : null)));
                case "getNativeModule":
                    // A lookup by name passes the String and a lookup by interface passes the
                    // Class; the argument that is not given is null.
                    return module(args[0] instanceof String ? (String) args[0] : null, args[0] instanceof Class ? (Class<?>) args[0] : null);
                case "hasNativeModule":
                    return module(null, (Class<?>) args[0]) != null;
                case "getNativeModules":
                    return modules;
                default:
                    // Other instance methods do nothing; the proxy turns null into false where the
                    // method returns boolean.
                    return null;
            }
        }));
        // Without an activity the host is never resumed, so the context has no current activity.
        if (activity != null) context.onHostResume(activity);
    }

    public ReactApplicationContext context() {
        return context;
    }

    /**
     * Runs "Module.method [json args]; ..." in order. Between the calls, what the user and other apps
     * do: "tap text" taps the dialog button with that text, "result {json extras}" is the answer
     * of the app the screen started for a result.
     */
    public void run(String calls) throws Exception {
        // Splits on a ';' only when the next text is a word followed by '.' or a space. "A.b [1];
        // tap OK" gives "A.b [1]" and "tap OK".
        for (String call : calls.split(";\\s*(?=[A-Za-z]+[. ])")) {
            call = call.trim();
            if (call.isEmpty()) continue;
            // The first word picks the kind of step; the remainder is its JSON, or the button text
            // for a tap.
            String target = call.contains(" ") ? call.substring(0, call.indexOf(' ')) : call;
            String rest = call.substring(target.length()).trim();
            System.out.println("js> " + call);
            if (target.equals("tap")) {
                tap(rest);
            } else if (target.equals("result")) {
                result(new JSONObject(rest));
            } else {
                // A call written without arguments gets an empty array.
                call(target, new JSONArray(rest.isEmpty() ? "[]" : rest));
            }
            // Idling after each step runs the work the step posted before the next step and the
            // toast check.
            StartRunner.idle();
            if (org.robolectric.shadows.ShadowToast.shownToastCount() > toasts) {
                toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
                record("toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
        }
    }

    /**
     * Looks only at the latest dialog, which must be an AlertDialog. It compares the positive
     * button and then the negative one, ignoring case, and throws if neither matches.
     */
    private static void tap(String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        for (int button : new int[] {android.content.DialogInterface.BUTTON_POSITIVE, android.content.DialogInterface.BUTTON_NEGATIVE}) {
            android.widget.Button view = ((android.app.AlertDialog) dialog).getButton(button);
            if (view != null && view.getText().toString().equalsIgnoreCase(text)) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + text + " on the dialog");
    }

    /**
     * Answers the host activity's next request for a result with RESULT_OK. Integer extras are put
     * as int, and every other value as its string form.
     */
    private void result(JSONObject extras) throws Exception {
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        if (started == null) throw new AssertionError("nothing waits for a result");
        Intent data = new Intent();
        for (java.util.Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (extras.get(key) instanceof Integer) data.putExtra(key, extras.getInt(key));
            else data.putExtra(key, extras.getString(key));
        }
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data);
    }

    /** Calls one @ReactMethod (or getConstants, which the bridge reads at start). */
    public Object call(String target, JSONArray args) throws Exception {
        // The target splits at the first '.', so "BBRNSelfie.selfie" gives the module "BBRNSelfie"
        // and the method "selfie". A target without a '.' throws here.
        String moduleName = target.substring(0, target.indexOf('.'));
        String methodName = target.substring(target.indexOf('.') + 1);
        NativeModule module = module(moduleName, null);
        if (module == null) throw new AssertionError("no native module " + moduleName);
        if (methodName.equals("getConstants")) {
            return record(target + " " + json(module.getClass().getMethod("getConstants").invoke(module)));
        }
        // getDeclaredMethods sees only methods declared on the module's own class, not inherited
        // ones. The first method with the right name and @ReactMethod is used.
        for (Method method : module.getClass().getDeclaredMethods()) {
            if (!method.getName().equals(methodName) || !method.isAnnotationPresent(ReactMethod.class)) continue;
            method.setAccessible(true);
            Class<?>[] types = method.getParameterTypes();
            Object[] values = new Object[types.length];
            int given = 0;
            // Callback and Promise parameters are built here and use up no JSON argument; given
            // counts only the JSON ones. For fileSelector [1, {"mask": "cheque"}], the two JSON
            // values fill the first two parameters and a callback fills the last. An index past
            // the array's end counts as null, so missing trailing arguments get the defaults from
            // convert.
            for (int i = 0; i < types.length; i++) {
                if (types[i] == Callback.class) {
                    values[i] = callback(target + " callback");
                } else if (types[i] == Promise.class) {
                    values[i] = promise(target);
                } else {
                    values[i] = convert(args.isNull(given) ? null : args.get(given), types[i]);
                    given++;
                }
            }
            try {
                Object result = method.invoke(module, values);
                // Only methods with a return value log a "returned" line; a void method's output
                // shows only through its callbacks.
                if (method.getReturnType() != void.class) record(target + " returned " + json(result));
                return result;
            } catch (InvocationTargetException e) {
                // An exception from the module is logged and returned instead of thrown, so a test
                // can check the log.
                record(target + " threw " + e.getCause());
                return e.getCause();
            }
        }
        throw new AssertionError("no @ReactMethod " + target);
    }

    private NativeModule module(String name, Class<?> type) {
        for (NativeModule module : modules) {
            // With a null name, equals never matches, so only the type can select a module.
            if (module.getName().equals(name) || (type != null && type.isInstance(module))) return module;
        }
        return null;
    }

    private static Callback callback(String label) {
        // All of a callback's arguments are logged as one JSON array under the label.
        return args -> record(label + " " + json(Arrays.asList(args)));
    }

    // As React Native's promise: resolve gives the value, reject an error with code and message.
    private static Promise promise(String target) {
        // Any Promise method other than resolve takes the reject path. reject("E1", "msg") logs
        // code E1 and message msg. reject(error) logs code EUNSPECIFIED and the error's message.
        // reject("msg") logs EUNSPECIFIED and msg. reject("E1", error) logs E1 and the error's
        // message.
        return (Promise) proxy(Promise.class, (name, args) -> {
            if (name.equals("resolve")) return record(target + " resolve " + json(Arrays.asList(args)));
            List<String> texts = new ArrayList<>();
            Throwable error = null;
            for (Object arg : args) {
                if (arg instanceof String) texts.add((String) arg);
                if (arg instanceof Throwable) error = (Throwable) arg;
            }
            Map<String, Object> rejected = new HashMap<>();
            rejected.put("code", texts.size() > 1 || error != null && !texts.isEmpty() ? texts.get(0) : "EUNSPECIFIED");
            rejected.put("message", texts.size() > 1 ? texts.get(1) : error != null ? error.getMessage() : texts.isEmpty() ? null : texts.get(0));
            return record(target + " reject " + json(Arrays.asList(rejected)));
        });
    }

    /**
     * Returns null so record can be the value of a callback or proxy handler.
     */
    private static Object record(String line) {
        System.out.println("js< " + line);
        log.add(line);
        return null;
    }

    /**
     * A push message delivered as Firebase does: its RECEIVE intent, the data as extras, handed to
     * the app's messaging service; prints the notifications shown after it.
     */
    public static List<Notification> push(String data) {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
        // The data is written as "key=value,key=value". A pair without '=' throws here, and a
        // value cannot contain a comma.
        for (String pair : data.split(",")) {
            intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        // A new message id on each push, from the nanosecond clock.
        intent.putExtra("google.message_id", "0:" + System.nanoTime());
        System.out.println("push> " + data);
        Robolectric.buildService(OurocardMessagingService.class).create().get().handleIntent(intent);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Idles up to ten times until any notification is shown. The list returned holds every
        // notification the manager holds, not only this push's.
        for (int i = 0; i < 10 && shadowOf(manager).getAllNotifications().isEmpty(); i++) StartRunner.idle();
        for (Notification shown : shadowOf(manager).getAllNotifications()) {
            System.out.println("push< notification " + shown.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + shown.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        return shadowOf(manager).getAllNotifications();
    }

    /** Idles until a line starting with this text was recorded, and returns it. */
    public static String await(String start) {
        // The log is checked before each idle, so a line already recorded returns at once. After
        // 100 idles without a match, await throws with the whole log.
        for (int i = 0; i < 100; i++) {
            for (String line : log) {
                if (line.startsWith(start)) return line;
            }
            StartRunner.idle();
        }
        throw new AssertionError("JS got no " + start + " in " + log);
    }

    // As the bridge's argument extractors read a JS value for the parameter type.
    private static Object convert(Object value, Class<?> type) throws Exception {
        // A missing or null argument gives false for boolean, the converted 0 for other primitive
        // types, and null for object types. A missing int argument therefore arrives as 0.
        if (value == null || value == JSONObject.NULL) return type == boolean.class ? false : type.isPrimitive() ? convert(0, type) : null;
        if (type == int.class || type == Integer.class) return ((Number) value).intValue();
        if (type == double.class || type == Double.class) return ((Number) value).doubleValue();
        if (type == float.class || type == Float.class) return ((Number) value).floatValue();
        // A Boolean passes through unchanged.
        if (type == boolean.class || type == Boolean.class) return value;
        // Any JSON value becomes its text, so the number 1 arrives as "1".
        if (type == String.class) return value.toString();
        return readable(value);
    }

    private static Object readable(Object value) throws Exception {
        // Numbers are stored as doubles, as the bridge stores them: {"n": 1} becomes a map whose n
        // reads back as 1.0.
        if (value instanceof JSONObject) {
            JavaOnlyMap map = new JavaOnlyMap();
            JSONObject object = (JSONObject) value;
            for (java.util.Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object item = readable(object.get(key));
                if (item == null) map.putNull(key);
                else if (item instanceof ReadableMap) map.putMap(key, (ReadableMap) item);
                else if (item instanceof ReadableArray) map.putArray(key, (ReadableArray) item);
                else if (item instanceof Boolean) map.putBoolean(key, (Boolean) item);
                else if (item instanceof Number) map.putDouble(key, ((Number) item).doubleValue());
                else map.putString(key, item.toString());
            }
            return map;
        }
        if (value instanceof JSONArray) {
            // JsonArray is used so that the array's toString gives JSON.
            JsonArray array = new JsonArray();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                Object item = readable(((JSONArray) value).get(i));
                if (item == null) array.pushNull();
                else if (item instanceof ReadableMap) array.pushMap((ReadableMap) item);
                else if (item instanceof ReadableArray) array.pushArray((ReadableArray) item);
                else if (item instanceof Boolean) array.pushBoolean((Boolean) item);
                else if (item instanceof Number) array.pushDouble(((Number) item).doubleValue());
                else array.pushString(item.toString());
            }
            return array;
        }
        // Scalars pass through; the JSON null marker becomes Java null.
        return value == JSONObject.NULL ? null : value;
    }

    /** JSON text of what JS receives. */
    static String json(Object value) {
        // Bridge maps and arrays, even nested in lists or maps, are turned into plain collections
        // first, so JSONObject.wrap can write them as JSON.
        return String.valueOf(JSONObject.wrap(plain(value)));
    }

    private static Object plain(Object value) {
        if (value instanceof ReadableMap) return ((ReadableMap) value).toHashMap();
        if (value instanceof ReadableArray) return ((ReadableArray) value).toArrayList();
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) list.add(plain(item));
            return list;
        }
        if (value instanceof Map) {
            Map<Object, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) map.put(entry.getKey(), plain(entry.getValue()));
            return map;
        }
        return value;
    }

    private static Object inline(String name, Object[] args) throws Exception {
        switch (name) {
            // Runs the task now and reports it as queued.
            case "runOnQueue":
                ((Runnable) args[0]).run();
                return true;
            case "callOnQueue":
                // The callable runs before the call returns, so the FutureTask handed back is
                // already complete.
                FutureTask<?> task = new FutureTask<>((java.util.concurrent.Callable<?>) args[0]);
                task.run();
                return task;
            case "isOnThread":
                // Reporting that the caller is always on the queue's thread lets code that checks
                // its thread go on without waiting.
                return true;
            default:
                return null;
        }
    }

    private interface Handler {
        Object handle(String name, Object[] args) throws Exception;
    }

    private static Object proxy(Class<?> type, Handler handler) {
        // equals, hashCode and toString are answered by identity and the type's simple name,
        // without the handler. Null arguments become an empty array, and null for a boolean return
        // becomes false, which avoids a NullPointerException when the result is unboxed.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? self == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(self) : type.getSimpleName();
            }
            Object result = handler.handle(method.getName(), args == null ? new Object[0] : args);
            Class<?> returns = method.getReturnType();
            return result == null && returns == boolean.class ? false : result;
        });
    }

    /** The native array's toString() gives its JSON; React Native's own code reads it so. */
    public static class JsonArray extends JavaOnlyArray {
        @Override
        public String toString() {
            return json(this);
        }
    }

    /** Arguments.createMap/createArray without React Native's native maps. */
    @Implements(Arguments.class)
    public static class ShadowArguments {
        @Implementation
        protected static WritableMap createMap() {
            return new JavaOnlyMap();
        }

        @Implementation
        protected static WritableArray createArray() {
            // Arrays that modules build therefore print as JSON when logged.
            return new JsonArray();
        }
    }

    /** The bridge's static init loads React Native's native library, which can't run here. */
    @Implements(ReactBridge.class)
    public static class ShadowReactBridge {
        /**
         * The empty body skips the native library load, so React Native classes can be used on the
         * JVM.
         */
        @Implementation
        protected static void staticInit() {
        }
    }
}
