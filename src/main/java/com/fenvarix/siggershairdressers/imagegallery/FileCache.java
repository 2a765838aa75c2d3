/*
 * Stores images as JPEG files in an "images" folder inside the app's internal files directory.
 * Names given to getFile, saveImageFile and deleteFile are resolved against that folder, so other
 * classes share files just by name.
 */
package com.fenvarix.siggershairdressers.imagegallery;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps the album's images as JPEG files in the app's private "images" folder.
 */
public class FileCache {

    private final File dir;

    public FileCache(Context context) {
        dir = new File(context.getFilesDir(), "images");
        dir.mkdirs();
    }

    public File getFile(String name) {
        return new File(dir, name);
    }

    public void saveImageFile(Bitmap bitmap, String name) {
        try (FileOutputStream out = new FileOutputStream(getFile(name))) {
            // Quality is 90 on the 0 to 100 scale. An IOException from opening or closing the file
            // is printed and swallowed.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void deleteFile(String name) {
        getFile(name).delete();
    }
}
