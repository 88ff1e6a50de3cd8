package br.com.bb.oewallet.api;

/**
 * Layout ids. Each value must match the packaged resource id.
 */
public final class R$layout {
    public static final int loading_view = 2131558506;
    public static final int item_image_preview = 2131558502;
    public static final int bb_selfie_preview = 2131558445;
    public static final int activity_camera_viewer = 2131558429;
}
