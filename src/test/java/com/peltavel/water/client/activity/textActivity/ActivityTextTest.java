/*
 * Opens the text screen with an optional message_id and checks the title and body it shows. No id
 * and id 2 give the rules, id 1 gives the tutorial, and id 3 gives the bundled licence without a
 * server request. assertShows waits for the loading view to leave status 10, then expects status 0
 * with the given title and text. A stopped server leaves the status at 20 until Retry succeeds.
 */
package com.peltavel.water.client.activity.textActivity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.peltavel.water.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.StubServer;
import testsupport.TestEnv;

@RunWith(RobolectricTestRunner.class)
public class ActivityTextTest {

    private static ActivityText launch(Integer messageId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityText.class);
        // Passing null leaves the extra out entirely, which is the case the rules check relies on.
        if (messageId != null) intent.putExtra("message_id", messageId);
        return Robolectric.buildActivity(ActivityText.class, intent).setup().get();
    }

    private static void assertShows(ActivityText activity, int title, String text) {
        // The status is polled until it leaves 10, and it must then be 0 rather than the 20 seen
        // after a failure.
        TestEnv.waitFor(() -> activity.mLoadingView.getStatus() != 10);
        assertEquals(0, activity.mLoadingView.getStatus());
        assertEquals(activity.getString(title), activity.getSupportActionBar().getTitle().toString());
        assertEquals(text, activity.mTv.getText().toString());
    }

    @Test
    public void showsTheRulesAndTheTutorialFromTheServer() {
        TestEnv.startServer();

        // No extra means the rules
        assertShows(launch(null), R.string.rules, "Rules: report only what you saw at the site.");
        assertShows(launch(1), R.string.tutorial, "Tutorial: fill in the report form at the site and add its photos.");
    }

    @Test
    public void showsTheBundledLicenceWithoutARequest() {
        StubServer server = TestEnv.startServer();

        ActivityText activity = launch(3);

        assertShows(activity, R.string.open_source_license, activity.getString(R.string.open_source_license_text));
        assertEquals(0, server.requestCount("Users/CustomMessage"));
    }

    @Test
    public void showsTheErrorPanelOnAStoppedServerAndTheTextAfterRetry() {
        StubServer server = TestEnv.startServer();
        // The port is taken from the part of the file host after its last colon, so the second
        // server listens on the same port.
        int port = Integer.parseInt(server.fileHost().substring(server.fileHost().lastIndexOf(':') + 1));
        server.stop();

        ActivityText activity = launch(2);
        TestEnv.waitFor(() -> activity.mLoadingView.getStatus() != 10);
        assertEquals(20, activity.mLoadingView.getStatus());

        StubServer again = StubServer.start(port);
        try {
            activity.mLoadingView.mFailed_Btn_Retry.performClick();
            assertShows(activity, R.string.rules, "Rules: report only what you saw at the site.");
        } finally {
            // The second server is stopped in finally, so a failed assertion does not leave it
            // listening.
            again.stop();
        }
    }
}
