// Stand-in for the AppDynamics agent, which no registry serves: the hooks its build plugin leaves
// in the app's code. The click hook still sets the listener, as the app relies on it; the
// lifecycle hooks do nothing.
package com.appdynamics.eumagent.runtime;

import android.view.View;

public class InstrumentationCallbacks {

    private InstrumentationCallbacks() {
    }

    public static void setOnClickListenerCalled(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void onStartCalled(Object component) {
    }

    public static void onStopCalled(Object component) {
    }
}
