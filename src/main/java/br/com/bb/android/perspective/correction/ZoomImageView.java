/*
 * Shows an image and, while zooming is on, paints a circular 2x magnifier with a crosshair above a
 * given point. setImageBitmap builds the shader, matrix and paint that onDraw uses, so it has to
 * run before drawMagnifier triggers a draw.
 */
package br.com.bb.android.perspective.correction;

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

public class ZoomImageView extends ImageView {


	/**
	 * Turned on by drawMagnifier; only setmIsZooming turns it off.
	 */
	private boolean mIsZooming;
	private Paint mShaderPaint;
	private BitmapShader mShader;
	private Matrix mMatrix;
	private PointF mZoomPos = new PointF();

	public ZoomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	@Override
	public void setImageBitmap(Bitmap bitmap) {
		super.setImageBitmap(bitmap);
		mShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		mMatrix = new Matrix();
		mShaderPaint = new Paint();
		mShaderPaint.setShader(mShader);
	}

	private void init() {

	}

	public void drawMagnifier(float polygonX, float polygonY) {
		mZoomPos.x = polygonX;
		mZoomPos.y = polygonY;
		mIsZooming=true;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mIsZooming) {
			float offset = getResources().getDimension(R.dimen.polygonMangifierOffsetFinger);
			float zoomWidth = getResources().getDimension(R.dimen.polygonViewZoomWidth);
			float offsetY = offset + zoomWidth;
			mMatrix.reset();
			float zoom=2;
			// Scaling 2x about a pivot offsetY below the point makes the circle centre, drawn
			// offsetY above it, sample the bitmap at the point itself, in canvas coordinates.
			mMatrix.postScale(zoom, zoom, mZoomPos.x, mZoomPos.y + offsetY);
			mShader.setLocalMatrix(mMatrix);
			canvas.drawCircle(mZoomPos.x, mZoomPos.y - offsetY, zoomWidth, mShaderPaint);
			Paint paint = new Paint();
			paint.setColor(Color.BLACK);
			paint.setStrokeWidth(5);
			// Two lines of length zoomWidth cross at the circle centre to form the crosshair.
			canvas.drawLine(mZoomPos.x + 0   - zoomWidth /2, mZoomPos.y - offsetY + zoomWidth *0.5f- zoomWidth /2, mZoomPos.x + zoomWidth - zoomWidth /2, mZoomPos.y - offsetY + zoomWidth*0.5f - zoomWidth /2, paint);
			canvas.drawLine(mZoomPos.x + zoomWidth*0.5f - zoomWidth /2, mZoomPos.y - offsetY + 0- zoomWidth/2, mZoomPos.x + zoomWidth*0.5f - zoomWidth /2, mZoomPos.y - offsetY + zoomWidth - zoomWidth /2, paint);

		}
	}

	/**
	 * Does not invalidate, so turning zoom off shows only on the next redraw.
	 */
	public void setmIsZooming(boolean zooming) {
		this.mIsZooming = zooming;
	}
}
