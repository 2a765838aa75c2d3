/*
 * A bottom bar view that inflates the footer layout into itself when constructed. setActivity must
 * then be called to wire the call button; each click passes that activity to Call.
 */
package com.fenvarix.siggershairdressers.footer;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.fenvarix.siggershairdressers.Call;
import com.fenvarix.siggershairdressers.R;

/**
 * The screens' bottom bar with the salon's Call button.
 */
public class Footer extends LinearLayout {

    public Footer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true makes the layout's views children of this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.footer, this, true);
    }

    public void setActivity(final Activity activity) {
        findViewById(R.id.footer_call).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new Call().call(activity);
            }
        });
    }
}
