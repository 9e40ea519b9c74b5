/*
 * Drives the About screen under Robolectric. Its open-source button starts ActivityText with a
 * message_id extra, and its support button opens the dialer on the support number string.
 */
package com.peltavel.water.client.activity.about;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.peltavel.water.client.R;
import com.peltavel.water.client.activity.textActivity.ActivityText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityAboutTest {

    @Test
    public void opensTheLicenceTextAndDialsSupport() {
        // setup() takes the activity through create, start and resume, so the buttons are laid out
        // and clickable.
        ActivityAbout activity = Robolectric.buildActivity(ActivityAbout.class).setup().get();

        activity.findViewById(R.id.about_btn_open_source).performClick();
        // getNextStartedActivity removes the intent it returns, so the later call sees the dial
        // intent.
        Intent licence = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityText.class.getName(), licence.getComponent().getClassName());
        // The extra is read with 0 as fallback, so a missing extra fails as 0 rather than 3.
        assertEquals(3, licence.getIntExtra("message_id", 0));

        // ButterKnife takes one click per frame: let the frame pass
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.about_btn_call_support).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The data is tel: followed by the support_phone_number string, the form ACTION_DIAL
        // expects.
        assertEquals(Uri.parse("tel:" + activity.getString(R.string.support_phone_number)), dial.getData());
    }
}
