/*
 * Builds a modal alert dialog fragment whose title, message, up to three buttons and cancelable
 * flag travel in the fragment arguments, and passes button clicks to a FragmentDialogInterface
 * listener. Dismissal is deferred: dismiss() only records the request while the fragment is
 * paused, and onResume completes it once the fragment is resumed. The listener, builder and
 * message view are static, so every instance shares them and the latest newDialog or
 * onCreateDialog call replaces them.
 */
package br.com.bb.oewallet.api;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import br.com.bb.oewallet.api.utils.GraphicsUtil;

public class BBDialog extends DialogFragment implements DialogInterface.OnClickListener {

    private static FragmentDialogInterface dialogInterface;
    /**
     * Records a dismiss request so that onResume can complete one made while paused.
     */
    private boolean shouldDismiss = false;
    /**
     * True only between onResume and onPause; dismiss() checks it before calling super.
     */
    private boolean canDismiss;
    private int dialogId;

    private static AlertDialog.Builder alertDialogBuilder;
    private static TextView        mMessageTextView;

    public static BBDialog newDialog(String dialogTitle, String dialogMessage, int[] dialogButtons, boolean isCancelable) {
        return newDialog(dialogTitle, dialogMessage, dialogButtons, isCancelable, null);
    }

    public static BBDialog newDialog(String dialogTitle, String dialogMessage, int[] dialogButtons, boolean isCancelable, FragmentDialogInterface fragmentDialogInterface) {
        Bundle bundle = new Bundle();
        bundle.putString("title", dialogTitle);
        bundle.putString("message", dialogMessage);
        bundle.putIntArray("buttons", dialogButtons);
        bundle.putBoolean("cancelable", isCancelable);
        // A static assignment, so a null listener here also clears one left by an earlier
        // newDialog call.
        dialogInterface = fragmentDialogInterface;

        BBDialog dialog = new BBDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void dismiss() {
        shouldDismiss = true;
        if (getActivity() != null && !isDetached() && canDismiss)
            super.dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mMessageTextView = new TextView(getActivity());

        // If the flag is absent, the dialog is cancelable.
        setCancelable(getArguments().getBoolean("cancelable", true));
        getContext().setTheme(R.style.ApiBaseThemeDialog);
        String title = getArguments().getString("title");
        String message = getArguments().getString("message");
        mMessageTextView.setText(message);
        int dp = (int) GraphicsUtil.convertDipToPixel(16, getActivity());
        // setPadding takes pixels: the left inset is 16 converted from dp for this activity (32 px
        // at density 2, for example), the top stays 16 raw pixels, and the right and bottom are 0.
        mMessageTextView.setPadding(dp, 16, 0, 0);
        // A plain float size is read as scaled pixels.
        mMessageTextView.setTextSize(16);

        int[] buttons = getArguments().getIntArray("buttons");

        alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setView(mMessageTextView);
        // Entries are string resource ids for the button labels: index 0 becomes positive, 1
        // negative and 2 neutral, and an array of any other length gives a dialog with no buttons.
        switch (buttons.length) {
            case 1:
                alertDialogBuilder.setPositiveButton(buttons[0], this);
                break;
            case 2:
                alertDialogBuilder.setNegativeButton(buttons[1], this);
                alertDialogBuilder.setPositiveButton(buttons[0], this);
                break;
            case 3:
                alertDialogBuilder.setNeutralButton(buttons[2], this);
                alertDialogBuilder.setNegativeButton(buttons[1], this);
                alertDialogBuilder.setPositiveButton(buttons[0], this);
                break;
        }

        return alertDialogBuilder.create();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Without a listener from newDialog, fall back to the activity if it implements the
        // interface. The fallback is looked up again on each click.
        FragmentDialogInterface listener = BBDialog.dialogInterface;
        if (listener == null && getActivity() instanceof FragmentDialogInterface) {
            listener = (FragmentDialogInterface) getActivity();
        }
        if (listener != null) {
            // which is the AlertDialog button constant, such as BUTTON_POSITIVE (-1) or
            // BUTTON_NEGATIVE (-2), not the array index.
            listener.onClickOnDialogButton(this.dialogId, which);
        }
    }

    public void updateMessageText(String messageText) {
        // Changes the static view, which holds the message of the dialog created most recently;
        // null text leaves it unchanged.
        if (mMessageTextView != null && messageText != null)
            mMessageTextView.setText(messageText);
    }

    public void openDialog(FragmentManager fragmentManager) {
        // Shows only when no fragment tagged SimpleDialog is already in the manager, so a second
        // dialog opened through this method is not stacked on the first.
        Fragment prev = fragmentManager.findFragmentByTag("SimpleDialog");
        if (prev == null) {
            show(fragmentManager, "SimpleDialog");
        }
    }

    @Override
    public void onResume() {
        canDismiss = true;
        // Completes a dismiss() requested while paused, now that canDismiss is true.
        if (shouldDismiss)
            dismiss();
        super.onResume();
    }

    @Override
    public void onPause() {
        canDismiss = false;
        super.onPause();
    }

    public interface FragmentDialogInterface {
        void onClickOnDialogButton(int dialogId, int buttonClickedIndex);
    }
}
