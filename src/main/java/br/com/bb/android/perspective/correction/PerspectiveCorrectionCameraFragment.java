/*
 * Runs a camera preview with a shaded capture frame and a shutter button, then hands the taken
 * picture to its host activity. onResume opens the camera and sets picture size and focus, and the
 * SurfaceHolder callback binds and starts the preview. Only then does the safeToTakePicture flag
 * let onClick call takePicture. The picture callback processes the bytes, passes the bitmap to the
 * PictureTakenListener host and removes this fragment. Meanwhile an orientation listener moves the
 * button between edges, turns the preview and rebuilds the frame overlay.
 */
package br.com.bb.android.perspective.correction;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.List;

public class PerspectiveCorrectionCameraFragment extends Fragment implements View.OnClickListener {

    /**
     * Frame size in dp, multiplied by screen density in CameraGridView.init; both fields are
     * static and mutable, and init lowers them on screens narrower than 1000 pixels.
     */
    public static int CAMERA_GRID_WIDTH = 560;
    public static int CAMERA_GRID_HEIGHT = 275;

    private PictureTakenListener mPictureTakenListener;
    private Context mContext;
    private OrientationEventListener mOrientationListener;
    /**
     * True while the device orientation reads 0 to 180 degrees; it puts the button on the left and
     * changes how the frame rectangle is computed.
     */
    private boolean mIsLeftHanded = false;
    private CameraGridView mGrid;
    private ImageView mImage;
    private View mView;

    private ViewTreeObserver mViewTreeObserver;
    /**
     * Filled by a one-shot layout listener; CameraGridView reads it while drawing, so it must be
     * set before the grid's first draw.
     */
    private Point mGridContainerDimension;
    private SurfaceView mPreview = null;
    private SurfaceHolder mPreviewHolder = null;
    private Camera mCamera = null;
    private ProgressDialog mDialog;

