/*
 * Reads two image names from intent extras and shows each through ImageLoader in its own
 * ImageView. Share builds content URIs for the same two FileCache files and offers them to apps
 * that accept several JPEGs.
 */
package com.fenvarix.siggershairdressers.imagegallery;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.fenvarix.siggershairdressers.R;
import com.fenvarix.siggershairdressers.header.Header;

import java.util.ArrayList;

/**
 * Shows a row's before and after images side by side (extras "berfore" and "after": names saved
 * by FileCache); Share sends both.
 */
public class ImageMatch extends Activity {

    private String before;
    private String after;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_match);
        Header header = (Header) findViewById(R.id.header);
        header.setActivityAndTitle(this, "Before & After");
        // The before name is read under the key "berfore". A sender must use that exact spelling,
        // or the name comes back null.
        before = getIntent().getStringExtra("berfore");
        after = getIntent().getStringExtra("after");
        ImageLoader loader = new ImageLoader(this);
        loader.DisplayImage(before, null, (ImageView) findViewById(R.id.before_iv));
        loader.DisplayImage(after, null, (ImageView) findViewById(R.id.after_iv));
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    private void share() {
        FileCache fileCache = new FileCache(this);
        ArrayList<Uri> uris = new ArrayList<Uri>();
        // The authority is the package name plus ".images". It must match a FileProvider whose
        // paths cover the "images" folder, or getUriForFile throws IllegalArgumentException.
        uris.add(FileProvider.getUriForFile(this, getPackageName() + ".images", fileCache.getFile(before)));
        uris.add(FileProvider.getUriForFile(this, getPackageName() + ".images", fileCache.getFile(after)));
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_SUBJECT, "My before and after images");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // The read grant lets the receiving app open these content URIs.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share"));
    }
}
