package br.com.bb.oewallet.api.facetracker.bbfacetracker;

import android.graphics.PointF;

/**
 * A face found in a frame: the point between the eyes and the distance between them.
 */
public class FaceResult {
    private final PointF midEye = new PointF();
    private float eyeDist;

    public void setFace(PointF midEye, float eyeDist) {
        this.midEye.set(midEye);
        this.eyeDist = eyeDist;
    }

    public float eyesDistance() {
        return eyeDist;
    }

    public void getMidPoint(PointF pt) {
        pt.set(midEye);
    }
}
