package com.fenvarix.siggershairdressers.imagegallery;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * Shows an image saved by FileCache, scaled down to at most MAX_SIDE pixels a side.
 */
public class ImageLoader {

    private static final int MAX_SIDE = 800;
    private final FileCache fileCache;

    public ImageLoader(Context context) {
        fileCache = new FileCache(context);
    }

    /** The second argument is not used. */
    public void DisplayImage(String name, Object unused, ImageView imageView) {
        String path = fileCache.getFile(name).getAbsolutePath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE)
            options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        imageView.setImageBitmap(BitmapFactory.decodeFile(path, options));
    }
}
