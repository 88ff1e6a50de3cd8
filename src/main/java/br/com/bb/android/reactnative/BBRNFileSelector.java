/*
 * Lets JavaScript capture a document from the camera, gallery or a PDF picker and receive it as a
 * base64 string. fileSelector and camera store a JS callback and register this module with the
 * target activity class as its ReactCallback. They then launch that activity in a new task. The
 * activity answers through invoke with the data, or through onActivityFinished when it closes. The
 * success flag and the clearing of callback make sure JS gets at most one answer per request.
 */
package br.com.bb.android.reactnative;

import android.content.Intent;
import android.os.Bundle;

import br.com.bb.android.perspective.reactcomponent.InputFromGalleryReactActivity;
import br.com.bb.android.perspective.reactcomponent.InputPerspectiveReactActivity;
import br.com.bb.android.perspective.reactcomponent.ReactCallback;
import br.com.bb.android.reactnative.utils.ReactNativeUtils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.HashMap;

public class BBRNFileSelector extends ReactContextBaseJavaModule implements ReactCallback {
    /**
     * Callback of the pending request; cleared after the first answer so later notifications are
     * ignored.
     */
    private Callback callback = null;
    enum FILE_SELECTOR {
        FROM_CAMERA(0),
        FROM_GALLERY(1),
        FROM_PDF(2);

        int option;

        FILE_SELECTOR(int option) {
            this.option = option;
        }

        /**
         * Overloads the enum's built-in valueOf(String) with an int lookup; an unknown option
         * falls back to FROM_CAMERA, so 7 opens the camera.
         */
        public static FILE_SELECTOR valueOf(int option) {
            for (FILE_SELECTOR fileSelector : FILE_SELECTOR.values()) {
                if (fileSelector.option == option) {
                    return fileSelector;
                }
            }
            return FILE_SELECTOR.FROM_CAMERA;
        }
    }

    public BBRNFileSelector(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void fileSelector(int option, ReadableMap parameterMap, Callback callback) {
        // Reset as camera() does, so a back press after an earlier result still answers.
        success = false;
        FILE_SELECTOR ficheiro = FILE_SELECTOR.valueOf(option);

        switch(ficheiro){
            case FROM_CAMERA:
                startCamera(parameterMap);
                break;
            case FROM_PDF:
                startGallery(parameterMap, true);
                break;
            case FROM_GALLERY:
                startGallery(parameterMap, false);
                break;
        }
        WritableMap params = Arguments.createMap();
        // The enum name is sent, so option 2 emits "FROM_PDF" in the DocumentTypeSelected event.
        params.putString("from", ficheiro.toString());
        getReactApplicationContext()
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("DocumentTypeSelected", params);
        // The callback is stored only after the activity is launched and the event emitted;
        // answers arrive later through invoke or onActivityFinished.
        this.callback = callback;
    }

    private void startCamera(ReadableMap parameterMap){
        Intent perspective = new Intent(getReactApplicationContext(), InputPerspectiveReactActivity.class);
        InputPerspectiveReactActivity.setCallback(this);
        // NEW_TASK is needed because the activity is started from the application context rather
        // than from an activity.
        perspective.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        perspective.putExtras(Arguments.toBundle(parameterMap));
        getReactApplicationContext().startActivity(perspective);
    }

    private void startGallery(ReadableMap parameterMap, boolean pdf){
        Intent perspective = new Intent(getReactApplicationContext(), InputFromGalleryReactActivity.class);
        InputFromGalleryReactActivity.setCallback(this);
        perspective.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        perspective.putExtras(Arguments.toBundle(parameterMap));
        if (pdf)
            perspective.putExtra("pdf", Boolean.TRUE);
        getReactApplicationContext().startActivity(perspective);
    }


    @ReactMethod
    public void camera(ReadableMap parameterMap, Callback callback){
        success = false;
        int selectContent = 4;
        Bundle bundle = new Bundle();
        // The parameters travel twice: as a serialized HashMap inside a nested bundle and as flat
        // extras below. The cast assumes the converter returns a HashMap.
        bundle.putSerializable("parameterMap", (HashMap) ReactNativeUtils.convertReadableMapToMap(parameterMap));
        InputPerspectiveReactActivity.setCallback(BBRNFileSelector.this);
        this.callback = callback;
        Intent perspective = new Intent(getReactApplicationContext(), InputPerspectiveReactActivity.class);
        perspective.putExtra("selectContent", selectContent);
        perspective.putExtra("bundleParameters", bundle);
        perspective.putExtras(Arguments.toBundle(parameterMap));
        perspective.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getReactApplicationContext().startActivity(perspective);
    }

    /**
     * Set when a result is delivered and reset at the start of each request; onActivityFinished
     * reads it to avoid a second answer.
     */
    private boolean success = false;

    @Override
    public void invoke(String base64) {
        success = true;
        if(callback != null){
            if(base64 == null){
                // A null payload is reported as (null, null, "tamanho excedido").
                callback.invoke(null, null, "tamanho excedido");
            }else{
                // The second argument is the byte length of the string in the platform charset;
                // for base64 text it equals the character count, so "QUJD" gives 4.
                callback.invoke(base64, base64.getBytes().length);
            }
        }
        callback = null;
    }

    @Override
    public void onActivityFinished() {
        // Only a close without any delivered result answers JS, with ("", 0, "activity finish").
        if(!success){
            if(callback != null) {
                callback.invoke("", 0, "activity finish");
                callback = null;
            }
        }
    }

    @Override
    public String getName() {
        return "BBRNFileSelector";
    }
}
