/*
 * Decodes a FileCache image in two passes. The first reads only the bounds to choose a
 * power-of-two sample size, the second decodes the pixels at that size, and the result goes on the
 * ImageView.
 */
package com.fenvarix.siggershairdressers.imagegallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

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
        File file = fileCache.getFile(name);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(file, options);
        options.inSampleSize = 1;
        // Example: a 3000x2000 image gives 3000, then 1500, then 750, so inSampleSize ends at 4
        // and the bitmap is about 750x500. If the first pass reads nothing, the sizes are not
        // above 800 and the loop does not run.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE)
            options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        imageView.setImageBitmap(decode(file, options));
    }

    private static Bitmap decode(File file, BitmapFactory.Options options) {
        try (FileInputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
