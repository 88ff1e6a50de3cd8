/*
 * Lets the user pick an image from the gallery or a PDF document and hands the result to React
 * Native as a Base64 string through the shared static callback. onCreate reads the intent extras
 * and, once the permissions are granted, opens the picker. The picked image is scaled or cropped,
 * optionally shown in a cut fragment, then passed to onScanFinish and compressBitmap, which call
 * the callback and finish. A picked PDF is read whole, checked against a size limit and encoded.
 * The activity finishes after each path.
 */
package br.com.bb.android.perspective.reactcomponent;

import android.Manifest;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import br.com.bb.android.perspective.InputRendererPerspectiveActivity;
import br.com.bb.android.perspective.correction.R;
import br.com.bb.android.perspective.correction.ScannerListener;
import br.com.bb.android.util.log.BBLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

/**
 * Activity usada para escolher uma foto da galeria, para ser utilizada no React
 * Native.
 */
public class InputFromGalleryReactActivity extends InputRendererPerspectiveActivity implements
        ScannerListener {
	
    private static final String TAG = "InputFromGalleryReactActivity";

    /**
     * Static, so it is shared by every instance; it must be set through setCallback before the
     * activity starts, because onDestroy, processPdf and compressBitmap call it directly.
     */
    private static ReactCallback mCallback;

    /**
     * Request codes that let onActivityResult tell an image pick from a PDF pick.
     */
    private final int CODE_GALLERY = 1;
    private final int CODE_PDF = 2;
    
	private String[] requiredPermissions;
    
    /**
     * Runs the image scaling of fotoScaleImage off the main thread; it is used only when the
     * gallery result has no data URI.
     */
    private class ProcessImageFileTask extends AsyncTask<Uri, Void, Bitmap> {

        private Context mContext;

        public ProcessImageFileTask(Context context) {
            mContext = context;
        }

        @Override
        protected Bitmap doInBackground(Uri... params) {
        	
            Uri uri = params[0];
            Bitmap picture = null;
            try {
				String encodedImage = fotoScaleImage(InputFromGalleryReactActivity.this, uri);
                picture = InputFromGalleryReactActivity.this.decodeBase64ToBitmap(encodedImage);

			} catch (IOException e) {
				BBLog.e(TAG, e.getMessage());
			}
            return picture;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // A null bitmap means loading or decoding failed, so the screen closes without calling
            // onPictureTaken.
            if (result == null) {
                finish();
                return;
            }
            onPictureTaken(result);
        }
        
        /**
         * Loads the picked image downsampled toward a 944x2066 target and then, by mask, either
         * limits its longest side or crops a centered square to 100x100; it returns the compressed
         * bitmap as a Base64 string, which callers decode back with decodeBase64ToBitmap.
         */
        private String fotoScaleImage(Context context, Uri contentUri) throws IOException {
    		final int REQ_HEIGHT_CHEQUE = 2066;
    		final int REQ_WIDTH_CHEQUE = 944;

    		int targetW = REQ_WIDTH_CHEQUE;
    		int targetH = REQ_HEIGHT_CHEQUE;

    		String mCurrentPhotoPath = GraphicsUtil.getPathFromUri(context, contentUri);

    		BitmapFactory.Options bmOptions = new BitmapFactory.Options();
    		// The bounds-only pass fills outWidth and outHeight without allocating pixels, so the
    		// sample size can be computed before the real decode.
    		bmOptions.inJustDecodeBounds = true;
    		BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);

    		// Determine how much to scale down the image
    		bmOptions.inSampleSize = GraphicsUtil.calculateInSampleSize(bmOptions, targetW, targetH);

    		// Decode the image file into a Bitmap
    		bmOptions.inJustDecodeBounds = false;

    		Bitmap bitmap;
		// With no file path resolved from the URI, the image is read through a content-resolver
		// file descriptor, using the same two passes of bounds, then sample size, then pixels.
		if (mCurrentPhotoPath == null) {
			ParcelFileDescriptor parcelFileDescriptor = InputFromGalleryReactActivity.this
					.getContentResolver().openFileDescriptor(contentUri, "r");
			bmOptions.inJustDecodeBounds = true;
			BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor(), null, bmOptions);
			bmOptions.inSampleSize = GraphicsUtil.calculateInSampleSize(bmOptions, targetW, targetH);
			bmOptions.inJustDecodeBounds = false;
			bitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor(), null, bmOptions);
			parcelFileDescriptor.close();
			// Marks that no file path exists, so the later path-based rotation is skipped; the
			// flag lives on the activity, not on the task.
			fromFileDescriptor = true;
			if (bitmap == null) {
				throw new IOException();
			}
		} else {
			bitmap = BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);
		}
    		if (bitmap == null) {
        		throw new IOException("Não foi possível carregar a imagem");
    		} else {

			if (mask == MaskTypeEnum.NONE || mask == MaskTypeEnum.RG) {

				// Limita conforme o tamanho recebido pela activity

				int originalHeight = bitmap.getHeight();
				int originalWidth = bitmap.getWidth();
				// Uses maximumDimension only when it is non-zero and at most 1500, otherwise 1500;
				// for example 1200 gives 1200, while 0 or 2000 gives 1500.
				int constraintSide = (maximumDimension.intValue() != 0
						&& maximumDimension.intValue() <= 1500 ? maximumDimension.intValue() : 1500);
				String compressed;
				// Scales only when a side exceeds the limit, keeping the aspect ratio by integer
				// math; with a limit of 1200 and an image 3000 high by 2000 wide, height wins, so
				// newHeight is 1200 and newWidth is 2000*1200/3000 = 800.
				if (constraintSide < originalHeight || constraintSide < originalWidth) {
					int newHeight, newWidth;
					if (originalHeight >= originalWidth) {
						newHeight = constraintSide;
						newWidth = (originalWidth * constraintSide) / originalHeight;

					} else {
						newWidth = constraintSide;
						newHeight = (originalHeight * constraintSide) / originalWidth;
					}
					// Resize the bitmap to requested tamanho
					Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight,
							false);
					if (!fromFileDescriptor) {
						resizedBitmap = GraphicsUtil.handleImageRotation(mCurrentPhotoPath, resizedBitmap);
					}
					compressed = GraphicsUtil.getCompressed(resizedBitmap, 90000);

				} else {
					Bitmap rotatedBitmap = bitmap;
					if (!fromFileDescriptor) {
						rotatedBitmap = GraphicsUtil.handleImageRotation(mCurrentPhotoPath, bitmap);
					}
					compressed = GraphicsUtil.getCompressed(rotatedBitmap, 90000);
				}
				System.gc();
				// The source bitmap is recycled only after the scaled or rotated copy has been
				// compressed into the returned string.
				bitmap.recycle();
				return compressed;

			} else {

				// Tira a parte central da imagem com uma área de 100 x 100

				// Imagens na horizontal
				Bitmap centeredBitmap;
				// Crops the largest centered square; for a 4000x3000 image the square starts at x
				// = 2000 - 1500 = 500 and is 3000 pixels wide, and a portrait image is cropped
				// vertically the same way.
				if (bitmap.getWidth() >= bitmap.getHeight()) {

					centeredBitmap = Bitmap.createBitmap(bitmap, bitmap.getWidth() / 2 - bitmap
							.getHeight() / 2, 0, bitmap.getHeight(), bitmap.getHeight());

				} else {// Imagens na vertical
					centeredBitmap = Bitmap.createBitmap(bitmap, 0, bitmap.getHeight() / 2 - bitmap
							.getWidth() / 2, bitmap.getWidth(), bitmap.getWidth());

				}

				// Resize a imagem para os tamanhos 100x100
				Bitmap resizedBitmap = Bitmap.createScaledBitmap(centeredBitmap, 100, 100, false);
				centeredBitmap.recycle();
				bitmap.recycle();

				if (!fromFileDescriptor) {
					resizedBitmap = GraphicsUtil.handleImageRotation(mCurrentPhotoPath,
							resizedBitmap);
				}

				System.gc();

				return GraphicsUtil.getCompressed(resizedBitmap, 90000);
			}
    		}
        }
    }

    /**
     * When true, onPictureTaken shows ScanReactFragment so the user can cut the image before
     * onScanFinish; set from the showCutView extra.
     */
    private boolean mustShowCutView = false;
    /**
     * Chooses the processing in fotoScaleImage and whether onScanFinish applies the CHEQUE
     * contrast pass.
     */
    private MaskTypeEnum mask = MaskTypeEnum.NONE;
    
    boolean fromFileDescriptor = false;
    boolean isPdf = false;
    /**
     * Both limits come from intent extras and default to 0.0 when absent.
     */
    Double maximumFileSizeKB = 0.0;
    Double maximumDimension = 0.0;

    /**
     * Sets the callback (interface) to communicate with the react module.
     *
     * @param callback referent to a interface used to comunicate with react
     */
    public static void setCallback(ReactCallback callback) {
        mCallback = callback;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads showCutView and mask before the layout is set; the other extras are read just
        // below.
        threatParameters(getIntent());
        setContentView(R.layout.scan_layout);
        isPdf = getIntent().getBooleanExtra("pdf", false);
        maximumFileSizeKB = getIntent().getDoubleExtra("maximumFileSizeKB", 0.0);
        maximumDimension = getIntent().getDoubleExtra("maximumDimension", 0.0);

        requiredPermissions = generatePermissions();
        // Opens the picker at once when every permission is already granted; otherwise the picker
        // waits for onRequestPermissionsResult with code 999.
        if (checkPermissions(this, requiredPermissions)) {
            executeChooser();
        } else {
            InputFromGalleryReactActivity.requestPermissions(this, 999, this.requiredPermissions);
        }
    }

    @Override
    protected void onDestroy() {
        // As the camera screen does: a finish with no result tells JS the activity finished.
        mCallback.onActivityFinished();
        super.onDestroy();
    }

    /**
     * A null intent leaves the defaults of no cut view and mask NONE; a missing mask extra also
     * gives NONE.
     */
    private void threatParameters(Intent intent) {
        if (intent == null) {
            return;
        }

        mustShowCutView = intent.getBooleanExtra("showCutView", false);
        String maskStr = intent.getStringExtra("mask");

        if (maskStr == null) {
            mask = MaskTypeEnum.NONE;
        } else {
            mask = MaskTypeEnum.getByType(maskStr);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions,
                                           int[] grantResults) {

        // The list is rebuilt rather than trusting the passed arrays, and the chooser opens only
        // when every permission is now granted.
        requiredPermissions = generatePermissions();

        if (requestCode == 999 && grantResults.length > 0 && checkPermissions(this, requiredPermissions)) {
            executeChooser();
        } else if (!shouldShowRationale(permissions, grantResults)) {
            new AlertDialog.Builder(this).setTitle(R.string.app_permission_dialog_title_input)
                    .setMessage(R.string.app_permission_storage_input).setCancelable(false)
                    .setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            InputFromGalleryReactActivity.this.finish();
                        }
                    }).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    InputFromGalleryReactActivity.this.finish();
                    Intent i = new Intent(android.provider.Settings
                            .ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package",
                            InputFromGalleryReactActivity.this.getPackageName(), null));
                    // The settings screen is started from an activity that is already finishing,
                    // so it is launched as a new task.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                }
            })
                    .create()
                    .show();

        } else {
            // Otherwise the dialog explains the need and its OK button asks again with the same
            // code 999, which comes back into this method.
            new AlertDialog.Builder(this).setTitle(R.string.app_permission_dialog_title_input)
                    .setMessage(R.string.app_permission_storage_input).setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            InputFromGalleryReactActivity.requestPermissions
                                    (InputFromGalleryReactActivity.this, 999,
                                            InputFromGalleryReactActivity.this
                                                    .requiredPermissions);
                        }
                    })
                    .setNegativeButton("Negar", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            InputFromGalleryReactActivity.this.finish();
                        }
                    })
                    .create()
                    .show();
        }
    }

    /**
     * Images go through a chooser dialog; PDFs are requested directly with CATEGORY_OPENABLE so
     * the returned URI can be opened as a stream.
     */
    private void executeChooser() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        if (!isPdf) {
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "Choose a Picture"), CODE_GALLERY);
        } else {
            i.setType("application/pdf");
            i.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(i, CODE_PDF);
        }
    }

    /**
     * Asks only for permissions not yet granted; when all are granted no request is made, so
     * onRequestPermissionsResult is not called for it.
     */
    public static void requestPermissions(final Activity activity, int REQUEST_PERMISSION,
                                          String... permissions) {
        List<String> needsPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                needsPermissions.add(permission);
            }
        }
        if (needsPermissions.size() > 0) {
            ActivityCompat.requestPermissions(activity, needsPermissions.toArray(new
                    String[needsPermissions.size()]), REQUEST_PERMISSION);
        }
    }

    public static String encodeFileToBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.DEFAULT);
    }

    /**
     * True only if every listed permission is granted; an empty list gives true.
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
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager
                .PERMISSION_GRANTED;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);

        // Nothing was chosen: close the screen.
        if (resultCode != Activity.RESULT_OK) {
            finish();
            return;
        }
        if (requestCode == CODE_GALLERY) {
            processGaleryImage(intent);
        } else if (requestCode == CODE_PDF) {
            processPdf(intent);
        } else {
            finish();
        }
    }

    /**
     * With a data URI the image is processed at once on the calling main thread and errors show a
     * toast; without one the newest gallery image is looked up and processed in
     * ProcessImageFileTask.
     */
    private void processGaleryImage(Intent intent) {
        Uri selectedImage = intent.getData();
        if (selectedImage == null) {
            selectedImage = getUriFromPhotoResult();
            new ProcessImageFileTask(this).execute(selectedImage);
        } else {
            try {
                String encodedImage = new ProcessImageFileTask(this).fotoScaleImage(this, selectedImage);
                Bitmap bitmap = decodeBase64ToBitmap(encodedImage);
                onPictureTaken(bitmap);
            } catch (IOException e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                BBLog.e(TAG, e.getMessage());
                finish();
            }
        }
    }

    private void processPdf(Intent intent) {
        InputStream inputStream = null;
        try {
            Uri selectedImage = intent.getData();
            inputStream = getContentResolver().openInputStream(selectedImage);
            // Copies the whole stream in 8 KB chunks into memory before the size check.
            int bufferSize = 1024 * 8;
            byte[] buffer = new byte[bufferSize];
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                output.write(buffer, 0, len);
            }
            byte[] fileBytes = output.toByteArray();

            // Integer division rounds down, so 2047 bytes count as 1 KB; the callback gets null
            // when this exceeds maximumFileSizeKB, which with the default 0.0 happens for any file
            // of 1024 bytes or more.
            long kb = fileBytes.length / 1024;
            if (Double.compare((double) kb, maximumFileSizeKB.doubleValue()) == 1) {
                mCallback.invoke(null);
                return;
            }

            String encodedImage = InputFromGalleryReactActivity.encodeFileToBase64(fileBytes);
            mCallback.invoke(encodedImage);
        } catch (IOException e) {
            BBLog.e(TAG, e.getMessage(), e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    BBLog.e(TAG, e.getMessage(), e);
                }
            }
            // Runs on success, on an oversized file and on a read error alike, so the screen
            // always closes; on a read error the callback is not invoked.
            finish();
        }
    }

    @SuppressWarnings("deprecation")
    private Uri getUriFromPhotoResult() {
        try {
            String[] projection = {MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA};
            Cursor cursor = managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                    MediaStore.Images.ImageColumns._ID + " DESC");
            cursor.moveToFirst();

            long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID));

            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
        } catch (Exception e) {
            BBLog.e(TAG, e.getMessage(), e);
            return null;
        }
    }

    /**
     * Without a cut view the picture goes straight to onScanFinish; with one, ScanReactFragment
     * receives the bitmap and the activity stays open until the fragment finishes the scan.
     */
    public void onPictureTaken(Bitmap picture) {

        if (!mustShowCutView) {

            // Não exibe a tela de corte da imagem. Envia a foto para ser corrigida de distorção
            onScanFinish(picture);
            finish();

        } else {

            // Exibe a tela de corte da imagem. A foto é enviada para ser corrigida de distorção quando o cliente apertar
            // um botão de ok.

            ScanReactFragment f = new ScanReactFragment();
            f.setOriginalBitmap(picture);

            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(R.id.content, f);
            transaction.commit();
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see br.com.bb.android.perspective.correction.ScannerListener#onScanFinish (android.graphics.Bitmap)
     */
    @Override
    public void onScanFinish(Bitmap picture) {

        // CHEQUE images are forced to 944x2066 and each channel value becomes value*1.1 + 1.2,
        // saturated to the pixel type, so 100 becomes 111 and 250 becomes 255.
        if (mask == MaskTypeEnum.CHEQUE) {
            // Reduces the size and adjusts the image contrast with opencv.
			Bitmap scaled = Bitmap.createScaledBitmap(picture, 944, 2066, true);
			// createScaledBitmap can return the same instance when the size already matches, so
			// the source is recycled only when it is a different object.
			if (picture != scaled){
				picture.recycle();
			}
			nu.pattern.OpenCV.loadLocally();
			Mat matImg = new Mat();
            Utils.bitmapToMat(scaled, matImg);
			scaled.recycle();

			double alfa = 1.1;
            double beta = 1.2;
            Mat destination = new Mat();
            // A type of -1 keeps the source Mat type, so the result converts back into an
            // ARGB_8888 bitmap of the same size.
            matImg.convertTo(destination, -1, alfa, beta);

            Bitmap merged = Bitmap.createBitmap(944, 2066, Bitmap.Config.ARGB_8888);

            Utils.matToBitmap(destination, merged);
            matImg.release();
            destination.release();
            compressBitmap(merged);
        } else {
            compressBitmap(picture);
        }

    }

    /**
     * Compress image as jpg 70%
     *
     * @param picture image to be compressed
     */
    private void compressBitmap(Bitmap picture) {

        // Converte o bitmap em um vetor de bytes
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The callback gets the JPEG bytes at quality 70 encoded as Base64 before the stream is
        // closed; the finally block then recycles the bitmap and finishes in every case.
        picture.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        String encodedImage = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        mCallback.invoke(encodedImage);

        try {
            baos.flush();
            baos.close();
        } catch (IOException e) {
            BBLog.e(TAG, e.getMessage(), e);
        } finally {
            picture.recycle();
            System.gc();
            finish();
        }
    }

    /**
     * BitmapFactory returns null when the decoded bytes are not a readable image.
     */
    public Bitmap decodeBase64ToBitmap(String image) {
        byte[] decodedString = Base64.decode(image, Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0,
                decodedString.length);
        return decodedByte;
    }

    /**
     * CAMERA is always required; below API 33 read and write storage are added, while from API 33
     * on READ_MEDIA_IMAGES replaces them. The same set is checked whether an image or a PDF is
     * being picked.
     */
    private String[] generatePermissions() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
        }

        return permissions.toArray(new String[0]);
    }
}
