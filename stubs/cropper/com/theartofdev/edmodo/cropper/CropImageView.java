// Stand-in for Android-Image-Cropper's CropImageView: only the Guidelines option ImageAlbum names.
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    public enum Guidelines {
        /**
         * The library also has OFF and ON_TOUCH.
         */
        ON
    }
}
