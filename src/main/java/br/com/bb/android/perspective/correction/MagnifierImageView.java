/*
 * An ImageView that draws a magnifier circle and a gray crosshair over its normal image while
 * zooming is switched on and a shader paint has been supplied. Both pieces of state come only from
 * the two setters. Otherwise nothing beyond the image is drawn.
 */
package br.com.bb.android.perspective.correction;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MagnifierImageView extends ImageView {

    private Paint mShaderPaint;
    private boolean mIsZooing = false;

    public MagnifierImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
    }

    public void setmShaderPaint(Paint mShaderPaint) {
        this.mShaderPaint = mShaderPaint;
    }

    public void setmIsZooing(boolean mIsZooing) {
        this.mIsZooing = mIsZooing;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        float zoomWidth = getResources().getDimension(R.dimen.polygonViewZoomWidth);
        if (mIsZooing) {
            if (mShaderPaint != null) {
                // With zoomWidth 100 the circle is centred at (100,100) with radius 100, and the
                // crosshair lines run from 25 to 75 around the point (50,50).
                canvas.drawCircle(zoomWidth, zoomWidth, zoomWidth, mShaderPaint);
                Paint linePaint = new Paint();
                linePaint.setColor(Color.GRAY);
                canvas.drawLine(zoomWidth / 2, (zoomWidth / 2) / 2, zoomWidth / 2, (zoomWidth / 4 * 3), linePaint);
                canvas.drawLine((zoomWidth / 2) / 2, zoomWidth / 2, (zoomWidth / 4 * 3), zoomWidth / 2, linePaint);
            }
        }
    }

}
