package br.com.bb.android.perspective.correction;

import android.graphics.Bitmap;

/**
 * Listener called when the scan screen has cropped the document.
 */
public interface ScannerListener {

	/**
	 * @param bitmap cropped image
	 */
	public void onScanFinish(Bitmap bitmap);
}
