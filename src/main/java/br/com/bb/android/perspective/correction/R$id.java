package br.com.bb.android.perspective.correction;

/**
 * Holds integer resource IDs for named view IDs, covering buttons, frames, image views, a polygon
 * view and a surface. Being static final ints, they are compile-time constants that callers may
 * inline.
 */
public final class R$id {
    public static final int cancelButton = 2131361962;
    public static final int container_camera_preview = 2131362018;
    public static final int content = 2131362020;
    public static final int document_title = 2131362063;
    public static final int ivTakePicture = 2131362212;
    public static final int openGalery = 2131362345;
    public static final int polygonView = 2131362373;
    public static final int scanButton = 2131362421;
    public static final int sourceFrame = 2131362466;
    public static final int sourceImageView = 2131362467;
    public static final int surface = 2131362498;
}
