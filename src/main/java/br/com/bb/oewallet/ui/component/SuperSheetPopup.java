/*
 * Wraps a Material bottom sheet dialog whose content a subclass builds in createView; the view is
 * built on the first show and reused afterwards, while a separate flag records whether the caller
 * asked for the sheet to be visible.
 */
package br.com.bb.oewallet.ui.component;

import android.content.Context;
import android.view.View;

import br.com.bb.oewallet.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public abstract class SuperSheetPopup {

    protected Context context;
    protected BottomSheetDialog mBottomSheetDialog;
    private View view;

    private boolean showing;

    public SuperSheetPopup(Context context) {
        this.context = context;
    }

    public void show() {
        showing = true;

        // The dialog and its view are created together, only on the first show, so later calls
        // redisplay the same content.
        if (view == null) {
            mBottomSheetDialog = new BottomSheetDialog(context, R.style.SheetDialog);
            view = createView();
            mBottomSheetDialog.setContentView(view);
        }

        mBottomSheetDialog.show();
    }

    public boolean isShowing() {
        return showing && mBottomSheetDialog != null && mBottomSheetDialog.isShowing();
    }

    public void dismiss() {
        showing = false;

        // Guarded because dismiss may run before any show, when no dialog exists yet.
        if (mBottomSheetDialog != null) mBottomSheetDialog.dismiss();
    }

    protected abstract View createView();

}
