package com.fenvarix.siggershairdressers.footer;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.fenvarix.siggershairdressers.R;

/**
 * The home screens' bottom bar: Specials, Messages and My Account, whose clicks go to the
 * activity when it listens for them.
 */
public class HomeFooter extends LinearLayout {

    public HomeFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.home_footer, this, true);
    }

    /**
     * The buttons are wired only if the activity implements View.OnClickListener. Otherwise the
     * three buttons get no listener at all.
     */
    public void setActivity(Activity activity) {
        if (activity instanceof View.OnClickListener) {
            View.OnClickListener listener = (View.OnClickListener) activity;
            // All three buttons share the same listener instance.
            findViewById(R.id.specials).setOnClickListener(listener);
            findViewById(R.id.messages).setOnClickListener(listener);
            findViewById(R.id.myaccount).setOnClickListener(listener);
        }
    }
}
