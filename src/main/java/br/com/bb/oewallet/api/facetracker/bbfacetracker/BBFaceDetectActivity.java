/*
 * Runs a selfie capture. The surface callbacks open the front camera, size its preview and start
 * streaming frames to onPreviewFrame. onPreviewFrame keeps a rolling buffer of JPEG frames and,
 * once the buffer is full, looks for a face in the newest one. The first frame with a face ends
 * the capture: mFinished stops further frame work, the camera is released, and the face crop and a
 * GIF of the buffer are written under the cache directory. Surface teardown, pause and completion
 * share releaseCamera.
 */
package br.com.bb.oewallet.api.facetracker.bbfacetracker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.media.FaceDetector;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.appcompat.app.AppCompatActivity;

import br.com.bb.oewallet.api.R;
import br.com.bb.oewallet.api.facetracker.CameraErrorCallback;
import br.com.bb.oewallet.api.facetracker.bbfacetracker.utils.ImageUtils;
import br.com.bb.oewallet.api.facetracker.bbfacetracker.utils.Util;
import br.com.bb.oewallet.api.utils.GraphicsUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the front camera, keeps the last preview frames and, once a face is found, returns the
 * cropped face picture ("imagePath") and a GIF of the frames ("videoPath") with RESULT_OK.
 */
public class BBFaceDetectActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final int MAX_FRAMES = 10;
    private Camera mCamera;
    private int mCameraId;
    private int mDisplayOrientation;
    private final List<byte[]> mFrames = new ArrayList<>();
    private boolean mFinished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_camera_viewer);
        SurfaceView surfaceView = findViewById(R.id.surfaceview);
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Starts at 0, so a device without a front camera opens camera 0; with several front
        // cameras the last one found is used.
        mCameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                mCameraId = i;
            }
        }
        try {
            mCamera = Camera.open(mCameraId);
            mCamera.setErrorCallback(new CameraErrorCallback());
            mCamera.setPreviewDisplay(holder);
        } catch (Exception e) {
            // Any failure to open the camera or attach it to the surface ends the activity as
            // cancelled.
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Null when opening failed in surfaceCreated or the camera was already released.
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        Camera.Size previewSize = Util.getBestSuitablePreviewSize(parameters, width, height);
        parameters.setPreviewSize(previewSize.width, previewSize.height);
        mCamera.setParameters(parameters);
        // Stored so onPreviewFrame can rotate decoded frames by the same angle the preview is
        // shown at.
        mDisplayOrientation = Util.getDisplayOrientation(Util.getDisplayRotation(this), mCameraId);
        mCamera.setDisplayOrientation(mDisplayOrientation);
        // From here on, each preview frame arrives in onPreviewFrame.
        mCamera.setPreviewCallback(this);
        mCamera.startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // After finishWithFace sets mFinished, no frame is buffered or examined again.
        if (mFinished) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        YuvImage yuvImage = new YuvImage(data, ImageFormat.NV21, size.width, size.height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // NV21 preview bytes become a quality-80 JPEG, which keeps the buffer compact and can be
        // decoded by BitmapFactory.
        yuvImage.compressToJpeg(new Rect(0, 0, size.width, size.height), 80, out);
        byte[] jpeg = out.toByteArray();

        mFrames.add(jpeg);
        // Drops the oldest frame, so the buffer holds at most MAX_FRAMES, newest last.
        if (mFrames.size() > MAX_FRAMES) {
            mFrames.remove(0);
        }
        // Detection waits for a full buffer, so the first nine frames are only stored and the GIF
        // always gets ten.
        if (mFrames.size() < MAX_FRAMES) {
            return;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // android.media.FaceDetector only accepts RGB_565 bitmaps.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // Only the newest frame is decoded and rotated by the display orientation before
        // detection.
        Bitmap frame = ImageUtils.rotate(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options), mDisplayOrientation);
        // FaceDetector needs an even width.
        if (frame.getWidth() % 2 != 0) {
            // Drops the last column, e.g. 481 pixels wide becomes 480.
            frame = Bitmap.createBitmap(frame, 0, 0, frame.getWidth() - 1, frame.getHeight());
        }
        FaceDetector.Face[] faces = new FaceDetector.Face[1];
        // Asks for at most one face, so found is 0 or 1 and only faces[0] is filled.
        int found = new FaceDetector(frame.getWidth(), frame.getHeight(), 1).findFaces(frame, faces);
        if (found > 0) {
            PointF midPoint = new PointF();
            faces[0].getMidPoint(midPoint);
            FaceResult faceResult = new FaceResult();
            faceResult.setFace(midPoint, faces[0].eyesDistance());
            // Passes the rotated and possibly trimmed bitmap, whose coordinates the face position
            // was found in.
            finishWithFace(faceResult, frame, size);
        }
    }

    private void finishWithFace(FaceResult faceResult, Bitmap frame, Camera.Size size) {
        // Set first, so no frame that arrives while the files are written starts another
        // detection.
        mFinished = true;
        releaseCamera();

        Bitmap face = ImageUtils.cropFace(faceResult, frame, 0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        face.compress(Bitmap.CompressFormat.JPEG, 90, out);
        String appPath = getCacheDir().getAbsolutePath() + "/BB";
        // Creates the BB folder under the cache directory if it does not exist yet.
        new File(appPath).mkdirs();
        String imagePath = appPath + "/selfie.jpg";
        GraphicsUtil.recordPicture(out.toByteArray(), imagePath);
        // The GIF is a quarter of the preview size in each dimension, e.g. a 640x480 preview gives
        // 160x120.
        String videoPath = GraphicsUtil.renderGif(mFrames, size.width / 4, size.height / 4, this);

        Intent result = new Intent();
        result.putExtra("imagePath", imagePath);
        result.putExtra("videoPath", videoPath);
        setResult(RESULT_OK, result);
        finish();
    }

    private void releaseCamera() {
        // The null check makes repeat calls do nothing; the preview callback is cleared before the
        // preview stops and the camera is released.
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
        // Pausing before a face is found closes the activity without setting a result, which the
        // caller receives as RESULT_CANCELED; after a success the RESULT_OK set in finishWithFace
        // stands.
        if (!mFinished) {
            finish();
        }
    }
}
