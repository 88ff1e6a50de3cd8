package br.com.bb.android.perspective.reactcomponent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import br.com.bb.android.perspective.InputRendererPerspectiveActivity;
import br.com.bb.android.perspective.correction.ProgressDialogFragment;
import br.com.bb.android.perspective.correction.R;
import br.com.bb.android.perspective.correction.ScannerListener;
import br.com.bb.android.perspective.correction.ScannerUtils;
import br.com.bb.android.perspective.correction.SingleButtonDialogFragment;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment responsible for drawing a view which displays original image with draggable points over detected corners.
 * By dragging the points, the user defined the area that will be used to crop and retrieve desired image.
 */
public class ScanReactFragment extends Fragment {

    private View mView;
    private ImageView mSourceImageView;
    private Button mScanButton;
    private Button mCancelButton;
    private FrameLayout mSourceFrame;
    private PolygonReactView mPolygonView;
    private ProgressDialogFragment mProgressDialogFragment;
    private Bitmap mOriginal;
    private ScannerListener mScannerListener;
    private ZoomReactImageView mZoomImageView;

    public ScanReactFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement ScannerListener. It must also be an
        // InputRendererPerspectiveActivity, because corner detection and cropping cast
        // getActivity() to that type.
        if (!(activity instanceof ScannerListener)) {
            throw new RuntimeException("This fragment only works with Input Renderer Perspective Activity.");
        }
        mScannerListener = (ScannerListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.scan_react_fragment_layout, container, false);
        init();
        return mView;
    }

    /**
     * Instantiate the component by getting the necessary references to manage it.
     */
    private void init() {

        mSourceImageView = (ImageView) mView.findViewById(R.id.sourceImageView);
        mScanButton = (Button) mView.findViewById(R.id.scanButton);
        InstrumentationCallbacks.setOnClickListenerCalled(mScanButton,new ScanButtonClickListener());

        mCancelButton = (Button) mView.findViewById(R.id.cancelButton);
        InstrumentationCallbacks.setOnClickListenerCalled(mCancelButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel ends the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        mSourceFrame = (FrameLayout) mView.findViewById(R.id.sourceFrame);
        mPolygonView = (PolygonReactView) mView.findViewById(R.id.polygonView);

        // Posting defers this until the frame has been laid out, so its real size is known. The
        // bitmap must be set through setOriginalBitmap before this runs; setting it later does not
        // trigger configuration again.
        mSourceFrame.post(new Runnable() {
            @Override
            public void run() {
                if (mOriginal != null) {
                    configureBitmapToView();
                }
            }
        });

        // The layout's sourceImageView must be a ZoomReactImageView or this cast throws. The
        // polygon view draws its magnifier through it.
        mZoomImageView = (ZoomReactImageView) mSourceImageView;
        mPolygonView.setmZoomImageView(mZoomImageView);
        mZoomImageView.bringToFront();
    }

    /**
     * Set the original bitmap to be processed.
     * @param original the original image bitmap
     */
    public void setOriginalBitmap(Bitmap original) {
        mOriginal = original;
    }

    /**
     * Configure image view to the size of bitmap to be drawn.
     */
    private void configureBitmapToView() {
        // ScaleToFit.CENTER keeps the aspect ratio. Corner points are detected and stored in the
        // scaled bitmap's coordinates, not the original's.
        Bitmap scaledBitmap = scaledBitmap(mOriginal, getSourceFrameWidth(), getSourceFrameHeight());
        mSourceImageView.setImageBitmap(scaledBitmap);
        Bitmap tempBitmap = ((BitmapDrawable) mSourceImageView.getDrawable()).getBitmap();
        Map<Integer, PointF> pointFMap = getEdgePoints(tempBitmap);

        // Replaces the corners with an inset rectangle so the user gets draggable handles away
        // from the image border.
        if (detectedInvalidEdges(pointFMap)) {
            pointFMap = setEdgesInCameraCheckGrid(pointFMap, tempBitmap);
        }
        mPolygonView.setPoints(pointFMap);

        mPolygonView.setVisibility(View.VISIBLE);
        int padding = (int) getResources().getDimension(R.dimen.scanPadding);
        // The polygon view is centred and extends padding beyond the bitmap on each side. For
        // example, a 300x400 bitmap with 10px padding gives 320x420.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(tempBitmap.getWidth() + 2 * padding,
                tempBitmap.getHeight() + 2 * padding);
        layoutParams.gravity = Gravity.CENTER;
        mPolygonView.setLayoutParams(layoutParams);
    }

    /**
     * Verify if either the information provided by native detection from the source image is valid.
     * @param pointFMap
     * @return true for not valid corners
     */
    private boolean detectedInvalidEdges(Map<Integer, PointF> pointFMap) {
        // Only corner 0 is checked. getOutlinePoints puts corner 0 at (0,0), so an invalid-shape
        // fallback always ends up here too. Key 0 must be present.
        PointF targetPoint = pointFMap.get(0);
        return targetPoint.x == 0 && targetPoint.y == 0;
    }

    /**
     * Define default corner points to the first position in the camera grid.
     * @param pointFMap a map containing the points to be match
     * @param tempBitmap
     * @return
     */
    private Map<Integer, PointF> setEdgesInCameraCheckGrid(Map<Integer, PointF> pointFMap, Bitmap tempBitmap) {

        // Keys follow the same order as getOutlinePoints: 0 top-left, 1 top-right, 2 bottom-left,
        // 3 bottom-right. For example, a 300x400 bitmap inset by 20 gives (20,20), (280,20),
        // (20,380), (280,380). The passed map is modified and returned.
        PointF topLeft = new PointF();
        PointF topRight = new PointF();
        PointF bottomLeft = new PointF();
        PointF bottomRight = new PointF();

        float tw = tempBitmap.getWidth();
        float th = tempBitmap.getHeight();

        float lowerOffset = getResources().getDimensionPixelSize(R.dimen.edgeNotFound);

        topLeft.x = lowerOffset;
        topLeft.y = lowerOffset;
        topRight.x = tw - lowerOffset;
        topRight.y = lowerOffset;
        bottomLeft.x = lowerOffset;
        bottomLeft.y = th - lowerOffset;
        bottomRight.x = tw - lowerOffset;
        bottomRight.y = th - lowerOffset;

        pointFMap.put(0, topLeft);
        pointFMap.put(1, topRight);
        pointFMap.put(2, bottomLeft);
        pointFMap.put(3, bottomRight);
        return pointFMap;
    }

    /**
     * Get the source frame width or set default.
     */
    private int getSourceFrameWidth() {
        // Falls back to 400 while the frame has not been measured and reports width 0.
        return mSourceFrame.getWidth() > 0 ? mSourceFrame.getWidth() : 400;
    }

    /**
     * if the source frame height is bigger than zero get it.
     * otherwise set default
     */
    private int getSourceFrameHeight() {
        return mSourceFrame.getHeight() > 0 ? mSourceFrame.getHeight() : 400;
    }

    /**
     * Get the document corners already matched to enable drawing, either from camera or gallery selected image.
     * @param tempBitmap
     * @return
     */
    private Map<Integer, PointF> getEdgePoints(Bitmap tempBitmap) {
        List<PointF> pointFs = getContourEdgePoints(tempBitmap);
        return orderedValidEdgePoints(tempBitmap, pointFs);
    }

    /**
     * From the activity's corners detection create an object containing matched edges.
     * @param tempBitmap
     * @return
     */
    private List<PointF> getContourEdgePoints(Bitmap tempBitmap) {
        InputRendererPerspectiveActivity activity = (InputRendererPerspectiveActivity) getActivity();
        // The array holds four x values at indices 0-3 followed by four y values at indices 4-7.
        // It needs at least eight entries.
        float[] points = activity.getPoints(tempBitmap);
        float x1 = points[0];
        float x2 = points[1];
        float x3 = points[2];
        float x4 = points[3];
        float y1 = points[4];
        float y2 = points[5];
        float y3 = points[6];
        float y4 = points[7];

        List<PointF> pointFList = new ArrayList<>();
        pointFList.add(new PointF(x1, y1));
        pointFList.add(new PointF(x2, y2));
        pointFList.add(new PointF(x3, y3));
        pointFList.add(new PointF(x4, y4));
        return pointFList;
    }

    /**
     * Provide the fallback points, which is the full size of a bitmap
     * @param tempBitmap
     * @return
     */
    @SuppressLint("UseSparseArrays")
    private Map<Integer, PointF> getOutlinePoints(Bitmap tempBitmap) {
        Map<Integer, PointF> outlinePoints = new HashMap<>();
        outlinePoints.put(0, new PointF(0, 0));
        outlinePoints.put(1, new PointF(tempBitmap.getWidth(), 0));
        outlinePoints.put(2, new PointF(0, tempBitmap.getHeight()));
        outlinePoints.put(3, new PointF(tempBitmap.getWidth(), tempBitmap.getHeight()));
        return outlinePoints;
    }

    /**
     * Order the points, falling back to the bitmap outline when they do not form a valid shape.
     * @param tempBitmap
     * @param pointFList
     * @return
     */
    private Map<Integer, PointF> orderedValidEdgePoints(Bitmap tempBitmap, List<PointF> pointFList) {
        // If the ordered points do not form a valid shape, the full bitmap outline is used
        // instead.
        Map<Integer, PointF> pointFMap = mPolygonView.getOrderedPoints(pointFList);
        if (!mPolygonView.isValidShape(pointFMap)) {
            pointFMap = getOutlinePoints(tempBitmap);
        }
        return pointFMap;
    }

    /**
     * If could not crop the image, and invalid shape contour was returned, a dialog should be displayed.
     */
    private void showErrorDialog() {
        SingleButtonDialogFragment singleFragmentDialog = new SingleButtonDialogFragment(R.string.ok, getString(R.string.cantCrop), "Error", true);
        singleFragmentDialog.show(getActivity().getFragmentManager(), SingleButtonDialogFragment.class.toString());
    }

    /**
     * Verify if there are exactly four points to execute the crop routine.
     * @param pointFMap
     * @return boolean
     */
    private boolean isScanPointsValid(Map<Integer, PointF> pointFMap) {
        return pointFMap.size() == 4;
    }


    /**
     * Get a Scaled Bitmap from an image so it can be fitted on screen.
     * @param bitmap the original image bitmap
     * @param  width Width of ImageView
     * @param  height Height of ImageView.
     * @return scaledBitmap the scaled Bitmap
     */
    private Bitmap scaledBitmap(Bitmap bitmap, int width, int height) {
        Matrix m = new Matrix();
        // This fits the bitmap inside width x height without distortion. For example, 1000x2000
        // into 400x400 scales by 0.2, giving 200x400. Filtering is enabled for smoother scaling.
        m.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    /**
     * iniciando a tarefa
     * @param message
     */
    protected void showProgressDialog(String message) {
        // The reference is kept so dismissDialog can close it. A second call replaces the
        // reference to the earlier dialog.
        mProgressDialogFragment = new ProgressDialogFragment(message);
        FragmentManager fm = getFragmentManager();
        mProgressDialogFragment.show(fm, ProgressDialogFragment.class.toString());
    }

    /**
     * finalizando a tarefa.
     */
    protected void dismissDialog() {
        if (mProgressDialogFragment != null) {
            // Allows dismissal even after the activity has saved its state, for example when the
            // task finishes while the screen is in the background.
            mProgressDialogFragment.dismissAllowingStateLoss();
        }
    }


    /**
     * When clicked, cropImage Asynk Task is called in background.
     * It also calls the scanListener with the resulting Bitmap.
     */
    private class ScanButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The points are in the scaled image's coordinates. The image view size is passed to
            // cropImage together with the original bitmap.
            Map<Integer, PointF> points = mPolygonView.getPoints();
            if (isScanPointsValid(points)) {
                // A new task is created on every click, since an AsyncTask can only be executed
                // once.
                new ScanAsyncTask(points).execute();
            } else {
                showErrorDialog();
            }
        }
    }

    /**
     * Run Asynk Task that crops the image based on the provided points
     */
    private class ScanAsyncTask extends AsyncTask<Void, Void, Bitmap> {

        private Map<Integer, PointF> points;
        private int width;
        private int height;

        public ScanAsyncTask(Map<Integer, PointF> points) {
            this.points = points;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog(getString(R.string.scanning));
            // View sizes are read here on the UI thread, because doInBackground runs off it.
            width = mSourceImageView.getWidth();
            height = mSourceImageView.getHeight();
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            return ScannerUtils.cropImage(((InputRendererPerspectiveActivity)getActivity()), mOriginal, points, width, height);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            dismissDialog();
            mScannerListener.onScanFinish(bitmap);
        }
    }

    @Override
    public void onStart() {
        // The instrumentation callback is invoked before the framework lifecycle call, and the
        // same order is used in onStop.
        InstrumentationCallbacks.onStartCalled(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        InstrumentationCallbacks.onStopCalled(this);
        super.onStop();
    }

}
