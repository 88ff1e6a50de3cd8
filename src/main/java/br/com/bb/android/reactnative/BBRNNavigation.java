/*
 * Gives JavaScript ways to close, leave or recreate the current Activity that hosts a bundle. The
 * constructor registers a NavigationBroadcastReceiver for the navigation action on a
 * LocalBroadcastManager held in a static field, and onCatalystInstanceDestroy unregisters the same
 * receiver, so each registration has a matching removal.
 */
package br.com.bb.android.reactnative;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;

public class BBRNNavigation extends ReactContextBaseJavaModule {
	public static final String NAVIGATION_BROADCAST_INTENT_ACTION = "navigation-intent-action";
	private static LocalBroadcastManager localBroadcastManager;
	/**
	 * A one-shot close callback. closeBundle uses it in place of the caller's callback and then
	 * clears it, so it fires at most once.
	 */
	private static Callback kCloseCallback;

	private final NavigationBroadcastReceiver mNavigationBroadcastReceiver = new NavigationBroadcastReceiver();

	public BBRNNavigation(ReactApplicationContext reactContext) {
		super(reactContext);
		localBroadcastManager = LocalBroadcastManager.getInstance(reactContext);
		localBroadcastManager.registerReceiver(mNavigationBroadcastReceiver,
				new IntentFilter(NAVIGATION_BROADCAST_INTENT_ACTION));
	}

	@Override
	public String getName() {
		return "BBRNNavigation";
	}

	@ReactMethod
	public void onFinishLoad() {
	}

	@ReactMethod
	public void closeBundle(Callback callbackCloseBalance) {
		// A stored kCloseCallback takes priority and the caller's callback is skipped. In every
		// case the current Activity is finished when one exists.
		if (kCloseCallback != null) {
			kCloseCallback.invoke();
			kCloseCallback = null;
		} else if(callbackCloseBalance != null){
			callbackCloseBalance.invoke();
		}
		if (getCurrentActivity() != null) {
			getCurrentActivity().finish();
		}
	}

	@Override
	public void onCatalystInstanceDestroy() {
		super.onCatalystInstanceDestroy();
		localBroadcastManager.unregisterReceiver(mNavigationBroadcastReceiver);
	}

	@ReactMethod
	public void closeBundleAndReloadWidget(Callback callback) {
		onResumeLoginActivity();
		if (getCurrentActivity() != null) {
			getCurrentActivity().finish();
		}
	}

	/**
	 * This overload is not exposed to the bridge; unlike the bridge version it invokes no callback
	 * and assumes a current Activity.
	 */
	public void closeBundle(){
		getCurrentActivity().finish();
	}

	@ReactMethod
	public void onBackPressedToExit() {
		if (getCurrentActivity() != null) {
			getCurrentActivity().finish();
		}
	}


	@ReactMethod
	public void restartCurrentBundle() {
		// recreate has to run on the main thread, so the call is posted there from the bridge
		// thread.
		UiThreadUtil.runOnUiThread(new Runnable() {
			@Override
            public void run() {
                getCurrentActivity().recreate();
            }
		});
	}

	private void onResumeLoginActivity() {
	}

	public class NavigationBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(final Context context, final Intent intent) {
		}
	}
}
