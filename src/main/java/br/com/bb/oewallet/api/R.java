package br.com.bb.oewallet.api;

public final class R {
    /**
     * Ids for this module's views. Each value must equal the id in the packaged resources.
     */
    public static final class id {
        public static final int recycler_view = 2131362391;
        public static final int selfie_desc = 2131362449;
        public static final int progressbar = 2131362382;
        public static final int imagePreview = 2131362177;
        public static final int layoutCheck = 2131362238;
        public static final int surfaceview = 2131362501;
        public static final int camera_cancel = 2131361959;
        public static final int preview = 2131362376;
        public static final int camera_ok = 2131361960;
    }

    /**
     * Layout ids. Each value must match the packaged resource id.
     */
    public static final class layout {
        public static final int loading_view = 2131558506;
        public static final int item_image_preview = 2131558502;
        public static final int bb_selfie_preview = 2131558445;
        public static final int activity_camera_viewer = 2131558429;
    }

    /**
     * Ids of face capture and permission prompt strings, matching the packaged resources.
     */
    public static final class string {
        public static final int api_face_on_place = 2131886150;
        public static final int app_permission_storage = 2131886220;
        public static final int app_permission_dialog_title = 2131886210;
        public static final int api_face_detection_loading = 2131886148;
        public static final int api_face_detection_take_picture = 2131886149;
    }

    public static final class style {
        /**
         * Theme that BBDialog applies before building its alert dialog.
         */
        public static final int ApiBaseThemeDialog = 2131951634;
    }
}
