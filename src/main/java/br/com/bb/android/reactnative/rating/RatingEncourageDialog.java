/*
 * Builds the three-button dialog that asks the user to rate the app and forwards each choice to
 * the attached RatingEncourageManager: the positive button calls rate, the negative calls dontRate
 * and the neutral calls rateLater. The manager must be attached through setRatingEncourageManager
 * before the dialog is shown, or the buttons only dismiss it.
 */
package br.com.bb.android.reactnative.rating;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import br.com.bb.android.reactnative.R;

public class RatingEncourageDialog extends DialogFragment {

    /**
     * Not kept when the fragment is recreated, so after the system rebuilds the dialog this is
     * null and each button listener skips its call.
     */
    private RatingEncourageManager manager;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.ConfigDialog);


        builder.setTitle(R.string.app_full_name)
                .setMessage(R.string.app_rating_encourage_message)
                .setPositiveButton(R.string.app_rating_encourage_positive,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (manager != null){
                                    manager.rate();
                                }
                            }
                        });

        builder.setNegativeButton(R.string.app_rating_encourage_negative,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (manager != null) {
                            manager.dontRate();
                        }
                    }
                });

        builder.setNeutralButton(R.string.app_rating_encourage_neutral,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (manager != null) {
                            manager.rateLater();
                        }
                    }
                });

        return builder.create();
    }

    /**
     * Called by RatingEncourageManager.showRatingOptions right before the fragment is added.
     */
    public void setRatingEncourageManager(RatingEncourageManager manager){
        this.manager = manager;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // O estado do dialogo nao e salvo.
    }

}
