/*
 * Keeps a fixed table of string constants in a static map and gives it to React Native as this
 * module's constants, so JavaScript reads them as properties of BBRNNativeConstants; Java code
 * reads single entries through the static get.
 */
package br.com.bb.android.reactnative;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class BBRNNativeConstants extends ReactContextBaseJavaModule {

	/**
	 * Filled once by the static initialiser; getConstants returns this same map instance, not a
	 * copy.
	 */
	final static Map<String, Object> constants = new HashMap<>();

	static {

		//region: BKS_SERVER
		constants.put("BKS_SERVER", "Zk5AOVE3NiNBcEo4Mw==");
		//endregion: BKS_SERVER

		//region: Local URL
		constants.put("LOCAL_SERVER1", "10.0.2.2:8081");
		constants.put("LOCAL_SERVER2", "localhost:8081");
		constants.put("LOCAL_SERVER3", "localhost:7001");
		//endregion: Local URL

		//region: GRAFENO_SERVER
		constants.put("GRAFENO_SERVER", "{grafeno}");
		//endregion: GRAFENO_SERVER

		//region: CENTRALIZADOR_SERVER
		constants.put("CENTRALIZADOR_SERVER", "{centralizador}");
		//endregion: CENTRALIZADOR_SERVER
	}

	public BBRNNativeConstants(ReactApplicationContext reactContext) {
		super(reactContext);
	}

	@Override
	public Map<String, Object> getConstants() {
		return constants;
	}

	@Override
	public String getName() {
		return "BBRNNativeConstants";
	}

	/**
	 * Throws NullPointerException for a key that has no entry; otherwise it returns the value's
	 * toString.
	 */
	public static String get(String key){
		Object object = constants.get(key);
		return Objects.requireNonNull(object).toString();
	}
}
