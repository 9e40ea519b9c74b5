/*
 * Robolectric tests for the add-address map screen. Each test grants or withholds fine location
 * permission on the application shadow, builds the activity through setup(), and drains the main
 * looper so work posted during startup has run. It then asserts on the screen's map, current
 * marker and API client fields. Location fixes reach the screen in two ways: a simulated location
 * on the shadow LocationManager followed by another looper idle, or a direct call to
 * onLocationChanged. Permission and location-enabled state are set before the activity is built,
 * because the assertions check what the screen did while starting.
 */
package com.peltavel.water.client.activity.address.addAddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.peltavel.water.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityAddAddressTest {

    /**
     * The one permission these tests deal with, passed both to grantPermissions and as the
     * permissions array of onRequestPermissionsResult.
     */
    private static final String[] FINE = {Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * setup() takes the activity through create, start and resume, and the idle then runs whatever
     * those steps queued on the main looper, so callers see a fully prepared map.
     */
    private static ActivityAddAddress open() {
        ActivityAddAddress activity = Robolectric.buildActivity(ActivityAddAddress.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Builds a GPS-provider fix with a current timestamp instead of the default zero time.
     */
    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void mapOpensOnStartPointWithLayersAndFollowsLocationFixes() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(FINE);
        ActivityAddAddress activity = open();
        GoogleMap map = activity.map;

        // Before any fix the camera sits on a fixed start point at zoom 10.
        assertEquals(35.977825, map.cameraTarget.latitude, 1e-9);
        assertEquals(50.729129, map.cameraTarget.longitude, 1e-9);
        assertEquals(10F, map.cameraZoom, 0F);
        assertTrue(map.myLocationEnabled);
        // the placemarks of the four KML layers: 2 water supplies, 2 dams, 3 wells and the river
        assertEquals(7, map.markers.size());
        // The river is the only polyline, with four vertices.
        assertEquals(1, map.polylines.size());
        assertEquals(4, map.polylines.get(0).getPoints().size());

        // The simulated fix only reaches the screen's listener once the looper is idled on the
        // next line.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix(36.01, 50.81));
        shadowOf(Looper.getMainLooper()).idle();
        Marker first = activity.currentMarker;
        assertEquals("Current Position", first.getTitle());
        assertEquals(36.01, first.getPosition().latitude, 1e-9);
        // The camera follows the fix but keeps zoom 10, and the marker count goes from 7 to 8
        // because the current-position marker is added.
        assertEquals(36.01, map.cameraTarget.latitude, 1e-9);
        assertEquals(10F, map.cameraZoom, 0F);
        assertEquals(8, map.markers.size());

        // A second fix, delivered directly, removes the previous marker and adds a new one, so the
        // count stays at 8 and there is only one current marker at a time.
        activity.onLocationChanged(fix(35.99, 50.75));
        assertFalse(map.markers.contains(first));
        assertEquals(8, map.markers.size());
        assertEquals(35.99, map.cameraTarget.latitude, 1e-9);

        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingBeforeTheFirstFixStopsLocationUpdates() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(FINE);
        // The controller is kept so that the activity can be taken through pause, stop and destroy
        // before any fix arrives.
        ActivityController<ActivityAddAddress> controller = Robolectric.buildActivity(ActivityAddAddress.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();

        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix(36.01, 50.81));
        shadowOf(Looper.getMainLooper()).idle();
        // A fix simulated after destroy leaves currentMarker null, which shows that no update
        // reached the destroyed screen.
        assertNull(controller.get().currentMarker);
    }

    @Test
    public void locationWaitsForThePermission() {
        // No permission is granted here, so the screen starts without my-location and without an
        // API client.
        ActivityAddAddress activity = open();
        assertFalse(activity.map.myLocationEnabled);
        assertNull(activity.googleApiClient);

        // A denial with request code 99 only shows the toast, and the client stays null.
        activity.onRequestPermissionsResult(99, FINE, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.msg_location_permission_denied), ShadowToast.getTextOfLatestToast());
        assertNull(activity.googleApiClient);

        // The grant is recorded on the shadow before the callback, so any permission check the
        // screen makes while handling the granted result succeeds.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FINE);
        activity.onRequestPermissionsResult(99, FINE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNotNull(activity.googleApiClient);
        assertTrue(activity.map.myLocationEnabled);
    }

    @Test
    public void locationTurnedOffAsksToResolveTheSettings() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(FINE);
        // Location is turned off before the screen is built, so its settings check fails at
        // startup.
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(false);
        ActivityAddAddress activity = open();
        // The screen asks to resolve the location settings by starting an intent sender for a
        // result with request code 100.
        assertEquals(100, shadowOf(activity).getLastIntentSenderRequest().requestCode);
    }
}
