/*
 * A React Native module registered under the name "CardReader", with no methods beyond its name.
 */
package br.com.bb.android.reactnative.cardreader;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class CardReader extends ReactContextBaseJavaModule {

	public CardReader(ReactApplicationContext rc) {
		super(rc);
	}

	@Override
	public String getName() {
		return "CardReader";
	}

}
