package br.com.bb.android.perspective;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

import androidx.core.app.ActivityCompat;

/**
 * Base of the document scan screens: finds the document corners in a picture and crops the
 * picture to the quadrilateral they give, with OpenCV.
 */
public class InputRendererPerspectiveActivity extends Activity {

    // OpenCV's native library, which every Mat of these screens needs.
    static {
        nu.pattern.OpenCV.loadLocally();
    }

    /**
     * False once a denied permission has no rationale to show, so the system will not ask for it
     * again and only the app settings can grant it. An empty result, when the request is
     * interrupted, gives true.
     */
    protected boolean shouldShowRationale(String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Corners of the largest four-sided contour: x1..x4 at indices 0-3, y1..y4 at 4-7. All zero
     * when no such contour is found.
     */
    public float[] getPoints(Bitmap bitmap) {
        float[] points = new float[8];
        Mat src = new Mat();
        Utils.bitmapToMat(bitmap, src);
        Mat gray = new Mat();
        Imgproc.cvtColor(src, gray, Imgproc.COLOR_RGBA2GRAY);
        Imgproc.GaussianBlur(gray, gray, new Size(5, 5), 0);
        Mat edges = new Mat();
        Imgproc.Canny(gray, edges, 75, 200);

        List<MatOfPoint> contours = new ArrayList<>();
        Mat hierarchy = new Mat();
        Imgproc.findContours(edges, contours, hierarchy, Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_SIMPLE);

        double largestArea = 0;
        Point[] corners = null;
        for (MatOfPoint contour : contours) {
            MatOfPoint2f curve = new MatOfPoint2f(contour.toArray());
            MatOfPoint2f approx = new MatOfPoint2f();
            Imgproc.approxPolyDP(curve, approx, 0.02 * Imgproc.arcLength(curve, true), true);
            double area = Math.abs(Imgproc.contourArea(approx));
            if (approx.total() == 4 && area > largestArea) {
                largestArea = area;
                corners = approx.toArray();
            }
            curve.release();
            approx.release();
            contour.release();
        }
        src.release();
        gray.release();
        edges.release();
        hierarchy.release();

        if (corners != null) {
            for (int i = 0; i < 4; i++) {
                points[i] = (float) corners[i].x;
                points[i + 4] = (float) corners[i].y;
            }
        }
        return points;
    }

    /**
     * Crops the bitmap to the quadrilateral (x1,y1) top-left, (x2,y2) top-right, (x3,y3)
     * bottom-left, (x4,y4) bottom-right and straightens it.
     */
    public Bitmap getScannedBitmap(Bitmap bitmap, float x1, float y1, float x2, float y2,
                                   float x3, float y3, float x4, float y4) {
        double width = Math.max(Math.hypot(x2 - x1, y2 - y1), Math.hypot(x4 - x3, y4 - y3));
        double height = Math.max(Math.hypot(x3 - x1, y3 - y1), Math.hypot(x4 - x2, y4 - y2));
        int w = Math.max(1, (int) width);
        int h = Math.max(1, (int) height);

        Mat src = new Mat();
        Utils.bitmapToMat(bitmap, src);
        MatOfPoint2f from = new MatOfPoint2f(new Point(x1, y1), new Point(x2, y2), new Point(x3, y3), new Point(x4, y4));
        MatOfPoint2f to = new MatOfPoint2f(new Point(0, 0), new Point(w, 0), new Point(0, h), new Point(w, h));
        Mat transform = Imgproc.getPerspectiveTransform(from, to);
        Mat dst = new Mat();
        Imgproc.warpPerspective(src, dst, transform, new Size(w, h));

        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(dst, result);
        src.release();
        from.release();
        to.release();
        transform.release();
        dst.release();
        return result;
    }
}
