/*
 * Shows a live camera preview under an overlay chosen from the fragment arguments, takes one
 * picture on tap, and hands the decoded Bitmap (optionally converted to gray) to the host activity
 * before removing itself. onAttach reads the arguments and keeps the activity as the
 * PictureTakenListener. onCreateView wires the surface callback and builds the overlay. onResume
 * opens the camera and sets picture size and focus, and surfaceChanged picks a preview size and
 * starts the preview, which is what enables capture. onPause releases the camera, so each resume
 * opens it again.
 */
package br.com.bb.android.perspective.reactcomponent;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Path.FillType;
import android.graphics.Point;
import android.graphics.RectF;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.BufferType;
import android.widget.Toast;

import br.com.bb.android.perspective.correction.PictureTakenListener;
import br.com.bb.android.perspective.correction.R;
import br.com.bb.android.perspective.correction.ScannerUtils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import java.util.List;

/**
 * Serves as the click handler for the capture image; onClick starts the capture.
 */
public class PerspectiveCorrectionReactCameraFragment extends Fragment implements OnClickListener {
	
	private ImageView mImage;
	private View mView;
	private Context mContext;
	private OrientationEventListener mOrientationListener;
	private ProgressDialog mDialog;
	/**
	 * Written only by the orientation listener (true for 0 to 180 degrees, false for 181 to 360)
	 * and read only by CameraGridView to pick its rectangle.
	 */
	private boolean mIsLeftHanded = false;
	private SurfaceView mPreview = null;
	private SurfaceHolder mPreviewHolder = null;
	private Camera mCamera = null;
	/**
	 * Grid size in dp, multiplied by the screen density when drawn; being static and public, the
	 * narrow-screen values CameraGridView.init assigns stay for every later instance.
	 */
	public static int CAMERA_GRID_WIDTH = 275;
	public static int CAMERA_GRID_HEIGHT = 560;
	/**
	 * Becomes true only after surfaceChanged starts the preview, and onClick clears it before
	 * capturing, so taps made before the preview or during a capture do nothing.
	 */
	private boolean safeToTakePicture = false;
	private CameraGridView mGrid;
	private View mMask;
	/**
	 * Null until the cheque container's first layout pass; CameraGridView reads it while drawing.
	 */
	private Point mGridContainerDimension;
	private PictureTakenListener mPictureTakenListener;
	private ViewTreeObserver mViewTreeObserver;
	/**
	 * Stays NONE when no "mask" argument is given, and configureGridView treats NONE like
	 * DOCUMENT.
	 */
	private MaskTypeEnum maskType = MaskTypeEnum.NONE;
	private boolean allowOpenGallery = false;
	private String titleHTML = null;
	private boolean grayScale = false;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = getActivity();
		// The cast throws ClassCastException if the host activity does not implement
		// PictureTakenListener; arguments are read here, so they must be set before the fragment
		// is attached.
		this.mPictureTakenListener = (PictureTakenListener)mContext;
		threatParameters(getArguments());
	}

	/**
	 * A null bundle leaves every field at its initializer; a missing key falls back to the default
	 * given in its get call.
	 */
	private void threatParameters(Bundle arguments) {
		if(arguments == null)
			return;
		this.maskType = MaskTypeEnum.getByType(arguments.getString("mask", MaskTypeEnum.NONE.toString()));
		this.allowOpenGallery = arguments.getBoolean("allowOpenGallery", false);
		this.titleHTML = arguments.getString("titleHTML");
		this.grayScale = arguments.getBoolean("grayScale", false);
	}

	/**
	 * These callbacks use mCamera, which onResume opens; a failure to bind the preview display is
	 * only shown as a long toast with the exception message.
	 */
	private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
		public void surfaceCreated(SurfaceHolder holder) {
			try {
				mCamera.setPreviewDisplay(mPreviewHolder);
			} catch (Throwable t) {
				Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();
			}
		}

		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			Camera.Parameters parameters = mCamera.getParameters();
			
			// The surface may report portrait dimensions, so the larger side becomes the width
			// bound: 1080x1920 gives bounds 1920 by 1080, matching landscape preview sizes.
			int maxWidth = Math.max(width, height);
			int maxHeight = Math.min(width, height);
			
			Size size = getBestPreviewSize(maxWidth, maxHeight, parameters);
			// If no supported size fits, the preview never starts and safeToTakePicture stays
			// false, so capture stays disabled.
			if (size != null) {
				parameters.setPreviewSize(size.width, size.height);

				mCamera.setParameters(parameters);
				mCamera.startPreview();
				safeToTakePicture = true;
			}
		}

		public void surfaceDestroyed(SurfaceHolder holder) {}
	};

	Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {		
		public void onShutter() {}
	};

	/**
	 * Receives the JPEG bytes, since it is passed as the last argument of takePicture.
	 */
	Camera.PictureCallback mPhotoCallback = new Camera.PictureCallback() {

		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			onPictureTake(data, camera);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout must contain ivTakePicture, surface, container_camera_preview and openGalery,
		// all looked up by id below.
		mView = inflater.inflate(R.layout.preview, container, false);
		mImage = (ImageView) mView.findViewById(R.id.ivTakePicture);
		InstrumentationCallbacks.setOnClickListenerCalled(mImage,this);

		mPreview = (SurfaceView) mView.findViewById(R.id.surface);
		mPreviewHolder = mPreview.getHolder();
		mPreviewHolder.addCallback(surfaceCallback);
		mPreviewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		// Sizes the surface buffer to the display's pixel size; surfaceChanged then gets these
		// dimensions as its bounds.
		mPreviewHolder.setFixedSize(getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth(), 
				getActivity().getWindow().getWindowManager().getDefaultDisplay().getHeight());
		
		configureGridView();
		
		
		return mView;

	}

	/**
	 * Called from onCreateView and from every orientation event, so each builder removes its
	 * previous overlay first; a mask type matching none of these branches adds no overlay.
	 */
	private void configureGridView() {
		if(maskType == MaskTypeEnum.NONE || maskType == MaskTypeEnum.DOCUMENT)
			createDocumentMask();
		else if(maskType == MaskTypeEnum.CHEQUE)
			createMaskCheque();		
		else if(maskType == MaskTypeEnum.RG)
			createRgMask();		
	}

	/**
	 * The callback is stored statically on the gallery activity before it starts, and the JSON
	 * string it receives is passed to the listener; the fragment arguments travel as intent
	 * extras.
	 */
	private void openGalery() {
		ReactCallback callback = new ReactCallback() {
			@Override
			public void onActivityFinished() {}
			
			@Override
			public void invoke(String parametersJSONString) {
				mPictureTakenListener.onPictureSelectedFromGalery(parametersJSONString);
			}
		};
		InputFromGalleryReactActivity.setCallback(callback);	
		
		Intent intent = new Intent( getActivity(), InputFromGalleryReactActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if(getArguments() != null)
			intent.putExtras(getArguments());
		getActivity().startActivity(intent);
		
	}
	
	private void createDocumentMask(){
		RelativeLayout containerGrid = (RelativeLayout) mView.findViewById(R.id.container_camera_preview);
				
		if(mMask != null)
			containerGrid.removeView(mMask);
		
		// Inflated with attachToRoot false and then added explicitly below, so the old mask
		// removed above is never left beside the new one.
		mMask = LayoutInflater.from(getActivity()).inflate(R.layout.document_mask,  containerGrid, false);
		
		configureDocumentText();
		
		// The gallery button belongs to the fragment view, not the mask; it is shown only when
		// allowOpenGallery is set, and its listener is set again on each rebuild.
		if(allowOpenGallery){
			mView.findViewById(R.id.openGalery).setVisibility(View.VISIBLE);
			InstrumentationCallbacks.setOnClickListenerCalled(mView.findViewById(R.id.openGalery),new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openGalery();
				}
			});
		}
		containerGrid.addView(mMask);
		// Raising the container keeps the overlay above the SurfaceView.
		containerGrid.bringToFront();
	    containerGrid.requestLayout();
	    containerGrid.invalidate();
	}
	
	
	/**
	 * Follows the same steps as createDocumentMask with the rg_mask layout, but sets no title
	 * text.
	 */
	private void createRgMask(){
		RelativeLayout containerGrid = (RelativeLayout) mView.findViewById(R.id.container_camera_preview);
				
		if(mMask != null)
			containerGrid.removeView(mMask);
		
		mMask = LayoutInflater.from(getActivity()).inflate(R.layout.rg_mask,  containerGrid, false);
		
		if(allowOpenGallery){
			mView.findViewById(R.id.openGalery).setVisibility(View.VISIBLE);
			InstrumentationCallbacks.setOnClickListenerCalled(mView.findViewById(R.id.openGalery),new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openGalery();
				}
			});
		}
		
		containerGrid.addView(mMask);
		containerGrid.bringToFront();
	    containerGrid.requestLayout();
	    containerGrid.invalidate();
	}
	
	@SuppressWarnings("deprecation")
	private void configureDocumentText() {
		TextView titleText = (TextView) mMask.findViewById(R.id.document_title); 
		if(titleHTML != null)
	        titleText.setText(Html.fromHtml(titleHTML, Html.FROM_HTML_MODE_COMPACT), BufferType.SPANNABLE);
		
	}

	/**
	 * The cheque overlay is drawn in code by CameraGridView; the layout listener is registered
	 * first because the grid's drawing reads the container size it records.
	 */
	private void createMaskCheque(){
		RelativeLayout containerGrid = (RelativeLayout) mView.findViewById(R.id.container_camera_preview);
				
		getContainerGridDimensions(containerGrid);
		
		if(mGrid != null)
			containerGrid.removeView(mGrid);
		
		mGrid = new CameraGridView(getActivity());
		containerGrid.addView(mGrid);
		containerGrid.bringToFront();
	    containerGrid.requestLayout();
	    containerGrid.invalidate();
	}
	
	/**
	 * The listener removes itself after its first call, storing the container's width and height
	 * in pixels; each createMaskCheque call registers a new one.
	 */
	private void getContainerGridDimensions(final RelativeLayout containerGrid) {
		mViewTreeObserver = containerGrid.getViewTreeObserver();
		mViewTreeObserver.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
		    @Override
		    public void onGlobalLayout() {
		    	mGridContainerDimension = new Point();
		    	mGridContainerDimension.x = containerGrid.getWidth();
		    	mGridContainerDimension.y = containerGrid.getHeight();
		    	containerGrid.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		    }
		});
	}

	@Override
	public void onResume() {
		
		super.onResume();
		
		mCamera = Camera.open();
		
		configurePictureSize();
		
		// Prefers continuous-picture focus, then auto focus; if neither is supported, the camera
		// keeps its default mode.
		Camera.Parameters p = mCamera.getParameters();
		List<String> focusModes = p.getSupportedFocusModes();
		if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
		    p.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
		    mCamera.setParameters(p);
		}else if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
		    p.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
		    mCamera.setParameters(p);
		}
		
		// Each orientation event forces a 90 degree portrait display, updates handedness and
		// rebuilds the overlay; an unknown orientation (-1) matches neither range and keeps the
		// previous handedness.
		mOrientationListener = new OrientationEventListener(getActivity(), SensorManager.SENSOR_DELAY_NORMAL) {
			@Override
			public void onOrientationChanged(int orientation) {
				mCamera.setDisplayOrientation(90);
				if (orientation >= 0 && orientation <= 180) 
					mIsLeftHanded = true; 
				else if (orientation >= 181 && orientation <= 360) 
					mIsLeftHanded = false;
				
				configureGridView();
			}
		};
		
		// When the sensor cannot report orientation, handedness stays false and the overlay is
		// never rebuilt after creation.
		if (mOrientationListener.canDetectOrientation()) {
			mOrientationListener.enable();
			mCamera.setDisplayOrientation(90);
		} else
			mOrientationListener.disable();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// releaseCameraResources disables the listener only when a camera is open, so this call
		// covers the other paths.
		mOrientationListener.disable();
	}
	
	// Picks the supported picture size with the largest width
	private void configurePictureSize() {
		List<Size> pictureSizes = mCamera.getParameters().getSupportedPictureSizes();
		Size size = pictureSizes.get(0);
		
		// The strict comparison keeps the first of equal widths: with 4000x3000 listed before
		// 4000x2250, 4000x3000 wins. The list must not be empty, since get(0) runs first.
		for (int i = 0; i < pictureSizes.size(); i++) {
			if(pictureSizes.get(i).width > size.width){
				size = pictureSizes.get(i);
			}
		}
		
		Camera.Parameters parameters = mCamera.getParameters();
		parameters.setPictureSize(size.width, size.height);
		mCamera.setParameters(parameters);
	}

	@Override
	public void onPause() {
		// The camera is released before the superclass pause, so another app can open it once this
		// fragment is paused.
		releaseCameraResources();
		super.onPause();
	}

	/**
	 * The null check lets this run more than once; the preview is stopped before the camera is
	 * released.
	 */
	private void releaseCameraResources() {
		if (mCamera != null) {
			mOrientationListener.disable();
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}
	}

	/**
	 * Returns the largest-area supported size inside the bounds, or null if none fits. With bounds
	 * 1920x1080 and sizes 2560x1440, 1920x1080 and 1280x720, the first is too big and 1920x1080
	 * (area 2073600) beats 1280x720.
	 */
	private Size getBestPreviewSize(int width, int height, Camera.Parameters parameters) {
		Size result = null;
		for (Size size : parameters.getSupportedPreviewSizes()) {
			if (size.width <= width && size.height <= height) {
				if (result == null)
					result = size;
				else {
					int resultArea = result.width * result.height;
					int newArea = size.width * size.height;
					
					if (newArea > resultArea)
						result = size;
				}
			}
		}
		return result;
	}

	/**
	 * Decodes the full-resolution JPEG, then dismisses the dialog shown by onClick; removing the
	 * fragment pauses it, and the pause releases the camera.
	 */
	public void onPictureTake(byte[] data, Camera camera) {
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		
		if(grayScale)
			mPictureTakenListener.onPictureTaken(ScannerUtils.createGrayImageWithOpenCV(bitmap));
		else
			mPictureTakenListener.onPictureTaken(bitmap);
		
		mDialog.dismiss();
		mOrientationListener.disable();
		getActivity().getFragmentManager().beginTransaction().remove(this).commit();
	}

	/**
	 * Draws the cheque overlay: a translucent shade around a rectangle with a thin colored border,
	 * placed using the outer fragment's container size and handedness.
	 */
	public class CameraGridView extends View {

		private int mBorderColor = Color.parseColor("#e6d841");
		private int mExternalColor = Color.parseColor("#41000000");
		private Paint mExternalPaint;
		private Paint mBorderPaint;
		private Path mExternalPath;
		private RectF mRect;

		public CameraGridView(Context context) {
			super(context);
		}

		/**
		 * Runs on every draw, rebuilding the paints and rewinding the reused path so its contours
		 * do not pile up across frames.
		 */
		private void init() {
			mExternalPaint = new Paint();
			mExternalPaint.setColor(mExternalColor);
			mExternalPaint.setAntiAlias(true);
			mExternalPaint.setStyle(Style.FILL_AND_STROKE);

			mBorderPaint = new Paint();
			mBorderPaint.setStyle(Style.STROKE);
			mBorderPaint.setColor(mBorderColor);
			mBorderPaint.setAntiAlias(true);

			if (mExternalPath == null)
				mExternalPath = new Path();
			else
				mExternalPath.rewind();
			
			DisplayMetrics dm = getResources().getDisplayMetrics();
			
			float density = dm.density;
			
			float borderSize = 1 * density;
			mBorderPaint.setStrokeWidth(borderSize);
			
			float width = CAMERA_GRID_WIDTH  * density;
			float height = CAMERA_GRID_HEIGHT * density;
			
			// Here x centers the grid vertically and y horizontally. For a 1080x1920 px container
			// at density 3, width is 825 and height 1680, so x = (1920 - 1680) / 2 = 120 and y =
			// 540 - 412.5 = 127.5.
			float x = (mGridContainerDimension.y - height) / 2;
			float y = mGridContainerDimension.x/2 - width/2;
			int cameraButtonSize = 0;
			
			// Screens under 1000 px wide reassign the static grid size after width and height are
			// computed above, so the smaller size applies from the next draw.
			if(dm.widthPixels < 1000){
				CAMERA_GRID_WIDTH = 190;
				CAMERA_GRID_HEIGHT = 475;
				cameraButtonSize = getResources().getDimensionPixelSize(R.dimen.cameraButton) - 10;
			}else{
				cameraButtonSize = getResources().getDimensionPixelSize(R.dimen.cameraButton) - (15 * 2);
			}
			
			
			// The left edge is always the button size; the branches differ only in the right and
			// bottom edges.
			if(mIsLeftHanded)
				setRect(new RectF(cameraButtonSize, x, x + width, y + height));
			else
				setRect(new RectF(cameraButtonSize, x, dm.widthPixels - x, cameraButtonSize + height));
		}

		@Override
		protected void onDraw(Canvas canvas) {
			init();

			mExternalPath.moveTo(0, 0);
			mExternalPath.moveTo(0, mGridContainerDimension.y);
			mExternalPath.moveTo(mGridContainerDimension.x, mGridContainerDimension.y);
			mExternalPath.moveTo(mGridContainerDimension.x, 0);
			mExternalPath.close();

			mExternalPath.moveTo(mRect.left, mRect.top);
			mExternalPath.lineTo(mRect.left + mRect.width(), mRect.top);
			mExternalPath.lineTo(mRect.left + mRect.width(), mRect.top + mRect.height());
			mExternalPath.lineTo(mRect.left, mRect.top + mRect.height());
			mExternalPath.close();
			// Shade everything outside the grid rectangle
			mExternalPath.setFillType(FillType.INVERSE_EVEN_ODD);
			canvas.drawPath(mExternalPath, mExternalPaint);
			// The border is drawn after the shade so it stays on top.
			canvas.drawRect(mRect, mBorderPaint);
		}

		public RectF getRect() {
			return mRect;
		}

		/**
		 * Called by init on every draw, so a rectangle set from outside is replaced at the next
		 * draw.
		 */
		public void setRect(RectF rect) {
			mRect = rect;
		}
	}
	
	@Override
	public void onClick(View v) {
		// The flag is cleared and the view disabled before takePicture, so repeated taps during
		// capture start no second capture.
		if (safeToTakePicture) {
			safeToTakePicture = false;
			v.setEnabled(false);
			mDialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.processing_image));
			
			mCamera.takePicture(shutterCallback, null, mPhotoCallback);

		}
	}

	@Override
	public void onStart() {
		// The instrumentation hooks run before the superclass lifecycle call.
		InstrumentationCallbacks.onStartCalled(this);
		super.onStart();
	}

	@Override
	public void onStop() {
		InstrumentationCallbacks.onStopCalled(this);
		super.onStop();
	}
}
