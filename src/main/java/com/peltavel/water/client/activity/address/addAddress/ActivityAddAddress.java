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

import b.b.k.m;
import b.l.a.d_2;

import butterknife.ButterKnife;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.peltavel.water.client.R;

import d.e.a.b.d.p.c_2;
import d.e.a.b.d.p.g_2;
import d.e.a.b.g.d.e_2;
import d.e.a.b.i.g.h_2;
import d.e.a.b.i.h.f_2;

import h.a.a.l;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Map screen for adding an address. It receives the map, API-client connection callbacks, location
 * updates and AddAddressResult events through the overridden and annotated methods below.
 */
public class ActivityAddAddress extends d_2 implements d.e.a.b.i.d_2,
        c_2.b_2, c_2.c_3, d.e.a.b.h.c_2 {

    public d.e.a.b.i.b_2 map;
    public c_2 googleApiClient;
    public f_2 currentMarker;
    public LocationRequest locationRequest;

    public m progressDialog;
    public boolean mapReady = false;
    public m errorDialog;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        // Paired with the c().c(this) call in onDestroy on the same instance, so onAddAddressEvent
        // stops receiving results once the activity is destroyed.
        h.a.a.c_2.c().b(this);
        ButterKnife.a(this);
        // Runtime permission requests exist only from API 23. The grant arrives later in
        // onRequestPermissionsResult, so the return value is not used here.
        if (Build.VERSION.SDK_INT >= 23) {
            checkLocationPermission();
        }
        SupportMapFragment mapFragment = (SupportMapFragment) h().a(R.id.map);
        mapFragment.a((d.e.a.b.i.d_2) this);
    }

    @Override
    public void a(d.e.a.b.i.b_2 googleMap) {
        this.map = googleMap;
        LatLng tabriz = new LatLng(35.977825, 50.729129);

        // camera update centred on the initial position at zoom 10
        d.e.a.b.i.a_2 initialUpdate;
        try {
            d.e.a.b.g.d.a_2 factory = (h_2) d.a.a.h.f_2.c();
            Parcel data = factory.e();
            e_2.a(data, tabriz);
            data.writeFloat(10.0F);
            Parcel reply = factory.a(9, data);
            d.e.a.b.e.b_2 wrapped = d.e.a.b.e.b_2.a_2.a(reply.readStrongBinder());
            // The binder has already been read out before the reply parcel is recycled. A recycled
            // parcel must not be read again.
            reply.recycle();
            initialUpdate = new d.e.a.b.i.a_2(wrapped);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        map.a(initialUpdate);
        // Below API 23 the permission is granted at install, so the client is built without
        // checking. On 23+ without a grant, onRequestPermissionsResult builds it later.
        if (Build.VERSION.SDK_INT >= 23) {
            int permission = b.h.e.a_2.a(this, Manifest.permission.ACCESS_FINE_LOCATION);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                buildGoogleApiClient();
                map.a(true);
            }
        } else {
            buildGoogleApiClient();
            map.a(true);
        }

        map.b(true);
        map.a().a(false);
        // Set only after map is assigned and configured. onRequestPermissionsResult checks it
        // before touching map.
        mapReady = true;

        // Layers load in order. A parse or read failure skips the remaining layers and
        // onLayersAdded, but the map stays usable.
        try {
            d.e.d.a.c.j.d_2 layer = new d.e.d.a.c.j.d_2(map, R.raw.abandan, getApplicationContext());
            layer.a();

            d.e.d.a.c.j.d_2 layer1 = new d.e.d.a.c.j.d_2(map, R.raw.river, getApplicationContext());
            layer1.a();

            d.e.d.a.c.j.d_2 layer2 = new d.e.d.a.c.j.d_2(map, R.raw.sad, getApplicationContext());
            layer2.a();

            d.e.d.a.c.j.d_2 layer3 = new d.e.d.a.c.j.d_2(map, R.raw.well, getApplicationContext());
            layer3.a();

            Log.d("KML -> ", "Added Successfully");
            onLayersAdded();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void onLayersAdded() {
    }

    /**
     * Can be reached from both onMapReady and the permission callback. The null check in
     * onRequestPermissionsResult keeps a second client from being built. This activity goes into
     * both listener lists, and the API's scopes go into both scope sets before connecting.
     */
    public synchronized void buildGoogleApiClient() {
        c_2.a_2 builder = new c_2.a_2(this);
        d.a.a.h.f_2.a((Object) this, (Object) "Listener must not be null");
        builder.q.add(this);
        d.a.a.h.f_2.a((Object) this, (Object) "Listener must not be null");
        builder.r.add(this);
        d.e.a.b.d.p.a_2 api = d.e.a.b.h.d_2.c;
        d.a.a.h.f_2.a((Object) api, (Object) "Api must not be null");
        builder.j.put(api, null);
        List scopes = api.a.a();
        builder.c.addAll(scopes);
        builder.b.addAll(scopes);
        googleApiClient = builder.a();
        googleApiClient.a();
    }

    /**
     * Returns true if fine location is already granted. Otherwise it asks with request code 99,
     * which onRequestPermissionsResult matches, and returns false before any answer arrives.
     */
    public boolean checkLocationPermission() {
        if (b.h.e.a_2.a(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (b.h.d.a_2.a(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                b.h.d.a_2.a(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 99);
            } else {
                b.h.d.a_2.a(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 99);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void b(Bundle bundle) {
        locationRequest = new LocationRequest();
        locationRequest.b(10000L);
        locationRequest.a(5000L);
        locationRequest.a(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        ArrayList<LocationRequest> locationRequests = new ArrayList<>();
        if (locationRequest != null)
            locationRequests.add(locationRequest);
        d.e.a.b.h.d_2.e.a(googleApiClient, new d.e.a.b.h.e_2(locationRequests, true, false, null))
                .a(new g_2() {
                    @Override
                    public void a(d.e.a.b.d.p.f_2 locationSettingsResult) {
                        Status status = ((d.e.a.b.h.f_2) locationSettingsResult).b;
                        // 6: the location settings can be fixed by the user
                        if (status.c == 6) {
                            try {
                                Activity activity = ActivityAddAddress.this;
                                if (status.b()) {
                                    // Request code 100 tags the settings-resolution result. If
                                    // sending fails, the exception is ignored and the settings
                                    // stay as they are.
                                    activity.startIntentSenderForResult(status.e.getIntentSender(), 100, null, 0, 0, 0);
                                }
                            } catch (IntentSender.SendIntentException ignored) {
                            }
                        }
                    }
                });
        if (b.h.e.a_2.a(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            d.e.a.b.h.d_2.d_4.a(googleApiClient, locationRequest, this);
        }
    }

    @Override
    public void a(int connectionResult) {

    }

    @Override
    public void onLocationChanged(Location location) {
        // Removes the previous marker before options for the new fix are built.
        if (currentMarker != null)
            currentMarker.c();

        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        LatLng cur = new LatLng(latitude, longitude);
        d.e.a.b.i.h.g_2 markerOptions = new d.e.a.b.i.h.g_2();
        markerOptions.b = cur;
        markerOptions.c = "Current Position";
        markerOptions.e = d.a.a.h.f_2.a(300.0F);

        // camera update moving to the current position
        d.e.a.b.i.a_2 positionUpdate;
        try {
            d.e.a.b.g.d.a_2 factory = (h_2) d.a.a.h.f_2.c();
            Parcel data = factory.e();
            e_2.a(data, cur);
            Parcel reply = factory.a(8, data);
            d.e.a.b.e.b_2 wrapped = d.e.a.b.e.b_2.a_2.a(reply.readStrongBinder());
            reply.recycle();
            positionUpdate = new d.e.a.b.i.a_2(wrapped);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        // The move is applied first, then the zoom to 10.
        map.b(positionUpdate);

        // camera update setting zoom 10
        d.e.a.b.i.a_2 zoomUpdate;
        try {
            d.e.a.b.g.d.a_2 factory = (h_2) d.a.a.h.f_2.c();
            Parcel data = factory.e();
            data.writeFloat(10.0F);
            Parcel reply = factory.a(4, data);
            d.e.a.b.e.b_2 wrapped = d.e.a.b.e.b_2.a_2.a(reply.readStrongBinder());
            reply.recycle();
            zoomUpdate = new d.e.a.b.i.a_2(wrapped);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        map.a(zoomUpdate);
        if (googleApiClient != null)
            d.e.a.b.h.d_2.d_4.a(googleApiClient, this);
    }

    @Override
    public void a(d.e.a.b.d.b_2 connectionResult) {

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 99: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (b.h.e.a_2.a(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        if (googleApiClient == null)
                            buildGoogleApiClient();
                        if (mapReady)
                            map.a(true);
                    }
                } else {
                    Toast.makeText(this, R.string.msg_location_permission_denied, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    public final void showMessage(String message) {
        m.a_2 builder1 = new m.a_2(this);
        builder1.a.h = message;
        builder1.b(R.string.action_ok, null);
        builder1.b();
    }

    @Override
    public void onBackPressed() {
        // A showing progress dialog takes the first back press. Only a later press goes on to
        // f.a().
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            return;
        }
        f.a();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        h.a.a.c_2.c().c(this);
        super.onDestroy();
    }

    @l(threadMode = ThreadMode.MAIN)
    public void onAddAddressEvent(AddAddressResult addAddressResult) {
        if (progressBar != null) progressBar.setVisibility(View.INVISIBLE);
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
                // Status 1 means the address was added: the screen closes with RESULT_OK. Any
                // other status shows the server's message and keeps the screen open.
                if (addAddressResult.getResponse().getStatus() == 1) {
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    setResult(RESULT_OK);
                    finish();
                    // finish() does not end this method, so the log line still runs.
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
