/*
 * A title bar view that inflates the header layout into itself. setActivityAndTitle sets the title
 * text and makes the back button finish the given activity. Neither the title nor the back button
 * works until it is called.
 */
package com.fenvarix.siggershairdressers.header;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvarix.siggershairdressers.R;

/**
 * The screens' title bar: a back button that closes the screen, and the title.
 */
public class Header extends LinearLayout {

    public Header(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.header, this, true);
    }

    public void setActivityAndTitle(final Activity activity, String title) {
        ((TextView) findViewById(R.id.header_title)).setText(title);
        // The listener keeps a reference to the activity for as long as the back view holds the
        // listener.
        findViewById(R.id.header_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }
}
