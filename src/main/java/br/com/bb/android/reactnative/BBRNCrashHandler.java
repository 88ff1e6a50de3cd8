/*
 * Receives JavaScript errors with their stack frames over the bridge and reports them through
 * FirebaseManager. trowsException rebuilds the JS frames as Java StackTraceElements and logs a
 * formatted message. It then either throws a JavascriptException out of the bridge method when
 * forFatal is set, or records it as a non-fatal exception. The source-map variant logs a message
 * built from the raw stack and throws only for fatal errors.
 */
package br.com.bb.android.reactnative;

import br.com.bb.android.analytics.lib.managers.FirebaseManager;
import br.com.bb.android.util.log.BBLog;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.JavascriptException;
import com.facebook.react.util.JSStackTrace;

public class BBRNCrashHandler extends ReactContextBaseJavaModule {
    public BBRNCrashHandler(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "BBRNCrashHandler";
    }
    @ReactMethod
    public void trowsException(String error, ReadableArray stack, boolean forFatal, String bundleName){
        StackTraceElement[] elements = new StackTraceElement[stack.size()];

        for(int i = 0 ; i < stack.size() ; i++){
            try{
                ReadableMap value = stack.getMap(i);
                String methodName =  (getString(value, "methodName", "Unknown Function@") + "@" + getInt(value, "lineNumber", 0));
                // The JS column is stored in the line-number slot of the Java frame, and the
                // declaring class is left empty.
                elements[i] = new StackTraceElement("", methodName, getString(value, "file", ""), getInt(value, "column", -1));
            }catch (Exception e){
                BBLog.e(getName(), "ERROR: " + e.getStackTrace());
                // A malformed frame gets a placeholder so the array holds no null entries and
                // stays aligned with the JS stack.
                elements[i] = new StackTraceElement("", "unknown", "", -1);
            }
        }

        // The bundle name is embedded so logged errors show which JS bundle produced them.
        String message = error + " *---* BUNDLE NAME --> "+bundleName+" *---*";
        JavascriptException e = new JavascriptException(JSStackTrace.format(message, stack));
        e.setStackTrace(elements);

        FirebaseManager.log(JSStackTrace.format(message, stack));

        if (forFatal) {
            // On fatal errors the exception leaves the bridge method instead of being recorded as
            // non-fatal, so the log line above is the only Firebase record written here.
            throw e;
        } else {
            FirebaseManager.logException(e);
        }
    }

    private String getString(ReadableMap object, String key, String def){
        // Falls back to def only when the key is absent; a present key is read as-is.
        if(object.hasKey(key)){
            return object.getString(key);
        }
        return def;
    }

    private int getInt(ReadableMap object, String key, int def){
        // Both a missing key and an explicit null give def.
        if(object.hasKey(key) && !object.isNull(key)){
            return object.getInt(key);
        }
        return def;
    }
    @ReactMethod
    public void trowsExceptionFromSourceMapWithMessage(String error, ReadableArray stack, boolean forFatal, String bundleName){
        // The stack is appended using its own string form rather than being formatted frame by
        // frame.
        String message = error + " *---* BUNDLE NAME --> "+bundleName+" *---*"+stack;
        FirebaseManager.log(message);
        if (forFatal) {
            throw new RuntimeException(message);
        }
    }
}
