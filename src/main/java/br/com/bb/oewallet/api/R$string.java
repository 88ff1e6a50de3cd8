package br.com.bb.oewallet.api;

/**
 * Ids of face capture and permission prompt strings, matching the packaged resources.
 */
public final class R$string {
    public static final int api_face_on_place = 2131886150;
    public static final int app_permission_storage = 2131886220;
    public static final int app_permission_dialog_title = 2131886210;
    public static final int api_face_detection_loading = 2131886148;
    public static final int api_face_detection_take_picture = 2131886149;
}
