// Stand-in for Android-Image-Cropper's CropImage (com.theartofdev.edmodo.cropper), which no
// registry here serves: only the builder ImageAlbum names. start() hands the image to the
// device's crop activity; its result comes back under the library's request code, 203.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    public static final class ActivityBuilder {

        /**
         * The library opens its own CropImageActivity; this stub fires a system crop action.
         */
        private final Intent intent = new Intent("com.android.camera.action.CROP");

        private ActivityBuilder(Uri uri) {
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            intent.putExtra("guidelines", guidelines.name());
            return this;
        }

        public ActivityBuilder setMultiTouchEnabled(boolean multiTouchEnabled) {
            intent.putExtra("multiTouchEnabled", multiTouchEnabled);
            return this;
        }

        public void start(Activity activity) {
            activity.startActivityForResult(intent, 203);
        }
    }
}
