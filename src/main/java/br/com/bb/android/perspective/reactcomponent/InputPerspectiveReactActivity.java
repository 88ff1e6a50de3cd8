/*
 * Runs a photo capture flow and returns the result as a base64 JPEG string through the static
 * ReactCallback. Creation first reads the intent options and then checks for camera and storage
 * permissions. Once these are granted, it creates an output file and hosts the camera fragment. A
 * taken picture is rotated and either finished at once or shown in a cut fragment first;
 * onScanFinish then scales and encodes it. setCallback must be called before launch, because the
 * callback is invoked without a null check on finish, gallery selection and destroy.
 */
package br.com.bb.android.perspective.reactcomponent;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import br.com.bb.android.perspective.InputRendererPerspectiveActivity;
import br.com.bb.android.perspective.correction.PictureTakenListener;
import br.com.bb.android.perspective.correction.R;
import br.com.bb.android.perspective.correction.ScannerListener;
import br.com.bb.android.perspective.correction.ScannerUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

public class InputPerspectiveReactActivity extends InputRendererPerspectiveActivity implements ScannerListener, PictureTakenListener {

    /**
     * Static, so it is shared by every instance and outlives the activity; the last value set
     * wins.
     */
    private static ReactCallback mCallback;
    /**
     * Resolved once at class load as the public Pictures directory plus "/bb/".
     */
    public static final String DEFAULT_SAVE_DIRECTORY = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/bb/";
    /**
     * File URI created in perform and handed to the camera fragment under MediaStore.EXTRA_OUTPUT.
     */
    private Uri mUriOutput;
    private boolean mustShowCutView = false;
    private MaskTypeEnum mask = MaskTypeEnum.NONE;

    /**
     * Kept in a field so the retry dialog in onRequestPermissionsResult can request the same set
     * again.
     */
    private String[] requiredPermissions;
    Double maximumFileSizeKB = 0.0;
    /**
     * A value of 0, or anything above 1500, means a 1500-pixel cap in onScanFinish.
     */
    Double maximumDimension = 0.0;

    public static void setCallback(ReactCallback callback) {
        mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any fragment exists, so the mask and the cut-view flag are settled before a
        // picture can arrive.
        threatParameters(getIntent());
        setContentView(R.layout.scan_layout);
        maximumFileSizeKB = this.getIntent().getDoubleExtra("maximumFileSizeKB", 0.0);
        maximumDimension = this.getIntent().getDoubleExtra("maximumDimension", 0.0);
        requiredPermissions = generatePermissions();
        // When everything is granted the camera opens at once; otherwise only the missing
        // permissions are requested with code 999, and the answer arrives in
        // onRequestPermissionsResult.
        if (checkPermissions(this, requiredPermissions)) {
            perform();
        } else {
            requestPermissions(this, 999, requiredPermissions);
        }
    }

