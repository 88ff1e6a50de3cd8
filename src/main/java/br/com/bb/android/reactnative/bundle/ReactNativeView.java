/*
 * A plain View that holds a ReactRootView started from a ReactNativeBundle; callers use getView()
 * rather than this view itself. getView() returns null when the bundle is null or when starting
 * the application throws, which is only logged.
 */
package br.com.bb.android.reactnative.bundle;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;

public class ReactNativeView extends View {

	View innerView = null;

	public ReactNativeView(Context context, ReactNativeBundle bundle, ReactInstanceManager reactInstanceManager) {
		super(context);

		if (bundle != null) {
			try {
				innerView = createViewFromBundle(bundle, reactInstanceManager);
			} catch (Exception e) {
				Log.e("ReactNativeView", "Could not start React application", e);
			}
		}
	}

	public View getView() {
		return innerView;
	}

	private View createViewFromBundle(ReactNativeBundle bundle, ReactInstanceManager reactInstanceManager) {
		ReactRootView mReactRootView = new ReactRootView(getContext());
		// Starts the application named in the bundle on the given instance manager, passing the
		// bundle's parameter Bundle as initial properties.
		mReactRootView.startReactApplication(reactInstanceManager, bundle.getApplicationName(), bundle.getParameterBundle());

		return mReactRootView;
	}
}
