/*
 * Draws a 2x magnifier with a crosshair over the shown bitmap, above a touched point.
 * setImageBitmap builds the shader and paint that onDraw needs. drawMagnifier stores the point,
 * turns zooming on and requests a redraw, and setmIsZooming can turn zooming off, so
 * setImageBitmap must run before the first zoomed draw.
 */
package br.com.bb.android.perspective.reactcomponent;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ImageView;

import br.com.bb.android.perspective.correction.R;

/**
 * Shows the ImageView.
 * in this case, draws a magnifier when user is dragging a point over this view.
 *
 */
public class ZoomReactImageView extends ImageView {

    // Shader
    private BitmapShader mShader;
    private Paint mShaderPaint;

    // Matrix to transform shader
    private Matrix mMatrix;

    /**
     * Last point passed to drawMagnifier; onDraw centres the magnifier offset above it.
     */
    private PointF mZoomPos = new PointF();
    private boolean mIsZooming;

    public ZoomReactImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // CLAMP repeats the edge pixels, so zooming near a border still fills the circle.
        mShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        mMatrix = new Matrix();
        mShaderPaint = new Paint();
        mShaderPaint.setShader(mShader);
    }

    private void init() {
    }

    public void drawMagnifier(float x, float y) {
        mZoomPos.x = x;
        mZoomPos.y = y;
        mIsZooming = true;
        this.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mIsZooming) return;

        float mOffsetY = getResources().getDimension(R.dimen.polygonMangifierOffsetFinger);
        float mZoomWidth = getResources().getDimension(R.dimen.polygonViewZoomWidth);
        float offset = mOffsetY + mZoomWidth;

        mMatrix.reset();
        float factor = 2.0f;
        // Scaling 2x about (x, y+offset) makes the circle centred at (x, y-offset) show bitmap
        // point (x, y): with offset 70, y-70 maps to y+70 + (-140)/2 = y.
        mMatrix.postScale(factor, factor, mZoomPos.x, mZoomPos.y + offset);
        mShader.setLocalMatrix(mMatrix);

        canvas.drawCircle(mZoomPos.x, mZoomPos.y - offset, mZoomWidth, mShaderPaint);

        Paint p = new Paint();
        p.setColor(Color.BLACK);
        p.setStrokeWidth(5);

        // Horizontal crosshair through the circle centre, from x - mZoomWidth/2 to x +
        // mZoomWidth/2 at y - offset.
        canvas.drawLine(mZoomPos.x + 0 - mZoomWidth/2, mZoomPos.y - offset + mZoomWidth*.5f - mZoomWidth/2,
                mZoomPos.x + mZoomWidth - mZoomWidth/2, mZoomPos.y - offset + mZoomWidth*.5f - mZoomWidth/2, p);

        canvas.drawLine(mZoomPos.x + mZoomWidth*.5f - mZoomWidth/2, mZoomPos.y - offset + 0 - mZoomWidth/2,
                mZoomPos.x + mZoomWidth*.5f - mZoomWidth/2, mZoomPos.y - offset + mZoomWidth - mZoomWidth/2, p);
    }

    /**
     * This does not invalidate, so the magnifier disappears only on the next redraw.
     */
    public void setmIsZooming(boolean mIsZooming) {
        this.mIsZooming = mIsZooming;
    }

}
