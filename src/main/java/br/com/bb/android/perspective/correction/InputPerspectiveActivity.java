/*
 * Hosts a document capture flow that writes a JPEG to a caller-supplied Uri. A launch carrying an
 * 'output' Uri opens the camera fragment. That fragment reports back through onPictureTaken, which
 * stacks a ScanReactFragment over it. The scan step ends in onScanFinish, which post-processes the
 * image, saves it to the Uri and finishes with a result. The Uri is kept across recreation through
 * the saved instance state.
 */
package br.com.bb.android.perspective.correction;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import br.com.bb.android.perspective.InputRendererPerspectiveActivity;
import br.com.bb.android.perspective.reactcomponent.ScanReactFragment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

public class InputPerspectiveActivity extends InputRendererPerspectiveActivity implements ScannerListener, PictureTakenListener {

    private Uri mUriOutput;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_layout);
        if (savedInstanceState != null) {
            // Restores the target Uri after recreation; the intent branch below may then overwrite
            // it.
            mUriOutput = savedInstanceState.getParcelable("output");
        }

        if (getIntent() != null && getIntent().getExtras() != null
                && getIntent().getExtras().get("output") != null) {
            mUriOutput = (Uri) getIntent().getExtras().get("output");
            // With the extra removed, a later check of this same intent does not open the camera a
            // second time.
            getIntent().removeExtra("output");
            this.openCamera();
        }

    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("output", mUriOutput);
    }

    private void openCamera() {
        Bundle b = new Bundle();
        // The camera fragment receives the target Uri under MediaStore.EXTRA_OUTPUT.
        b.putParcelable(MediaStore.EXTRA_OUTPUT, mUriOutput);
        PerspectiveCorrectionCameraFragment f = new PerspectiveCorrectionCameraFragment();
        f.setArguments(b);
        FragmentTransaction t = getFragmentManager().beginTransaction();
        t.replace(R.id.content, f);
        t.commit();
    }

    @Override
    public void onPictureSelectedFromGalery(final String imagePath) {
    }

    @Override
    public void onPictureTaken(final Bitmap bitmap) {
        ScanReactFragment scanFragment = new ScanReactFragment();
        // Rotates the captured bitmap by the current display rotation before handing it to the
        // scan fragment.
        scanFragment.setOriginalBitmap(ScannerUtils.rotateBitmap(bitmap,
                getWindowManager().getDefaultDisplay().getRotation()));

        FragmentTransaction mFragTransaction = getFragmentManager().beginTransaction();
        mFragTransaction.add(R.id.content, scanFragment);
        // Added on top of the content and pushed onto the back stack, so Back returns from the
        // scan step.
        mFragTransaction.addToBackStack(scanFragment.getClass()
                .toString());
        mFragTransaction.commit();

    }

    public void onScanFinish(Bitmap bitmap) {
        // Forces a fixed 2066x944 size whatever the scanned aspect ratio; the input bitmap is
        // recycled right after.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 2066, 944, true);
        bitmap.recycle();
        Mat org = new Mat();
        Utils.bitmapToMat(scaledBitmap, org);
        scaledBitmap.recycle();

        Mat convert = new Mat();
        // OpenCV convertTo with rtype -1 keeps the pixel type and computes value*1.1+1.2 with
        // saturation, e.g. 100 becomes 111 and 240 becomes 255.
        org.convertTo(convert, -1, 1.1, 1.2);
        org.release();

        bitmap = Bitmap.createBitmap(2066, 944, Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(convert, bitmap);
        convert.release();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream);

        try {
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
        }

        byte[] imageData = outputStream.toByteArray();
        // Writes a 300 DPI value into the JPEG bytes before they are stored.
        ScannerUtils.setDpi(imageData, 300);
        boolean saved = ScannerUtils.saveBytesOnDisk(this, imageData, mUriOutput) != null;

        // Descarta bitmap que não vai ser usado
        bitmap.recycle();

        Intent returnIntent = new Intent();
        returnIntent.putExtra("scannedResult", mUriOutput);
        // RESULT_OK only when saveBytesOnDisk returns non-null; in both cases the Uri travels back
        // under 'scannedResult'.
        setResult(saved ? RESULT_OK : RESULT_CANCELED, returnIntent);
        System.gc();
        this.finish();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }
}
