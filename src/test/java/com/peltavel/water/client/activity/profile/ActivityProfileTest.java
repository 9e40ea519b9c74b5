/*
 * Checks the profile screen's save path. launch stores an account, with or without a token, and
 * opens the activity; save types the names and taps done; storedAccount rebuilds SPrefs to see
 * what was really kept. A successful save updates the stub server's user, shows a toast and
 * finishes. After that, a logged-in user just returns, while a user without a token is sent on to
 * the main screen. Empty names are refused before any request, and a stopped server leaves the
 * activity open with a snackbar and the stored name unchanged.
 */
package com.peltavel.water.client.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.peltavel.water.client.R;
import com.peltavel.water.client.activity.main.ActivityMain;
import com.peltavel.water.client.data.database.SPrefs;
import com.peltavel.water.client.data.profile.UserAccountJM;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;
import testsupport.TestEnv;

@RunWith(RobolectricTestRunner.class)
public class ActivityProfileTest {

    private StubServer server;

    @Before
    public void startServer() {
        server = TestEnv.startServer();
    }

    /** Stores an account (logged in when it has a token) and opens the profile. */
    private static ActivityProfile launch(String token) {
        UserAccountJM account = new UserAccountJM();
        account.setMobile("09121234567");
        account.setName("Sara");
        account.setLastName("Karimi");
        account.setToken(token);
        SPrefs.getInstance(RuntimeEnvironment.getApplication()).saveUserAccount(account);
        return Robolectric.buildActivity(ActivityProfile.class).setup().get();
    }

    private static void save(ActivityProfile activity, String name, String lastName) {
        activity.mEdtName.setText(name);
        activity.mEdtLastName.setText(lastName);
        activity.findViewById(R.id.profile_img_done).performClick();
    }

    /** The account as stored on disk, read again by a new SPrefs. */
    private static UserAccountJM storedAccount() {
        // reset clears the cached statics, so the next getInstance cannot hand back the account
        // still held in memory.
        TestEnv.reset();
        return SPrefs.getInstance(RuntimeEnvironment.getApplication()).getUserAccount();
    }

    @Test
    public void savesANewNameToTheServerAndTheStoredAccount() {
        ActivityProfile activity = launch("token-sara");
        assertEquals("09121234567", activity.mEdtPhoneNumber.getText().toString());
        assertEquals("Sara", activity.mEdtName.getText().toString());

        save(activity, "Sarah", "Karimi");
        // Finishing signals that the save completed, so the test polls for it before checking the
        // server and storage.
        TestEnv.waitFor(activity::isFinishing);

        assertEquals("Sarah", server.user("token-sara").get("name").getAsString());
        assertEquals(activity.getString(R.string.profile_updated_successfully), ShadowToast.getTextOfLatestToast());
        // A logged-in user goes back to where the profile was opened from
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Sarah", storedAccount().getName());
    }

    @Test
    public void opensTheMainScreenAfterSavingForAUserNotLoggedIn() {
        // Without a token, the name field starts empty even though the stored account has a name.
        ActivityProfile activity = launch(null);
        assertEquals("", activity.mEdtName.getText().toString());

        save(activity, "Sarah", "Karimi");
        TestEnv.waitFor(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusesAnEmptyNameOrLastName() {
        ActivityProfile activity = launch("token-sara");

        save(activity, "", "");

        String fillThis = activity.getString(R.string.msg_fill_this);
        assertEquals(fillThis, activity.mEdtName.getError().toString());
        assertEquals(fillThis, activity.mEdtLastName.getError().toString());
        // When validation fails, the progress dialog is never created and no update request is
        // sent.
        assertNull(activity.progressDialog);
        assertEquals(0, server.requestCount("Users/UpdateUser"));
    }

    @Test
    public void showsTheErrorOnAStoppedServer() {
        ActivityProfile activity = launch("token-sara");
        server.stop();

        save(activity, "Sarah", "Karimi");
        // The progress dialog exists once the save starts, so waiting for it to hide marks the
        // failed request as finished.
        TestEnv.waitFor(() -> !activity.progressDialog.isShowing());

        TextView snackbar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.msg_error_internet), snackbar.getText().toString());
        assertFalse(activity.isFinishing());
        // The failed save leaves the stored name as it was.
        assertEquals("Sara", storedAccount().getName());
    }
}
