/*
 * Forwards card numbers reported by CardReaderManager to JavaScript. The constructor registers the
 * module as the manager's observer. Each update is then emitted as a "cardNumber" device event
 * whose payload carries the number under the same key.
 */
package br.com.bb.android.reactnative;

import br.com.bb.android.reactnative.cardreader.CardReaderManager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.Observable;
import java.util.Observer;

public class BBRNCardReaderModule extends ReactContextBaseJavaModule implements Observer {
	
	public BBRNCardReaderModule(ReactApplicationContext reactContext) {
        super(reactContext);
        CardReaderManager.setObserver(this);
    }


    @Override
    public String getName() {
        return "BBRNCardReader";
    }


    @Override
    public void update(Observable o, Object arg) {
        WritableMap params = Arguments.createMap();
        // arg is cast to String, so a non-String value throws ClassCastException before any event
        // is emitted.
        params.putString("cardNumber", (String)arg);
        getReactApplicationContext()
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("cardNumber", params);
	}
}
