/*
 * Robolectric tests of the location list screen. The screen receives a parcelable JmCoordinate
 * list under "coordinate", shows it in a RecyclerView and returns it as the result on back. Points
 * are added through a dialog of four UTM fields, typed by hand or filled from the latest GPS fix
 * by the GPS button, and deleted after a confirmation. The helpers open the screen with both
 * location permissions granted, drive the dialog's views and feed fixes through the shadow
 * LocationManager. Each helper idles the main looper after acting, so posted work has run before
 * the tests read the activity's coordinates and permissions fields.
 */
package com.peltavel.water.client.activity.locationList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.peltavel.water.client.R;
import com.peltavel.water.client.data.Coordinate.JmCoordinate;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityLocationListTest {

    /**
     * Both location permissions are granted before the activity is built, so the screen skips its
     * permission request; the last test covers the path where they are not granted.
     */
    private ActivityLocationList open(JmCoordinate... coordinates) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // putParcelableArrayListExtra requires an ArrayList, so the varargs are copied. With no
        // arguments the screen gets an empty list.
        ArrayList<JmCoordinate> list = new ArrayList<>(Arrays.asList(coordinates));
        Intent intent = new Intent(app, ActivityLocationList.class).putParcelableArrayListExtra("coordinate", list);
        ActivityLocationList activity = Robolectric.buildActivity(ActivityLocationList.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The first two constructor arguments are fixed to "1" and "2". The tests only read the zone
     * letter, zone number, X and Y that follow them.
     */
    private static JmCoordinate point(String zone, String letter, String x, String y) {
        return new JmCoordinate("1", "2", letter, zone, x, y);
    }

    /**
     * Reads the text of one view inside the row bound at a given position. It relies on that row
     * already being laid out, as rows 0 and 1 are after setup.
     */
    private static String row(ActivityLocationList activity, int position, int id) {
        RecyclerView list = activity.findViewById(R.id.location_list_recycler_view);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Taps the add button. ButterKnife's debouncing listener re-enables clicks (for every test, it is
     * static) from a message on the main looper, so the looper is idled after the tap.
     */
    private static AlertDialog openAddDialog(ActivityLocationList activity) {
        activity.findViewById(R.id.location_list_btn_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Opens the add dialog, types the four values (null leaves a field empty) and presses OK. */
    private static AlertDialog add(ActivityLocationList activity, String zone, String letter, String x, String y) {
        AlertDialog dialog = openAddDialog(activity);
        type(dialog, R.id.dialog_get_location_edt_utm_zone_long, zone);
        type(dialog, R.id.dialog_get_location_edt_utm_zone_lat, letter);
        type(dialog, R.id.dialog_get_location_edt_utm_x, x);
        type(dialog, R.id.dialog_get_location_edt_utm_y, y);
        // OK is pressed last, after all four fields are filled, and the idle lets the resulting
        // add, toast or dismiss take effect.
        dialog.findViewById(R.id.dialog_get_location_btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * A null leaves the field untouched, which is how a test produces an empty field.
     */
    private static void type(AlertDialog dialog, int id, String text) {
        if (text != null) {
            ((EditText) dialog.findViewById(id)).setText(text);
        }
    }

    private static String text(AlertDialog dialog, int id) {
        return ((EditText) dialog.findViewById(id)).getText().toString();
    }

    /** Gives the GPS provider a fix, past the 2 s interval the screen asks updates at. */
    private static void feedFix(double latitude, double longitude) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        // The elapsed-realtime stamp is taken from the shadow clock that was just advanced, so the
        // fix is dated at the moment it is fed.
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheGivenPointsAndHandsTheListBackOnBack() {
        ActivityLocationList activity = open(point("39", "S", "500000", "3980000"), point("40", "R", "612345", "3312345"));

        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.location_list_recycler_view)).getAdapter().getItemCount());
        // The zone column joins the zone number and the latitude letter, for example 39 and S give
        // "39S".
        assertEquals("UTM Zone = 39S", row(activity, 0, R.id.item_location_tv_utm_zone_long_lat));
        assertEquals("UTM X = 500000", row(activity, 0, R.id.item_location_tv_utm_x));
        assertEquals("UTM Y = 3312345", row(activity, 1, R.id.item_location_tv_utm_y));

        // On back the screen finishes with RESULT_OK and returns the list under the same key, in
        // the same order.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<JmCoordinate> back = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("coordinate");
        assertEquals(2, back.size());
        assertEquals("612345", back.get(1).getUtmX());
    }

    @Test
    public void addsATypedUtmPointConvertedToLatLng() {
        ActivityLocationList activity = open();

        // Easting 500000 is the central meridian of its zone. For zone 39 that is (39 - 1) * 6 -
        // 180 + 3 = 51, so the longitude must come out as exactly 51.0.
        AlertDialog dialog = add(activity, "39", "S", "500000", "3980000");

        // A valid point closes the dialog and becomes the first entry in coordinates.
        assertFalse(dialog.isShowing());
        JmCoordinate added = activity.coordinates.get(0);
        assertEquals(35.9644, Double.parseDouble(added.getLatitude()), 1e-4);
        assertEquals(51.0, Double.parseDouble(added.getLongitude()), 1e-9);
        assertEquals("S", added.getUtmLatZone());
        assertEquals("39", added.getUtmLongZone());
        assertEquals("UTM Zone = 39S", row(activity, 0, R.id.item_location_tv_utm_zone_long_lat));
    }

    @Test
    public void refusesAnEmptyFieldAndInputThatIsNoNumber() {
        ActivityLocationList activity = open();

        // With Y left empty, only that field gets the fill-this error, X stays error-free, and the
        // dialog stays open.
        AlertDialog dialog = add(activity, "39", "S", "500000", null);
        assertEquals(activity.getString(R.string.msg_fill_this),
                ((EditText) dialog.findViewById(R.id.dialog_get_location_edt_utm_y)).getError().toString());
        assertNull(((EditText) dialog.findViewById(R.id.dialog_get_location_edt_utm_x)).getError());
        assertTrue(dialog.isShowing());

        dialog.dismiss();
        // "5OOOOO" uses letters in place of zeros, so parsing fails. A toast is shown, the dialog
        // stays open, and nothing is added.
        dialog = add(activity, "39", "S", "5OOOOO", "3980000");
        assertEquals(activity.getString(R.string.location_input_is_incorrect), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(0, activity.coordinates.size());
    }

    @Test
    public void gpsButtonFillsTheDialogFromTheLatestFix() {
        ActivityLocationList activity = open();
        // The fix must arrive before the dialog opens, because the GPS button uses the latest fix
        // the screen has received.
        feedFix(35.7, 51.4);

        AlertDialog dialog = openAddDialog(activity);
        dialog.findViewById(R.id.dialog_get_location_btn_gps).performClick();

        // Longitude 51.4 gives zone floor((51.4 + 180) / 6) + 1 = 38 + 1 = 39, and latitude 35.7
        // falls in band S, which covers 32 to 40 degrees.
        assertEquals("39", text(dialog, R.id.dialog_get_location_edt_utm_zone_long));
        assertEquals("S", text(dialog, R.id.dialog_get_location_edt_utm_zone_lat));
        // Krueger series: 536187.19 / 3950748.61; the screen's shorter series is within a few metres.
        String x = text(dialog, R.id.dialog_get_location_edt_utm_x);
        String y = text(dialog, R.id.dialog_get_location_edt_utm_y);
        // Both values must be written with exactly three decimals.
        assertTrue(x, x.matches("\\d+\\.\\d{3}") && y.matches("\\d+\\.\\d{3}"));
        assertEquals(536187.19, Double.parseDouble(x), 5);
        assertEquals(3950748.61, Double.parseDouble(y), 5);
    }

    /**
     * Fixes north and south of the equator and next to zone edges, turned into UTM by the GPS
     * button and back by saving the dialog, come back where they were.
     */
    @Test
    public void gpsFixesRoundTripThroughTheDialog() {
        ActivityLocationList activity = open();
        // The fixes cover both hemispheres and zone edges. Longitude 53.999 gives floor(233.999 /
        // 6) + 1 = 39, while 54.0 gives 234 / 6 + 1 = 40. Longitude -179.9 gives zone 1, written
        // as "01". Latitudes -33.9, -0.5 and 48.1 fall in bands H, M and U.
        double[][] fixes = {{35.7, 51.4}, {-33.9, 18.4}, {-0.5, 36.8}, {-32.5, -70.6}, {48.1, 53.999}, {48.1, 54.0},
                {10.0, -179.9}};
        String[] zones = {"39S", "34H", "37M", "19H", "39U", "40U", "01P"};
        for (int i = 0; i < fixes.length; i++) {
            feedFix(fixes[i][0], fixes[i][1]);
            AlertDialog dialog = openAddDialog(activity);
            dialog.findViewById(R.id.dialog_get_location_btn_gps).performClick();
            assertEquals(zones[i], text(dialog, R.id.dialog_get_location_edt_utm_zone_long)
                    + text(dialog, R.id.dialog_get_location_edt_utm_zone_lat));
            // coordinates is read right after OK without idling the looper, so the conversion and
            // add must run inside the click itself.
            dialog.findViewById(R.id.dialog_get_location_btn_ok).performClick();

            JmCoordinate added = activity.coordinates.get(i);
            // The round trip through UTM text with three decimals must come back within 1e-4
            // degrees in both latitude and longitude.
            assertEquals(fixes[i][0], Double.parseDouble(added.getLatitude()), 1e-4);
            assertEquals(fixes[i][1], Double.parseDouble(added.getLongitude()), 1e-4);
        }
    }

    /** A refused permission is not asked again each time the screen resumes from the request. */
    @Test
    public void refusedPermissionIsNotAskedAgainOnResume() {
        // No permissions are granted here, so setup() makes the screen request them.
        ActivityController<ActivityLocationList> controller = Robolectric.buildActivity(ActivityLocationList.class).setup();
        ActivityLocationList activity = controller.get();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // Both requested permissions are denied through request code 1011.
        activity.onRequestPermissionsResult(1011, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Object lastRequest = shadowOf(activity).getLastRequestedPermission();

        // Two pause and resume cycles must not issue a new request, so the last recorded request
        // must still be the same object.
        controller.pause().resume();
        controller.pause().resume();
        assertSame(lastRequest, shadowOf(activity).getLastRequestedPermission());
        // The screen's permissions list still holds two entries after the resumes.
        assertEquals(2, activity.permissions.size());
        assertEquals(activity.getString(R.string.msg_location_permission_denied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteAsksThenRemovesThePoint() {
        ActivityLocationList activity = open(point("39", "S", "500000", "3980000"), point("40", "R", "612345", "3312345"));
        RecyclerView list = activity.findViewById(R.id.location_list_recycler_view);

        // Tapping delete on row 0 only opens a confirmation, so both points are still there until
        // the positive button is pressed.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_location_btn_delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, activity.coordinates.size());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // After confirming and idling, the first point is gone, the second moves to position 0,
        // and the adapter shows one row.
        assertEquals(1, activity.coordinates.size());
        assertEquals("612345", activity.coordinates.get(0).getUtmX());
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
