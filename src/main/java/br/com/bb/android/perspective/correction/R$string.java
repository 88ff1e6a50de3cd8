package br.com.bb.android.perspective.correction;

/**
 * Holds integer resource IDs for named string resources, covering permission prompts, progress
 * messages and button labels, as compile-time constants.
 */
public final class R$string {
    public static final int app_permission_dialog_title_input = 2131886211;
    public static final int app_permission_storage_input = 2131886221;
    public static final int cantCrop = 2131886276;
    public static final int ok = 2131886833;
    public static final int processing_image = 2131886910;
    public static final int scanning = 2131886956;
}
