/*
 * Holds integer resource IDs for named dimension resources; being static final ints, they are
 * compile-time constants that callers may inline.
 */
package br.com.bb.android.perspective.correction;

public final class R$dimen {
    public static final int cameraButton = 2131165291;
    public static final int edgeNotFound = 2131165370;
    public static final int polygonMangifierOffsetFinger = 2131165647;
    public static final int polygonViewZoomWidth = 2131165650;
    public static final int scanPadding = 2131165657;
}
