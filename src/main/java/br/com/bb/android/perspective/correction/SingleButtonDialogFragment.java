/*
 * Alert dialog fragment that keeps its title, message, button label and cancelable flag in fields.
 * The parameterized constructor sets them, onSaveInstanceState stores them in the Bundle, and
 * onCreateDialog reads them back. When the framework recreates the fragment through the empty
 * constructor, the dialog therefore shows the same content.
 */
package br.com.bb.android.perspective.correction;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * Fragment that shows an alert with a title, a message and one button that closes it.
 */
public class SingleButtonDialogFragment extends DialogFragment {
    /**
     * A string resource id, passed to the int overload of setPositiveButton.
     */
    public int positiveButtonTitle;
    public String message;
    public String title;
    public boolean isCancelable;

    /**
     * Used by the framework on recreation; the fields are then filled only from the saved Bundle
     * in onCreateDialog.
     */
    public SingleButtonDialogFragment() {
    }

    @SuppressLint("ValidFragment")
    public SingleButtonDialogFragment(int positiveButtonTitle, String message, String title, boolean isCancelable) {
        this.positiveButtonTitle = positiveButtonTitle;
        this.message = message;
        this.title = title;
        this.isCancelable = isCancelable;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            positiveButtonTitle = savedInstanceState.getInt("positiveButtonTitle");
            message = savedInstanceState.getString("message");
            title = savedInstanceState.getString("title");
            isCancelable = savedInstanceState.getBoolean("isCancelable");
        }
        // The flag is set on both the fragment and the builder, so back presses and outside
        // touches follow isCancelable whichever of the two applies.
        setCancelable(isCancelable);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setCancelable(isCancelable)
                .setPositiveButton(positiveButtonTitle, null);
        return builder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read in onCreateDialog, or a recreated dialog comes back
        // with empty values.
        super.onSaveInstanceState(outState);
        outState.putInt("positiveButtonTitle", positiveButtonTitle);
        outState.putString("message", message);
        outState.putString("title", title);
        outState.putBoolean("isCancelable", isCancelable);
    }
}
