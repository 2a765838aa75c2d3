/*
 * Opens AvailableApptDesc with a description in the "apptdesc" extra. It then checks that
 * textView2 shows that text unchanged and that button1 is hidden (GONE), so the screen shows the
 * description without its calendar button.
 */
package com.fenvarix.siggershairdressers.appointments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenvarix.siggershairdressers.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class AvailableApptDescTest {

    @Before
    public void setUp() {
        // Host.boot() runs before every test method, ahead of any activity being built.
        Host.boot();
    }

    @Test
    public void showsTheTextWithCalendarButtonHidden() {
        AvailableApptDesc desc = Robolectric.buildActivity(AvailableApptDesc.class,
                new Intent().putExtra("apptdesc", "Service : Blow Dry")).setup().get();
        assertEquals("Service : Blow Dry", ((TextView) desc.findViewById(R.id.textView2)).getText().toString());
        assertEquals(View.GONE, desc.findViewById(R.id.button1).getVisibility());
    }
}
