/*
 * Runs a selfie capture for JavaScript. selfie registers this module as the activity-result
 * observer for GET_CONTENT_INTENT on the current BaseActivity, prepares a BBSelfieHandler with
 * that code, asks it to check permission and keeps the JavaScript callback. When a matching OK
 * result arrives, onActivityResult reads the image and video paths, returns both files as Base64
 * with their sizes in KiB, and then deletes them.
 */
package br.com.bb.android.reactnative;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import br.com.bb.android.util.AndroidUtil;
import br.com.bb.oewallet.api.BaseActivity;
import br.com.bb.oewallet.api.OnActivityResultObserver;
import br.com.bb.oewallet.api.components.BBSelfieHandler;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

import java.io.File;

public class BBRNSelfie extends ReactContextBaseJavaModule implements OnActivityResultObserver {

	public static final Integer GET_CONTENT_INTENT = 9900;

	static ReactApplicationContext RCTContext;
	private BBSelfieHandler mBBSelfieHandler;
	/**
	 * Held from selfie until onActivityResult; a second selfie call made before a result arrives
	 * replaces it.
	 */
	private Callback callback;

	public BBRNSelfie(ReactApplicationContext reactContext) {
		super(reactContext);
	}

	@ReactMethod
	public void selfie(Callback callback) {

		// The current Activity must be a BaseActivity, or the cast throws ClassCastException.
		BaseActivity activity = (BaseActivity) getReactApplicationContext().getCurrentActivity();
		activity.addActivityResultObserver(GET_CONTENT_INTENT, this);

		mBBSelfieHandler = new BBSelfieHandler();
		mBBSelfieHandler.setActivityResultIndexForCallback(GET_CONTENT_INTENT);

		mBBSelfieHandler.checkAndRequestPermission(activity);
		this.callback = callback;
	}

	@Override
	public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
		// Other request codes and non-OK results are ignored, and the stored callback is not
		// invoked.
		if (requestCode == GET_CONTENT_INTENT && resultCode == Activity.RESULT_OK) {
			String filePath = data.getStringExtra("imagePath");
			String videoPath = data.getStringExtra("videoPath");
			File imageSelfie = new File(filePath);

			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;

			String imageBase64 = AndroidUtil.encodeFileToBase64(filePath);
			String videoBase64 = AndroidUtil.encodeFileToBase64(videoPath);

			File videoSelfie = new File(videoPath);
			WritableMap mapSelfie = Arguments.createMap();

			mapSelfie.putString("image", imageBase64);
			mapSelfie.putString("video", videoBase64);
			// Sizes are whole KiB from integer division, so a 1536-byte image gives "1". Lengths
			// are read before the deletes below, because File.length returns 0 once a file is
			// gone.
			mapSelfie.putString("imageSize", String.valueOf(imageSelfie.length() / 1024));
			mapSelfie.putString("videoSize", String.valueOf(videoSelfie.length() / 1024));
			mapSelfie.putString("typeImage", "jpg");
			mapSelfie.putString("typeVideo", "gif");

			// The temporary files are removed only after their contents have been encoded into the
			// map.
			if(videoSelfie.exists()) {
				videoSelfie.delete();
			}

			if(imageSelfie.exists()) {
				imageSelfie.delete();
			}

			callback.invoke(mapSelfie);
		}
	}
	
	@Override
	public String getName() {
		return "BBRNSelfie";
	}

}