    // Flag used to control the processing when
    // taking a photo
    private boolean safeToTakePicture = false;

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        mContext = getActivity();
        // The host activity must implement PictureTakenListener, otherwise this cast throws
        // ClassCastException.
        mPictureTakenListener = (PictureTakenListener) mContext;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.preview, container, false);
        mImage = (ImageView) mView.findViewById(R.id.ivTakePicture);
        mImage.setOnClickListener(this);
        // The shutter button is a square R.dimen.cameraButton pixels wide, placed on the right
        // edge until the orientation listener moves it.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.cameraButton),
                getResources().getDimensionPixelSize(R.dimen.cameraButton));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);

        mImage.setLayoutParams(params);

        mPreview = (SurfaceView) mView.findViewById(R.id.surface);
        mPreviewHolder = mPreview.getHolder();
        mPreviewHolder.addCallback(surfaceCallback);
        mPreviewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // The holder buffer is fixed to the full display size, which bounds the preview size
        // chosen in surfaceChanged.
        mPreviewHolder
                .setFixedSize(
                        getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth(),
                        getActivity().getWindow().getWindowManager().getDefaultDisplay().getHeight());

        configureGridView();
        mOrientationListener = new OrientationEventListener(getActivity(), SensorManager.SENSOR_DELAY_NORMAL) {

            @Override
            public void onOrientationChanged(int orientation) {

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(
                        R.dimen.cameraButton), getResources().getDimensionPixelSize(
                        R.dimen.cameraButton));

                // Readings 0 to 180 put the button left and turn the preview 180 degrees; 181 to
                // 360 put it right with no turn. ORIENTATION_UNKNOWN (-1) matches neither branch,
                // but the grid is still rebuilt.
                if (orientation >= 0 && orientation <= 180) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    params.addRule(RelativeLayout.CENTER_VERTICAL);
                    mImage.setLayoutParams(params);
                    mIsLeftHanded = true;
                    mCamera.setDisplayOrientation(180);
                } else if (orientation >= 181 && orientation <= 360) {
                    mCamera.setDisplayOrientation(0);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.addRule(RelativeLayout.CENTER_VERTICAL);
                    mImage.setLayoutParams(params);
                    mIsLeftHanded = false;
                }
                configureGridView();
            }
        };

        // Enabled only when the device reports that it can detect orientation.
        if (mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
        } else {
            mOrientationListener.disable();
        }

        return mView;
    }

    private void configureGridView() {
        RelativeLayout containerGrid = (RelativeLayout) mView.findViewById(R.id.container_camera_preview);
        getContainerGridDimensions(containerGrid);
        // A fresh CameraGridView replaces the old one on each call, so the overlay picks up the
        // current handedness.
        containerGrid.removeView(mGrid);
        mGrid = new CameraGridView(getActivity());
        containerGrid.addView(mGrid);
        containerGrid.bringToFront();
        containerGrid.requestLayout();
        containerGrid.invalidate();
    }

    private void getContainerGridDimensions(final RelativeLayout mContainerGrid) {
        mViewTreeObserver = mContainerGrid.getViewTreeObserver();
        // The listener removes itself after its first layout pass, so each call records the
        // container size once.
        mViewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                mGridContainerDimension = new Point();
                mGridContainerDimension.x = mContainerGrid.getWidth();
                mGridContainerDimension.y = mContainerGrid.getHeight();
                mContainerGrid.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    public class CameraGridView extends View {

        private Paint mExternalPaint;
        private Path mExternalPath;
        private RectF mRect;
        private Paint mBorderPaint;
        private int mBorderColor = Color.parseColor("#e6d841");
        private int mExternalColor = Color.parseColor("#41000000");

        public CameraGridView(Context context) {
            super(context);
        }

        private void init() {
            mExternalPaint = new Paint();
            mExternalPaint.setColor(mExternalColor);
            mExternalPaint.setAntiAlias(true);
            mExternalPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            mBorderPaint = new Paint();
            mBorderPaint.setStyle(Paint.Style.STROKE);
            mBorderPaint.setColor(mBorderColor);
            mBorderPaint.setAntiAlias(true);

            // The path is reused on later draws; rewind clears earlier contours so they do not
            // pile up across frames.
            if (mExternalPath == null) {
                mExternalPath = new Path();
            } else {
                mExternalPath.rewind();
            }
            DisplayMetrics dm = getResources().getDisplayMetrics();

            float borderWidth = 1 * dm.density;
            mBorderPaint.setStrokeWidth(borderWidth);

            float areaWidth = CAMERA_GRID_WIDTH * dm.density;
            float areaHeight = CAMERA_GRID_HEIGHT * dm.density;
            // Worked case, density 2 in a 1920x1080 container: area 1120x550, top (1080-550)/2 =
            // 265, left 960-560 = 400.
            float top = (mGridContainerDimension.y - areaHeight) / 2;
            float left = mGridContainerDimension.x / 2 - areaWidth / 2;

            float padding;
            if (dm.widthPixels < 1000) {
                // These smaller sizes only apply from the next init call, since areaWidth and
                // areaHeight were already computed above.
                CAMERA_GRID_WIDTH = 475;
                CAMERA_GRID_HEIGHT = 190;
                padding = getResources().getDimensionPixelSize(R.dimen.cameraButton) + 40;
            } else {
                padding = getResources().getDimensionPixelSize(R.dimen.cameraButton) + 80;
            }
            // Left-handed, the frame runs from padding to left+areaWidth (1520 in the example
            // above). Otherwise it spans from padding to padding pixels short of the screen width,
            // leaving room for the button.
            if (mIsLeftHanded) {
                setRect(new RectF(padding, top, left + areaWidth, top + areaHeight));
            } else {
                setRect(new RectF(padding, top, dm.widthPixels - padding, top + areaHeight));
            }

        }

        @Override
        protected void onDraw(Canvas canvas) {

            // init runs on every draw, so the frame follows changes in container size and
            // handedness.
            init();
            // Darken everything outside the capture rectangle
            mExternalPath.moveTo(0, 0);
            mExternalPath.moveTo(0, mGridContainerDimension.y);
            mExternalPath.moveTo(mGridContainerDimension.x, mGridContainerDimension.y);
            mExternalPath.moveTo(mGridContainerDimension.x, 0);
            mExternalPath.close();
            // The shading comes from this rectangle contour: with INVERSE_EVEN_ODD the fill covers
            // everything outside it, and the moveTo calls above add no edges.
            mExternalPath.moveTo(mRect.left, mRect.top);
            mExternalPath.lineTo(mRect.left + mRect.width(), mRect.top);
            mExternalPath.lineTo(mRect.left + mRect.width(), mRect.top + mRect.height());
            mExternalPath.lineTo(mRect.left, mRect.top + mRect.height());
            mExternalPath.close();
            mExternalPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
            canvas.drawPath(mExternalPath, mExternalPaint);
            canvas.drawRect(mRect, mBorderPaint);

        }

        public RectF getRect() {
            return mRect;
        }

        public void setRect(RectF mRect) {
            this.mRect = mRect;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Camera.open with no argument opens the first back-facing camera, or returns null if
        // there is none.
        mCamera = Camera.open();
        configurePictureSize();
        setupCameraFocusMode();
        // If the surface is already valid, the preview is bound and started here directly instead
        // of waiting for a holder callback.
        if (mPreviewHolder != null && mPreviewHolder.getSurface() != null && mPreviewHolder.getSurface().isValid()) {
            surfaceCallback.surfaceCreated(mPreviewHolder);
            surfaceCallback.surfaceChanged(mPreviewHolder, 0, mPreviewHolder.getSurfaceFrame().width(),
                    mPreviewHolder.getSurfaceFrame().height());
        }
        if (mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
        }
    }

    private void setupCameraFocusMode() {
        if (mCamera.getParameters() != null
                && mCamera.getParameters().getSupportedFocusModes() != null
                && mCamera.getParameters().getSupportedFocusModes().size() > 0) {
            List<String> supportedModes = mCamera.getParameters().getSupportedFocusModes();

            // Prefers continuous picture focus, then auto; with neither supported, the camera
            // default stays.
            if (supportedModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                setCameraFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (supportedModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                setCameraFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
        }
    }

    private void setCameraFocusMode(final String focusMode) {
        // setParameters can throw RuntimeException for a rejected mode; it is swallowed and the
        // camera keeps its earlier focus mode.
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setFocusMode(focusMode);
            mCamera.setParameters(parameters);
        } catch (RuntimeException e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mOrientationListener.disable();
    }

    private void configurePictureSize() {
        // Find the biggest resolution for picture size
        List<Camera.Size> localSizes = mCamera.getParameters().getSupportedPictureSizes();

        // Chooses the widest supported size, and on equal widths the first listed wins; e.g.
        // 1600x1200, 4000x3000, 4000x2250 gives 4000x3000.
        Camera.Size biggestSize = localSizes.get(0);

        for (int count = 0; count < localSizes.size(); count++) {
            if (localSizes.get(count).width > biggestSize.width) {
                biggestSize = localSizes.get(count);
            }
        }

        Camera.Parameters params = mCamera.getParameters();
        params.setPictureSize(biggestSize.width, biggestSize.height);
        mCamera.setParameters(params);
    }

    @Override
    public void onPause() {
        // The camera is released on every pause and reopened in onResume.
        releaseCameraResources();
        super.onPause();
    }

    private void releaseCameraResources() {
        if (mCamera != null) {
            mOrientationListener.disable();
            // Clearing the flag turns onClick into a no-op until a new preview starts.
            safeToTakePicture = false;
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            Camera.Parameters parameters = mCamera.getParameters();

            // When no preview size fits the surface, the preview is not started and pictures stay
            // disabled.
            Camera.Size size = getBestPreviewSize(width, height, parameters);

            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
                mCamera.setParameters(parameters);
                mCamera.startPreview();
                safeToTakePicture = true;
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            try {
                mCamera.setPreviewDisplay(mPreviewHolder);
            } catch (Throwable t) {
                // A failure binding the preview is shown as a toast rather than propagated.
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // do nothing
        }
    };

    private Camera.Size getBestPreviewSize(int width, int height, Camera.Parameters parameters) {
        Camera.Size result = null;

        // Keeps the largest-area size that fits within width x height, and ties keep the first.
        // E.g. a 1920x1080 surface with 2560x1440, 1920x1080 and 1280x720 gives 1920x1080.
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            if (size.width <= width && size.height <= height) {
                if (result == null) {
                    result = size;
                } else {
                    int resultArea = result.width * result.height;
                    int newArea = size.width * size.height;

                    if (newArea > resultArea) result = size;
                }
            }
        }

        return (result);
    }

    Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        @Override
        public void onShutter() {
        }
    };

    /**
     * Receives the picture data from takePicture and forwards it to onPictureTake.
     */
    Camera.PictureCallback mPhotoCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            onPictureTake(data, camera);
        }
    };

    public void onPictureTake(byte[] data, Camera camera) {
        // Decodes the JPEG bytes and runs the bitmap through
        // ScannerUtils.createGrayImageWithOpenCV before handing it over.
        Bitmap originalBitmap = ScannerUtils.createGrayImageWithOpenCV(BitmapFactory.decodeByteArray(data, 0, data.length));
        // Closes the progress dialog opened in onClick.
        mDialog.dismiss();
        mPictureTakenListener.onPictureTaken(originalBitmap);
        mOrientationListener.disable();
        // The fragment removes itself after delivery; the removal runs its onPause, which releases
        // the camera.
        getActivity().getFragmentManager().beginTransaction().remove(this).commit();

    }

    @Override
    public void onClick(View v) {
        if (safeToTakePicture) {
            // Cleared before takePicture, so a second tap during capture is ignored.
            safeToTakePicture = false;
            mCamera.takePicture(shutterCallback, null, mPhotoCallback);
            mDialog = ProgressDialog.show(getActivity(), "",
                    getResources().getString(R.string.processing_image));
        }
    }

}
