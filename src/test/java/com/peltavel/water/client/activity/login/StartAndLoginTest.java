/*
 * Robolectric tests of the launcher splash screen and the password login screen, run against a
 * stub HTTP server that TestEnv starts fresh before each test. The splash screen checks versions
 * on the server and may show an optional update, forced update or retry dialog. It then routes to
 * login, or, when a token is stored, refreshes the profile through the server and opens main.
 * Server replies arrive asynchronously, so the helpers poll with TestEnv.waitFor for a started
 * activity or a showing dialog, and idle the main looper after clicks. The stub's account carries
 * the token "token-sara" and the name "Sara", which the tests read back through SPrefs.
 */
package com.peltavel.water.client.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.peltavel.water.client.R;
import com.peltavel.water.client.activity.main.ActivityMain;
import com.peltavel.water.client.activity.splash.ActivitySplash;
import com.peltavel.water.client.data.database.SPrefs;
import com.peltavel.water.client.data.profile.UserAccountJM;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stub.server.StubServer;
import testsupport.TestEnv;

/** The launcher screen's update check and routing, and the login form. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {
    /**
     * The stub server is reassigned when a test restarts it, and each test gets a new one in
     * setUp.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestEnv.startServer();
    }

    /**
     * Starts the splash screen from the package's own launch intent, asserting that this intent
     * targets ActivitySplash, so each test enters the app the way the launcher does.
     */
    private ActivitySplash launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.peltavel.water.client");
        assertEquals(ActivitySplash.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(ActivitySplash.class, launcher).setup().get();
    }

    private static Intent waitForNext(Activity activity) {
        // The one-element array lets the polling lambda keep the intent it took. Fetching and
        // testing happen in one expression, so each intent is taken from the queue once.
        Intent[] next = new Intent[1];
        TestEnv.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static AlertDialog waitForDialog() {
        // The check requires isShowing, so a dialog dismissed earlier in the same test does not
        // count. The idle then runs work posted by the show.
        TestEnv.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Clicks, then runs what the click posted (the form button's debounce, a dialog's show). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message(Dialog dialog) {
        // Reads the dialog body from the platform's standard message view.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void loginFromTheLauncherRefusesBadInputAndReachesMain() {
        // No token is stored, so the splash screen routes to login.
        Intent next = waitForNext(launch());
        assertEquals(ActivityLoginByPassword.class.getName(), next.getComponent().getClassName());
        ActivityLoginByPassword login = Robolectric.buildActivity(ActivityLoginByPassword.class, next).setup().get();

        // With both fields empty, each field gets its own error.
        click(login.mBtnLayout);
        assertEquals(login.getString(R.string.msg_enter_phone_number), login.mEdtUserName.getError());
        assertEquals(login.getString(R.string.msg_enter_password), login.mEdtPassword.getError());
        // "0912123456" has 10 digits and is refused before any request is sent, so the server has
        // seen no login call.
        login.mEdtUserName.setText("0912123456");
        login.mEdtPassword.setText("pass1234");
        click(login.mBtnLayout);
        assertEquals(login.getString(R.string.msg_phone_number_must_be_11_digits), login.mEdtUserName.getError());
        assertEquals(0, server.requestCount("login"));

        // An 11-digit number with a wrong password reaches the server. Its error is shown in a
        // dialog, the form is enabled again, and no account is saved.
        login.mEdtUserName.setText("09121234567");
        login.mEdtPassword.setText("wrong");
        click(login.mBtnLayout);
        assertEquals("Phone number or password is wrong", message(waitForDialog()));
        assertTrue(login.mEdtUserName.isEnabled());
        assertNull(SPrefs.getInstance(login).getUserAccount());

        // The right password opens main, finishes login and stores the server's token.
        login.mEdtPassword.setText("pass1234");
        click(login.mBtnLayout);
        assertEquals(ActivityMain.class.getName(), waitForNext(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals("token-sara", SPrefs.getInstance(login).getUserAccount().getToken());
    }

    /** Every screen started since the last call, by class name; the started-activity queue is the app's. */
    private static List<String> started() {
        List<String> names = new ArrayList<>();
        // Drains the queue until it returns null, so each call returns only the screens started
        // since the previous call.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            names.add(next.getComponent().getClassName());
        return names;
    }

    private static ActivityMain logIn(Intent loginIntent) {
        ActivityController<ActivityLoginByPassword> controller =
                Robolectric.buildActivity(ActivityLoginByPassword.class, loginIntent).setup();
        ActivityLoginByPassword login = controller.get();
        login.mEdtUserName.setText("09121234567");
        login.mEdtPassword.setText("pass1234");
        click(login.mBtnLayout);
        Intent main = waitForNext(login);
        assertEquals(ActivityMain.class.getName(), main.getComponent().getClassName());
        // Login has finished itself, so it is destroyed before main is built from the intent it
        // started.
        controller.pause().stop().destroy(); // it finished, so Android destroys it
        return Robolectric.buildActivity(ActivityMain.class, main).setup().get();
    }

    @Test
    public void afterLogoutOneLoginScreenOpensAndLoggingInAgainOpensOneMain() {
        ActivitySplash first = launch();
        Intent login = waitForNext(first);
        assertEquals(ActivityLoginByPassword.class.getName(), login.getComponent().getClassName());
        ActivityMain main = logIn(login);

        // Logout only opens a confirmation, and it has to be shown by idling before its positive
        // button can be clicked.
        main.mNavigationView.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        shadowOf(Looper.getMainLooper()).idle();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming logout starts the splash screen and finishes main.
        Intent splash = waitForNext(main);
        assertTrue(main.isFinishing());

        // the first splash is still alive under the login screen it opened
        ActivitySplash second = Robolectric.buildActivity(ActivitySplash.class, splash).setup().get();
        List<String> opened = new ArrayList<>();
        // The wait ends once at least one screen has started. A second drain picks up any later
        // starts, so the list must contain exactly one login screen.
        TestEnv.waitFor(() -> opened.addAll(started()));
        opened.addAll(started());
        assertEquals(List.of(ActivityLoginByPassword.class.getName()), opened);

        // logIn already takes its main intent from the shared queue, so an empty list afterwards
        // means no second main or login screen was started.
        logIn(new Intent(second, ActivityLoginByPassword.class));
        assertEquals(List.of(), started());
        // Neither splash instance finishes during this flow.
        assertFalse(first.isFinishing() || second.isFinishing());
    }

    @Test
    public void storedTokenGoesToMainAfterProfileRefresh() {
        // Only the token is stored, so the name that is checked later must come from the profile
        // refresh.
        UserAccountJM stored = new UserAccountJM();
        stored.setToken("token-sara");
        SPrefs.getInstance(RuntimeEnvironment.getApplication()).saveUserAccount(stored);

        ActivitySplash splash = launch();
        assertEquals(ActivityMain.class.getName(), waitForNext(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals("Sara", SPrefs.getInstance(splash).getUserAccount().getName());
    }

    @Test
    public void updateDialogs() {
        // A newer latest version with an unchanged minimum gives the optional dialog, and
        // declining it continues to login.
        server.setLatestVersion(2);
        ActivitySplash splash = launch();
        AlertDialog optional = waitForDialog();
        assertEquals(splash.getString(R.string.update_is_available_desc), message(optional));
        click(optional.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(ActivityLoginByPassword.class.getName(), waitForNext(splash).getComponent().getClassName());
        splash = launch();
        // Cancelling the dialog has the same result as declining it.
        waitForDialog().cancel(); // back, or a touch outside
        assertEquals(ActivityLoginByPassword.class.getName(), waitForNext(splash).getComponent().getClassName());

        // Raising the minimum version makes the update forced.
        server.setMinimumVersion(2);
        splash = launch();
        AlertDialog forced = waitForDialog();
        assertEquals(splash.getString(R.string.update_is_available_force_desc), message(forced));
        // The positive button opens the store page for the package, and the forced dialog stays
        // showing.
        click(forced.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("market://details?id=com.peltavel.water.client",
                shadowOf(splash).getNextStartedActivity().getDataString());
        assertTrue(forced.isShowing());
        // Declining a forced update finishes the splash screen.
        click(forced.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void stoppedServerGivesRetryDialogAndRetryWorks() {
        // Takes the port from the API URL with a regex, so the stub can be restarted where the app
        // already points.
        int port = Integer.parseInt(server.apiUrl().replaceAll(".*:(\\d+)/.*", "$1"));
        server.stop();
        ActivitySplash splash = launch();
        AlertDialog dialog = waitForDialog();
        assertEquals(splash.getString(R.string.msg_error_internet_description), message(dialog));

        // The server is back on the same port before retry is clicked, so the retry succeeds and
        // routes to login.
        server = StubServer.start(port);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(ActivityLoginByPassword.class.getName(), waitForNext(splash).getComponent().getClassName());
        server.stop();
    }
}
