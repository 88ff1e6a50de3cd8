/*
 * Holds four corner points keyed 0 to 3, draws an outline through them with a dot at each corner,
 * and moves the corner nearest to a touch as the finger drags. Touch coordinates have the padding
 * removed before use; drawing adds it back. While a corner moves, the optional ZoomReactImageView
 * is asked to draw a magnifier at it, and it is told to stop zooming when the finger lifts.
 * Callers can order raw points with getOrderedPoints and check them with isValidShape before
 * passing them to setPoints.
 */
package br.com.bb.android.perspective.reactcomponent;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import br.com.bb.android.perspective.correction.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Draws the four document corners over the picture, joined by lines, and lets the user drag them.
 * Corner keys: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right, in bitmap coordinates;
 * the view is the bitmap plus scanPadding on each side.
 */
public class PolygonReactView extends FrameLayout {

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * getPoints returns this same map, and drags change its PointF objects in place, so a caller
     * holding the map or the points sees the moved corners.
     */
    private Map<Integer, PointF> mPoints = new HashMap<>();
    private ZoomReactImageView mZoomImageView;
    /**
     * Key of the corner being dragged, or -1 when no drag is active.
     */
    private int mDragged = -1;

    public PolygonReactView(Context context) {
        super(context);
        init();
    }

    public PolygonReactView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // A FrameLayout skips onDraw by default; without this call the outline is never drawn.
        setWillNotDraw(false);
        mLinePaint.setColor(Color.BLUE);
        mLinePaint.setStrokeWidth(4);
        mPointPaint.setColor(Color.BLUE);
        mPointPaint.setStyle(Paint.Style.FILL);
    }

    public void setmZoomImageView(ZoomReactImageView zoomImageView) {
        mZoomImageView = zoomImageView;
    }

    public Map<Integer, PointF> getPoints() {
        return mPoints;
    }

    public void setPoints(Map<Integer, PointF> pointFMap) {
        // Maps of any other size are ignored without notice. Four entries do not guarantee the
        // keys 0 to 3, which onDraw checks with isValidShape.
        if (pointFMap.size() == 4) {
            mPoints = pointFMap;
            invalidate();
        }
    }

    /**
     * Orders four points around their centre: 0 top-left, 1 top-right, 2 bottom-left,
     * 3 bottom-right.
     */
    public Map<Integer, PointF> getOrderedPoints(List<PointF> points) {
        // The centre is the mean of the points, built by adding each coordinate divided by the
        // count. For example, (0,0), (10,0), (0,10) and (10,10) give (5,5), and (10,0) then gets
        // key 1.
        PointF centerPoint = new PointF();
        int size = points.size();
        for (PointF pointF : points) {
            centerPoint.x += pointF.x / size;
            centerPoint.y += pointF.y / size;
        }
        Map<Integer, PointF> orderedPoints = new HashMap<>();
        for (PointF pointF : points) {
            // A point lying exactly on the centre's x or y matches no branch and is stored under
            // -1, and two points in the same quadrant share a key, so the later one wins. For
            // example, the diamond (5,0), (10,5), (5,10), (0,5) gives a map with the single key
            // -1.
            int index = -1;
            if (pointF.x < centerPoint.x && pointF.y < centerPoint.y) {
                index = 0;
            } else if (pointF.x > centerPoint.x && pointF.y < centerPoint.y) {
                index = 1;
            } else if (pointF.x < centerPoint.x && pointF.y > centerPoint.y) {
                index = 2;
            } else if (pointF.x > centerPoint.x && pointF.y > centerPoint.y) {
                index = 3;
            }
            orderedPoints.put(index, pointF);
        }
        return orderedPoints;
    }

    /**
     * Valid when there are exactly the four corner keys.
     */
    public boolean isValidShape(Map<Integer, PointF> pointFMap) {
        return pointFMap.size() == 4 && pointFMap.containsKey(0) && pointFMap.containsKey(1)
                && pointFMap.containsKey(2) && pointFMap.containsKey(3);
    }

    private float padding() {
        // Read in pixels on each draw and each touch event.
        return getResources().getDimension(R.dimen.scanPadding);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isValidShape(mPoints)) return;
        float pad = padding();
        // The order 0-1-3-2 goes around the shape because key 2 is bottom-left and key 3 is
        // bottom-right; joining the keys in numeric order would draw a diagonal.
        int[][] lines = {{0, 1}, {1, 3}, {3, 2}, {2, 0}};
        for (int[] line : lines) {
            PointF a = mPoints.get(line[0]);
            PointF b = mPoints.get(line[1]);
            canvas.drawLine(a.x + pad, a.y + pad, b.x + pad, b.y + pad, mLinePaint);
        }
        for (PointF point : mPoints.values()) {
            // The dot radius equals the padding, so a dot on a bitmap corner still fits inside the
            // view.
            canvas.drawCircle(point.x + pad, point.y + pad, pad, mPointPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float pad = padding();
        float x = event.getX() - pad;
        float y = event.getY() - pad;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch grabs a corner within three paddings of it. Returning false on a miss
                // means the view receives no MOVE events for that gesture.
                mDragged = nearestPoint(x, y, pad * 3);
                return mDragged != -1;
            case MotionEvent.ACTION_MOVE:
                if (mDragged == -1) return false;
                PointF point = mPoints.get(mDragged);
                // Clamped to the bitmap area. For example, with a view width of 1000 and a padding
                // of 20, x stays within 0 to 960.
                point.x = Math.max(0, Math.min(x, getWidth() - 2 * pad));
                point.y = Math.max(0, Math.min(y, getHeight() - 2 * pad));
                if (mZoomImageView != null) {
                    // The magnifier receives bitmap coordinates, not view coordinates.
                    mZoomImageView.drawMagnifier(point.x, point.y);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragged = -1;
                if (mZoomImageView != null) {
                    mZoomImageView.setmIsZooming(false);
                    mZoomImageView.invalidate();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int nearestPoint(float x, float y, float maxDistance) {
        int nearest = -1;
        float best = maxDistance;
        // Because the comparison uses <=, a later entry at the same distance replaces an earlier
        // one, in HashMap iteration order. Starting best at maxDistance means points outside the
        // radius are never chosen.
        for (Map.Entry<Integer, PointF> entry : new ArrayList<>(mPoints.entrySet())) {
            float distance = (float) Math.hypot(entry.getValue().x - x, entry.getValue().y - y);
            if (distance <= best) {
                best = distance;
                nearest = entry.getKey();
            }
        }
        return nearest;
    }
}
