/*
 * Turns Android URIs into readable file paths and prepares bitmaps for sending out. getPathFromUri
 * dispatches on URI shape: document URIs from the external storage, downloads and media providers
 * are mapped to paths directly or through a DATA column query in getDataColumn. Plain content URIs
 * are instead copied into the app's files directory by getFilePathFromURI and makeFileCopy. The
 * bitmap helpers choose a power-of-two decode sample size, undo EXIF rotation, and encode a bitmap
 * as Base64 JPEG, lowering quality to fit a byte budget.
 */
package br.com.bb.android.perspective.reactcomponent;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import br.com.bb.android.util.log.BBLog;

import com.google.android.gms.common.util.IOUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class GraphicsUtil {
    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Returns the DATA column of the first row, or null when there are no rows or the query
     * throws; the error is logged with an empty tag, and the cursor is closed on every path,
     * including the early return.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String[] projection = new String[]{MediaStore.MediaColumns.DATA};

        String result;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                result = cursor.getString(columnIndex);
                return result;
            }

            result = null;
        } catch (Exception e) {
            String message = e.getMessage();
            BBLog.e("", message);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

        return result;
    }

    /**
     * Ends in null for a non-primary external volume, for document providers other than the three
     * checked, and for URIs that are neither documents nor content or file URIs.
     */
    @SuppressLint("NewApi")
    public static String getPathFromUri(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String[] split;
            String docId;
            String type;
            if (isExternalStorageDocument(uri)) {
                docId = DocumentsContract.getDocumentId(uri);
                // Ids are split on the colon, so "primary:DCIM/a.jpg" gives the external storage
                // directory plus "/DCIM/a.jpg".
                split = docId.split(":");
                type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else {
                if (isDownloadsDocument(uri)) {
                    docId = DocumentsContract.getDocumentId(uri);
                    // Ids prefixed "raw:" already hold a path, returned without the four-character
                    // prefix; other ids are parsed as numbers and tried against each downloads
                    // prefix in turn.
                    if (docId == null || !docId.startsWith("raw:")) {
                        String[] contentUriPrefixesToTry = new String[]{"content://downloads/public_downloads", "content://downloads/my_downloads", "content://downloads/all_downloads"};

                        for (int i = 0; i < contentUriPrefixesToTry.length; ++i) {
                            String contentUriPrefix = contentUriPrefixesToTry[i];

                            // A null or non-numeric id makes parseLong throw; the exception is
                            // dropped and the next prefix is tried, so such ids end in null.
                            try {
                                Uri contentUri = ContentUris.withAppendedId(Uri.parse(contentUriPrefix), Long.parseLong(docId));
                                String path = getDataColumn(context, contentUri, null, null);
                                if (path != null) {
                                    return path;
                                }
                            } catch (Exception e) {
                            }
                        }

                        return null;
                    }

                    return docId.substring(4);
                }

                if (isMediaDocument(uri)) {
                    docId = DocumentsContract.getDocumentId(uri);
                    // An id such as "image:42" selects the images table and queries _id = 42.
                    split = docId.split(":");
                    type = split[0];
                    Uri contentUri = null;
                    if ("image".equals(type)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(type)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }

                    String selection = "_id=?";
                    String[] selectionArgs = new String[]{split[1]};
                    return getDataColumn(context, contentUri, selection, selectionArgs);
                }
            }
        } else {
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                return getFilePathFromURI(context, uri);
            }

            if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
        }

        return null;
    }

    public static String getFileName(Uri uri) {
        String result = null;
        if (uri == null) {
            return null;
        } else {
            String path = uri.getPath();
            // 47 is the character code of '/', so "/external/images/media/42" gives "42"; a path
            // with no slash gives null.
            int cut = path.lastIndexOf(47);
            if (cut != -1) {
                result = path.substring(cut + 1);
            }

            return result;
        }
    }

    /**
     * Doubles while both halved dimensions divided by the current size still exceed the request,
     * so every doubling leaves both decoded dimensions above it. For 4000x3000 against 1000x750
     * the halves are 2000 and 1500; at 1 both exceed, giving 2, then 2000/2 = 1000 is not above
     * 1000, so 2 is returned.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        int height = options.outHeight;
        int width = options.outWidth;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;

            while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Only the 90, 180 and 270 rotations change the matrix; flips, transposes and unknown values
     * share the default break and keep the identity. When EXIF reads, the result is a mutable
     * ARGB_8888 copy, or null for a null bitmap; if reading throws, the input is returned as is.
     */
    public static Bitmap handleImageRotation(String imagePath, Bitmap bitmap) {
        Bitmap outputBitmap = null;
        Matrix matrix = null;

        try {
            ExifInterface ei = new ExifInterface(imagePath);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            matrix = new Matrix();
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180.0F);
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                case ExifInterface.ORIENTATION_TRANSPOSE:
                case ExifInterface.ORIENTATION_TRANSVERSE:
                default:
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90.0F);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270.0F);
            }

            if (bitmap != null) {
                outputBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                outputBitmap = outputBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
        } catch (IOException e) {
            outputBitmap = bitmap;
        }

        return outputBitmap;
    }

    /**
     * The output stream closes before the input. Any IOException, including failing to open the
     * source, deletes outputFile to drop a partial copy; a null input stream returns without
     * creating the file.
     */
    public static void makeFileCopy(Context context, Uri uri, File outputFile) {
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                return;
            }

            try {
                FileOutputStream outputStream = new FileOutputStream(outputFile);
                try {
                    IOUtils.copyStream(inputStream, outputStream);
                } finally {
                    outputStream.close();
                }
            } finally {
                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            outputFile.delete();
        }

    }

    /**
     * Copies to files/imagem/ under the URI's last path segment, creating the folder if needed, so
     * a later URI with the same segment overwrites the earlier copy. Null comes back when the name
     * is empty, the folder cannot be made, or no file exists after the copy.
     */
    public static String getFilePathFromURI(Context context, Uri contentUri) {
        String fileName = getFileName(contentUri);
        if (!TextUtils.isEmpty(fileName)) {
            File rootDataDir = context.getFilesDir();
            String dirName = "imagem";
            String separator = File.separator;
            File copyFile = new File(rootDataDir + separator + dirName);
            if (copyFile.exists() || copyFile.mkdir()) {
                copyFile = new File(copyFile.toString() + separator + fileName);
                makeFileCopy(context, contentUri, copyFile);
                if (!copyFile.exists()) {
                    return null;
                }
                return copyFile.getAbsolutePath();
            }
        }

        return null;
    }

    /**
     * bitmapSize is compared first with the bitmap's uncompressed byte count and then with the
     * JPEG output size.
     */
    public static String getCompressed(Bitmap image, int bitmapSize) {
        String compressedBase64 = null;

        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // This quality-90 encoding is the result unless the bitmap is over budget;
            // Base64.DEFAULT breaks the text into lines.
            image.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            compressedBase64 = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
        }

        // A 1000x1000 ARGB_8888 bitmap has a byte count of 4,000,000, so any budget below that
        // takes this branch.
        if (image.getByteCount() > bitmapSize) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            boolean accepted = true;
            int attempt = 80;

            try {
                image.compress(Bitmap.CompressFormat.JPEG, attempt, outputStream);

                // The first pass repeats quality 80, then each pass drops by 5; after quality 0
                // the attempt becomes -5 and the loop stops, keeping the last encoding even if
                // still too large. An exception here keeps the quality-90 result.
                while (outputStream.size() > bitmapSize && accepted) {
                    outputStream = new ByteArrayOutputStream();
                    image.compress(Bitmap.CompressFormat.JPEG, attempt, outputStream);
                    attempt -= 5;
                    if (attempt < 0) {
                        accepted = false;
                    }
                }

                compressedBase64 = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
                outputStream.flush();
                outputStream.close();
            } catch (Exception e) {
            }
        }

        return compressedBase64;
    }

}