    /**
     * A null intent keeps the defaults, NONE and no cut view; an unrecognised mask string becomes
     * DEFAULT through getByType.
     */
    private void threatParameters(Intent intent) {

		if (intent== null) return;
		
        mustShowCutView = intent.getBooleanExtra("showCutView", false);
        String maskParam = intent.getStringExtra("mask");
 
        if (maskParam == null) {
 			mask = MaskTypeEnum.NONE;
 		} else {
 			mask = MaskTypeEnum.getByType(maskParam);
 		}
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        requiredPermissions = generatePermissions();
        if (requestCode == 999) {
            // An empty result, as from an interrupted request, counts as denied.
            boolean granted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            if (granted) {
                perform();
            } else {
                // With no rationale to show, the dialog can only close or send the user to the
                // app's system settings; otherwise it offers to ask again.
                if (!shouldShowRationale(permissions, grantResults)) {
                    new AlertDialog.Builder(this)
                        .setTitle(R.string.app_permission_dialog_title_input)
                        .setMessage(R.string.app_permission_storage_input)
                        .setCancelable(false)
                        .setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The activity finishes before settings open, and
                                // FLAG_ACTIVITY_NEW_TASK starts settings in its own task.
                                finish();
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }
                        )
                        .create()
                        .show();
                } else {
                    new AlertDialog.Builder(this)
                        .setTitle(R.string.app_permission_dialog_title_input)
                        .setMessage(R.string.app_permission_storage_input)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Asks again with the same code, so the answer loops back into
                                // this method.
                                requestPermissions(InputPerspectiveReactActivity.this, 999, requiredPermissions);
                            }
                        })
                        .setNegativeButton("Negar", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .create()
                        .show();
                }
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static File createImageFile() {
        File image = null;
        try {
            File f = new File(InputPerspectiveReactActivity.DEFAULT_SAVE_DIRECTORY);
            if (!f.exists()) {
                f.mkdirs();
            }
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName = "JPEG_" + timeStamp;
            image = new File(f, imageFileName + ".jpg");

            image.createNewFile();

        } catch (IOException ex) {

        }
        return image;
    }

    private void perform() {
        File file = createImageFile();
        mUriOutput = Uri.fromFile(file);
        // MediaStore.EXTRA_OUTPUT is the key "output", so removing it keeps openCamera's putAll of
        // the intent extras from overwriting the new URI.
        getIntent().removeExtra("output");
        openCamera();
    }

    /**
     * Only permissions not yet granted are requested; if all are held, nothing is requested and no
     * result callback follows.
     */
    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        List<String> permissionsNotGranted = new ArrayList<String>();
        for (String permission : permissions) {
            int permissionCheck = ContextCompat.checkSelfPermission(activity, permission);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                permissionsNotGranted.add(permission);
            }
        }

        if (permissionsNotGranted.size() > 0) {
            ActivityCompat.requestPermissions(activity, permissionsNotGranted.toArray(new String[permissionsNotGranted.size()]), requestCode);
        }
    }

    /**
     * Stops at the first missing permission; an empty list counts as granted.
     */
    public boolean checkPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!checkPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void openCamera() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(MediaStore.EXTRA_OUTPUT, mUriOutput);
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Copied after EXTRA_OUTPUT so the camera fragment also receives the caller's options,
            // such as showCutView, mask and the size limits.
            bundle.putAll(getIntent().getExtras());
        }

        Fragment fragment = new PerspectiveCorrectionReactCameraFragment();
        fragment.setArguments(bundle);

        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // Replace without a back stack entry, so Back from the camera leaves the activity.
        ft.replace(R.id.content, fragment);
        ft.commit();
    }

    @Override
    public void onPictureTaken(Bitmap picture) {
        // Both branches rotate the picture by 90 degrees; without a cut view it goes straight to
        // onScanFinish.
        if (!mustShowCutView) {
            onScanFinish(ScannerUtils.reactRotateBitmap(picture, 90));
            return;
        }
        ScanReactFragment fragment = new ScanReactFragment();
        fragment.setOriginalBitmap(ScannerUtils.reactRotateBitmap(picture, 90));
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // Added on the back stack so Back from the cut view returns to the camera.
        ft.add(R.id.content, fragment);
        ft.addToBackStack(ScanReactFragment.class.toString());
        ft.commit();

    }

    @Override
    public void onPictureSelectedFromGalery(String base64_image) {
        // The gallery image arrives already base64-encoded and is passed on unchanged.
        mCallback.invoke(base64_image);
        finish();
    }

    @Override
    public void onScanFinish(Bitmap picture) {
        // The cheque path forces a fixed 944 by 2066 size, ignoring the aspect ratio. It applies a
        // gain of 1.1 and an offset of 1.2 through OpenCV convertTo, where type -1 keeps the
        // source type. The result is encoded as JPEG at quality 70 and then as base64 with
        // Base64.DEFAULT, which inserts line breaks.
        if (mask == MaskTypeEnum.CHEQUE) {

            int width = 944;
            int height = 2066;

            Bitmap resizedBitmap = Bitmap.createScaledBitmap(picture, width, height, true);
            // The input bitmap is recycled right after scaling and must not be touched afterwards.
            picture.recycle();

            Mat mat = new Mat();
            Utils.bitmapToMat(resizedBitmap, mat);

            resizedBitmap.recycle();

            Mat newMat = new Mat();

            // slight contrast and brightness boost
            mat.convertTo(newMat, -1, 1.1, 1.2);

            // ARGB_8888 at the same size as the Mat, as Utils.matToBitmap requires.
            Bitmap bitmapResult = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            Utils.matToBitmap(newMat, bitmapResult);
            mat.release();
            newMat.release();

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmapResult.compress(Bitmap.CompressFormat.JPEG, 70, baos);
            String base64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);

            mCallback.invoke(base64);
            bitmapResult.recycle();

            try {
                baos.flush();
                baos.close();
            } catch (IOException e) {

            }

            System.gc();
            finish();
        } else {
            try {
                // For example, maximumDimension 0 gives 1500, 800.9 truncates to 800, and 2000
                // gives 1500.
                int maxHeightWidth = maximumDimension.intValue() == 0 || maximumDimension.intValue() > 1500
                    ? 1500 : maximumDimension.intValue();
                Bitmap newImage = null;
                int newWidth, newHeight = 0;

                int height = picture.getHeight();
                int width = picture.getWidth();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                String base64;
                // Scales only when a side exceeds the cap. The longer side becomes the cap and the
                // other keeps the ratio through integer division: a 3000-wide, 4000-high picture
                // with cap 1500 becomes 1125 by 1500.
                if (maxHeightWidth < height || maxHeightWidth < width) {
                    if (height >= width) {
                        newHeight = maxHeightWidth;
                        newWidth = width * newHeight / height;
                    } else {
                        newWidth = maxHeightWidth;
                        newHeight = height * maxHeightWidth / width;
                    }
                    newImage = Bitmap.createScaledBitmap(picture, newWidth, newHeight, false);
                    newImage.compress(Bitmap.CompressFormat.JPEG, 70, baos);
                    // The returned string comes from GraphicsUtil.getCompressed of the scaled
                    // bitmap, not from baos.
                    base64 = GraphicsUtil.getCompressed(newImage, 90000);
                } else {
                    base64 = GraphicsUtil.getCompressed(picture, 90000);
                }

                mCallback.invoke(base64);
                baos.flush();
                baos.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                picture.recycle();
                System.gc();
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Fires on every destroy, whether or not an image was delivered, so the caller always
        // learns the flow ended.
        mCallback.onActivityFinished();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * CAMERA is always required. Below API 33 (TIRAMISU) the legacy external storage read and
     * write permissions are added; from 33 on, READ_MEDIA_IMAGES is added instead.
     */
    private String[] generatePermissions() {
        List<String> requiredPermissions = new ArrayList<>();
        requiredPermissions.add(Manifest.permission.CAMERA);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            requiredPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            requiredPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            requiredPermissions.add(Manifest.permission.READ_MEDIA_IMAGES);
        }

        final String[] retorno = requiredPermissions.toArray(new String[0]);
        return retorno;
    }
}
