/*
 * Drives the main activity under Robolectric against a stub server that holds reports for the
 * token saved in setUp. The tests read the activity's fields directly (documents, page, loading,
 * the recycler view and the drawer) and poll with waitFor, which advances the main looper so that
 * replies posted back to the main thread get to run. Scrolling rows into view with row is what
 * pulls the next page. The last entry of documents doubles as a placeholder row, and its status
 * differs between an empty list and a failed load. Started activities and results are checked
 * through the activity's shadow, without running the target screens.
 */
package com.peltavel.water.client.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.peltavel.water.client.R;
import com.peltavel.water.client.activity.about.ActivityAbout;
import com.peltavel.water.client.activity.addDocument.ActivityAddDocument;
import com.peltavel.water.client.activity.address.addAddress.ActivityAddAddress;
import com.peltavel.water.client.activity.splash.ActivitySplash;
import com.peltavel.water.client.data.database.SPrefs;
import com.peltavel.water.client.data.document.JmDocument;
import com.peltavel.water.client.data.profile.UserAccountJM;
import com.peltavel.water.client.widget.LoadingView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;
import testsupport.TestEnv;

/** The paged report list with its placeholder row, and the drawer. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestEnv.startServer();
        // The stored account has a token, so the main screen treats the user as logged in. Its
        // name and last name reappear in the drawer header, joined by a space.
        UserAccountJM sara = new UserAccountJM();
        sara.setToken("token-sara");
        sara.setName("Sara");
        sara.setLastName("Karimi");
        SPrefs.getInstance(RuntimeEnvironment.getApplication()).saveUserAccount(sara);
    }

    /**
     * Reports alternate between even indexes, which get an owner name, and odd ones, which get
     * none. With 23 reports, the last one added (index 22) has "Owner 22" while index 21 has no
     * owner and must show the unknown text.
     */
    private void addReports(int count) {
        for (int i = 0; i < count; i++) {
            JsonObject report = new JsonObject();
            if (i % 2 == 0)
                report.addProperty("ownerName", "Owner " + i);
            server.addReport("token-sara", report);
        }
    }

    /**
     * Each poll lets 10 ms of main-looper time pass before checking. The activity's network
     * replies and list updates arrive as main-thread messages, which would otherwise never run.
     */
    private static void waitFor(BooleanSupplier done) {
        TestEnv.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return done.getAsBoolean();
        });
    }

    /**
     * Scrolling first makes the recycler view bind the row, and the short idle lets the layout
     * pass run; only then does findViewHolderForAdapterPosition find a holder. Scrolling to the
     * last loaded row is also what makes the activity ask for its next page.
     */
    private static View row(ActivityMain main, int position) {
        RecyclerView list = main.mRecyclerView;
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The placeholder is the final entry of documents, so it is read only after loading has
     * stopped and the list holds its settled content.
     */
    private static LoadingView placeholder(ActivityMain main) {
        waitFor(() -> !main.loading);
        return (LoadingView) row(main, main.documents.size() - 1);
    }

    @Test
    public void reportsArriveInPagesAsTheListReachesItsEnd() {
        // 23 reports in pages of 10 give three loads, reaching 10, then 20, then 23 documents.
        // Each load is fetched after the previous last row is scrolled into view.
        addReports(23);
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        waitFor(() -> main.documents.size() == 10 && !main.loading);
        assertEquals(1, main.page);

        row(main, 9);
        waitFor(() -> main.documents.size() == 20 && !main.loading);
        row(main, 19);
        waitFor(() -> main.documents.size() == 23 && !main.loading);
        row(main, 22);
        // The extra 100 ms idle lets any further request finish. The count of exactly 23 then
        // shows that no placeholder row follows a fully loaded list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(23, main.mRecyclerView.getAdapter().getItemCount());
        assertEquals(2, main.page);

        // Row 0 is the newest report, the 23rd added (index 22), which has an owner name. Row 1 is
        // index 21, which has none.
        View newest = row(main, 0);
        assertEquals("23", text(newest, R.id.item_doc_tv_id));
        assertEquals("1403/01/01", text(newest, R.id.item_doc_tv_date));
        assertEquals("Owner 22", text(newest, R.id.item_doc_tv_owner_name));
        assertEquals(main.getString(R.string.unknown), text(row(main, 1), R.id.item_doc_tv_owner_name));
        // A new report shows the waiting-for-register status in the orange colour.
        TextView status = row(main, 0).findViewById(R.id.item_doc_tv_status);
        assertEquals(main.getString(R.string.document_waiting_for_register), status.getText().toString());
        assertEquals(main.getColor(R.color.colorOrange), status.getCurrentTextColor());
    }

    @Test
    public void placeholderRowShowsEmptyListThenErrorWithRetry() {
        // With no reports, the list holds a single entry, the placeholder, whose status is 30.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        assertEquals(30, placeholder(main).getStatus());
        assertEquals(1, main.documents.size());

        // The greedy regex keeps only the digits between the last colon and the slash after them.
        // That gives the port, so the server can come back on the address the app already uses.
        int port = Integer.parseInt(server.apiUrl().replaceAll(".*:(\\d+)/.*", "$1"));
        server.stop();
        // Sending the add request code with RESULT_OK makes the activity reload. With the server
        // stopped, that load fails and the placeholder's status becomes 20.
        main.onActivityResult(547, Activity.RESULT_OK, null);
        LoadingView row = placeholder(main);
        assertEquals(20, row.getStatus());

        // The restarted server is empty, so reports are added again before Retry is pressed.
        server = StubServer.start(port);
        addReports(3);
        row.mFailed_Btn_Retry.performClick();
        waitFor(() -> main.documents.size() == 3 && !main.loading);
        assertFalse(main.hasNoRealDocuments());
        server.stop();
    }

    @Test
    public void rowAndButtonOpenTheFormAndOkReloadsFromPageZero() {
        addReports(12);
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        waitFor(() -> main.documents.size() == 10 && !main.loading);

        // Tapping a row opens ActivityAddDocument for editing, with request code 1254 and the
        // row's document under the "data" extra.
        row(main, 1).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ActivityAddDocument.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(1254, edit.requestCode);
        JmDocument sent = edit.intent.getParcelableExtra("data");
        assertEquals(main.documents.get(1).getDocumentId(), sent.getDocumentId());

        // The floating button starts an activity with request code 547 and no extras. The idle
        // runs whatever the click posts before the started activity is read.
        main.findViewById(R.id.main_fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult add = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(547, add.requestCode);
        assertNull(add.intent.getExtras());

        // A cancelled edit leaves the ten loaded documents in place. OK on the add code resets
        // page to 0 at once and then reloads the first page.
        shadowOf(main).receiveResult(edit.intent, Activity.RESULT_CANCELED, null);
        assertEquals(10, main.documents.size());
        shadowOf(main).receiveResult(add.intent, Activity.RESULT_OK, null);
        assertEquals(0, main.page);
        waitFor(() -> main.documents.size() == 10 && !main.loading);
        assertEquals(main.documents.get(0).getDocumentId(), text(row(main, 0), R.id.item_doc_tv_id));
    }

    @Test
    public void drawerHeaderLogoutAndBack() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // The header joins the stored name and last name with a space.
        assertEquals("Sara Karimi", main.tvNavName.getText().toString());
        Menu menu = main.mNavigationView.getMenu();
        // With a token stored, the login item is hidden and logout is shown.
        assertFalse(menu.findItem(R.id.nav_login).isVisible());
        assertTrue(menu.findItem(R.id.nav_logout).isVisible());
        menu.performIdentifierAction(R.id.nav_map, 0);
        assertEquals(ActivityAddAddress.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        menu.performIdentifierAction(R.id.nav_about, 0);
        assertEquals(ActivityAbout.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Back while the drawer is open only closes it and does not arm the exit, so exitPending
        // stays false.
        main.mDrawerLayout.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        assertFalse(main.exitPending);
        // the drawer slides shut as it is drawn
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        waitFor(() -> {
            main.getWindow().getDecorView().draw(canvas);
            return !main.mDrawerLayout.isDrawerOpen(GravityCompat.START);
        });
        // The first back with the drawer shut shows the press-again toast without finishing.
        main.onBackPressed();
        assertEquals(main.getString(R.string.msg_back_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // After 3600 ms the earlier press no longer counts. The next back therefore only arms the
        // exit again, and the one after it finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        // A second activity is needed because the first one is already finishing.
        ActivityMain other = Robolectric.buildActivity(ActivityMain.class).setup().get();
        other.mNavigationView.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Logout asks for confirmation. Its positive button clears the stored login, starts the
        // splash screen and finishes.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SPrefs.getInstance(other).getUserAccount().isAuthenticated());
        assertEquals(ActivitySplash.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        assertTrue(other.isFinishing());
    }
}
