/*
 * Shows a map for picking a new address, draws four KML overlays on it and, once location
 * permission is held, marks the device's first location fix. Setup runs in order: onCreate asks
 * for permission and requests the map, onMapReady stores the map and builds the Play services
 * client, onConnected checks location settings and asks for updates, and onLocationChanged places
 * the marker and then stops updates. The map, client and marker are shared fields, and mapReady
 * tells the permission callback whether the map can be touched yet. Results of the add-address
 * request arrive over EventBus and either close the screen with RESULT_OK or show a message.
 */
package com.peltavel.water.client.activity.address.addAddress;

import android.Manifest;
import android.app.Activity;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.result.api.AddAddressResult;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.data.kml.KmlLayer;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.peltavel.water.client.R;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import org.greenrobot.eventbus.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Acts as its own map, connection and location callback, so each of those services calls back into
 * this one instance and shares its fields.
 */
public class ActivityAddAddress extends FragmentActivity implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Null until onMapReady runs; every later use of the map depends on that callback having come
     * first.
     */
    public GoogleMap map;
    /**
     * Null until location permission is held; onRequestPermissionsResult and onDestroy test for
     * null before using it.
     */
    public GoogleApiClient googleApiClient;
    /**
     * The single marker for the latest fix; it is removed before a new one is added, so at most
     * one is on the map.
     */
    public Marker currentMarker;
    public LocationRequest locationRequest;

    public AlertDialog progressDialog;
    /**
     * Set in onMapReady before the KML layers load, so a layer failure still leaves it true.
     */
    public boolean mapReady = false;
    public AlertDialog errorDialog;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        // Pairs with the unregister in onDestroy; AddAddressResult posts reach onAddAddressEvent
        // only while registered.
        EventBus.getDefault().register(this);
        // ButterKnife.bind looks up ActivityAddAddress_ViewBinding for this class, which hooks up
        // the back button.
        ButterKnife.bind(this);
        // Below API 23 location permission is granted at install, so only newer systems ask at run
        // time; the answer arrives later in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23) {
            checkLocationPermission();
        }
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map loads asynchronously; nothing touches map until onMapReady receives it.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        // Fixed starting centre, shown until a location fix moves the camera.
        LatLng tabriz = new LatLng(35.977825, 50.729129);

        // camera update centred on the initial position at zoom 10
        CameraUpdate initialUpdate;
        try {
            initialUpdate = CameraUpdateFactory.newLatLngZoom(tabriz, 10);
        } catch (RuntimeRemoteException e) {
            throw e;
        }
        map.moveCamera(initialUpdate);
        // The client and the my-location layer need granted permission; without it they wait for
        // onRequestPermissionsResult, which does the same work.
        if (Build.VERSION.SDK_INT >= 23) {
            int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                buildGoogleApiClient();
                map.setMyLocationEnabled(true);
            }
        } else {
            buildGoogleApiClient();
            map.setMyLocationEnabled(true);
        }

        map.setBuildingsEnabled(true);
        map.getUiSettings().setMapToolbarEnabled(false);
        mapReady = true;

        // The four overlays load in order from raw resources; a parse or read error stops at the
        // failing layer, leaving earlier layers on the map and skipping later ones and
        // onLayersAdded.
        try {
            KmlLayer abandanLayer = new KmlLayer(map, R.raw.abandan, getApplicationContext());
            abandanLayer.addLayerToMap();

            KmlLayer riverLayer = new KmlLayer(map, R.raw.river, getApplicationContext());
            riverLayer.addLayerToMap();

            KmlLayer sadLayer = new KmlLayer(map, R.raw.sad, getApplicationContext());
            sadLayer.addLayerToMap();

            KmlLayer wellLayer = new KmlLayer(map, R.raw.well, getApplicationContext());
            wellLayer.addLayerToMap();

            Log.d("KML -> ", "Added Successfully");
            onLayersAdded();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called only after all four layers are added; its body is empty.
     */
    public final void onLayersAdded() {
    }

    /**
     * Connecting is asynchronous: success lands in onConnected and failure in onConnectionFailed,
     * both on this activity.
     */
    public synchronized void buildGoogleApiClient() {
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        builder.addApi(LocationServices.API);
        googleApiClient = builder.build();
        googleApiClient.connect();
    }

    /**
     * Returns true when fine location is already granted; otherwise it requests it with code 99,
     * the code onRequestPermissionsResult matches, and returns false before the user answers.
     */
    public boolean checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 99);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 99);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Asks for a fix about every 10 s, never faster than every 5 s, at balanced power and
        // accuracy; only the first fix is used, since onLocationChanged removes updates.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        ArrayList<LocationRequest> locationRequests = new ArrayList<>();
        if (locationRequest != null)
            locationRequests.add(locationRequest);
        // The settings check's result arrives later through the callback, while the update request
        // below is made right away.
        LocationServices.SettingsApi.checkLocationSettings(googleApiClient, new LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests).setAlwaysShow(true).build())
                .setResultCallback(new ResultCallback<LocationSettingsResult>() {
                    @Override
                    public void onResult(LocationSettingsResult locationSettingsResult) {
                        Status status = locationSettingsResult.getStatus();
                        // 6: the location settings can be fixed by the user
                        if (status.getStatusCode() == 6) {
                            try {
                                Activity activity = ActivityAddAddress.this;
                                if (status.hasResolution()) {
                                    // Opens the system dialog that lets the user turn location on;
                                    // its answer comes back under request code 100.
                                    activity.startIntentSenderForResult(status.getResolution().getIntentSender(), 100, null, 0, 0, 0);
                                }
                            } catch (IntentSender.SendIntentException ignored) {
                            }
                        }
                    }
                });
        // Requesting updates without the permission throws a SecurityException, so the permission
        // is checked again here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    @Override
    public void onLocationChanged(Location location) {
        if (currentMarker != null)
            currentMarker.remove();

        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        LatLng cur = new LatLng(latitude, longitude);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(cur);
        markerOptions.title("Current Position");
        // Hue 300 on BitmapDescriptorFactory's 0–360 scale sets the marker colour.
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(300.0F));
        currentMarker = map.addMarker(markerOptions);

        // camera update moving to the current position
        CameraUpdate positionUpdate;
        try {
            positionUpdate = CameraUpdateFactory.newLatLng(cur);
        } catch (RuntimeRemoteException e) {
            throw e;
        }
        // The camera animates to the fix, and then the zoom is set to 10 with a direct move.
        map.animateCamera(positionUpdate);

        // camera update setting zoom 10
        CameraUpdate zoomUpdate;
        try {
            zoomUpdate = CameraUpdateFactory.zoomTo(10);
        } catch (RuntimeRemoteException e) {
            throw e;
        }
        map.moveCamera(zoomUpdate);
        // Stopping after the first fix means the marker shows where the device was when the screen
        // opened and does not follow it afterwards.
        if (googleApiClient != null)
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 99, the one checkLocationPermission uses, is handled; an empty
        // grantResults, as when the request is cancelled, counts as a denial.
        switch (requestCode) {
            case 99: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        // The null check keeps a client already built in onMapReady from being
                        // replaced.
                        if (googleApiClient == null)
                            buildGoogleApiClient();
                        // map is null before onMapReady, so the my-location layer is switched on
                        // here only once the map exists; otherwise onMapReady does it.
                        if (mapReady)
                            map.setMyLocationEnabled(true);
                    }
                } else {
                    Toast.makeText(this, R.string.msg_location_permission_denied, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    public final void showMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.action_ok, null);
        builder.show();
    }

    @Override
    public void onBackPressed() {
        // A first back press only closes a showing progress dialog; the next one leaves the
        // screen.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home item acts like back, and the item is still passed to the superclass
        // for the return value.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Updates stop at the first fix; a screen left before it stops them and the client here.
        if (googleApiClient != null) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            googleApiClient.disconnect();
        }
        super.onDestroy();
    }

    /**
     * Runs on the main thread whichever thread posts the result, so it can show dialogs and finish
     * the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddAddressEvent(AddAddressResult addAddressResult) {
        if (progressBar != null) progressBar.setVisibility(View.INVISIBLE);
        // Codes -200 and -100 give the internet error, 404 and -150 the server error; any other
        // code only hides the progress bar and shows nothing.
        switch (addAddressResult.getCode()) {
            case -200:
            case -100:
                showMessage(getString(R.string.msg_error_internet));
                break;
            case 404:
                showMessage(getString(R.string.msg_error_server));
                break;
            case -150:
                showMessage(getString(R.string.msg_error_server));
                break;
            case 200:
                // A 200 reply with status 1 is success: the activity returns RESULT_OK to its
                // caller and closes; any other status shows the server's message in a dialog.
                if (addAddressResult.getResponse().getStatus() == 1) {
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    setResult(RESULT_OK);
                    finish();
                    Log.d("add address ", addAddressResult.getResponse().getMessage());
                } else {
                    if (errorDialog != null)
                        errorDialog.dismiss();
                    showMessage(addAddressResult.getResponse().getMessage());
                }
                break;
        }
    }

}
