// Stand-in for the ImagePicker library, which no registry serves: start() launches the system
// picker for a result, ACTION_GET_CONTENT for images from the gallery or
// MediaStore.ACTION_IMAGE_CAPTURE for the camera, with request code 7001. The result comes
// straight from the system app to the activity's onActivityResult; the crop ratio is not applied.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public class ImagePicker {

    private static final int REQUEST_CODE = 7001;

    private ImagePicker() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {

        private final Activity activity;
        private boolean cameraOnly;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder cameraOnly() {
            cameraOnly = true;
            return this;
        }

        public Builder galleryOnly() {
            cameraOnly = false;
            return this;
        }

        public Builder crop(float x, float y) {
            return this;
        }

        public void start() {
            Intent intent;
            if (cameraOnly) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            }
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
