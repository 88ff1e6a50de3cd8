/*
 * Shows a modal, indeterminate progress dialog with a caller-supplied message that the user cannot
 * close with the back key or a touch outside it. The message lives in a public field, is written
 * to the saved-state bundle under "message", and is read back in onCreateDialog when the framework
 * recreates the fragment. onStart and onStop notify the AppDynamics instrumentation callbacks
 * before running the framework lifecycle.
 */
package br.com.bb.android.perspective.correction;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

public class ProgressDialogFragment extends DialogFragment {
    public String message;

    /**
     * The framework recreates fragments through this no-argument constructor; message comes back
     * from the saved state.
     */
    public ProgressDialogFragment() {
    }

    @SuppressLint("ValidFragment")
    public ProgressDialogFragment(String message) {
        this.message = message;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // On first creation the bundle is null and message keeps the constructor value; after
        // recreation it is restored from the bundle.
        if (savedInstanceState != null) {
            message = savedInstanceState.getString("message");
        }
        ProgressDialog dialog = new ProgressDialog(getActivity());

        dialog.setIndeterminate(true);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // Swallow the back key so the progress dialog cannot be dismissed
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returns true only for back, which consumes it; any other key returns false and
                // is handled normally.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });

        return dialog;
    }

    @Override
    public void onStart() {
        InstrumentationCallbacks.onStartCalled(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        InstrumentationCallbacks.onStopCalled(this);
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the key that onCreateDialog reads back.
        outState.putString("message", message);
    }
}
