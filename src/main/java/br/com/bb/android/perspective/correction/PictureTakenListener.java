package br.com.bb.android.perspective.correction;

import android.graphics.Bitmap;

/**
 * Listener used to deal with a picture taken by the user
 * with the camera
 */
public interface PictureTakenListener {

	/**
	 * This callback will be called after a picture is taken
	 * 
	 * @param bitmap
	 *            picture taken
	 */
	public void onPictureTaken(Bitmap bitmap);

	/**
	 * This callback will be called after picture is selected on gallery
	 * 
	 * @param croppedPath
	 *            bitmap path chosen
	 */
	public void onPictureSelectedFromGalery(String croppedPath);

}
