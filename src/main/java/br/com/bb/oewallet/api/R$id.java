package br.com.bb.oewallet.api;

/**
 * Ids for this module's views. Each value must equal the id in the packaged resources.
 */
public final class R$id {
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
