/*
 * Keeps a list of UTM coordinates taken from the "coordinate" intent extra, lets the user add
 * entries through a dialog and delete them from the list, and returns the list as the result on
 * back or home. New entries are typed in or filled from the device position, then converted to
 * latitude and longitude before they are stored. The latitude and longitude fields are shared
 * state: seeded from intent extras, overwritten by fused location updates that run between
 * onResume and onPause, and read by the dialog's GPS button. Permission requests and their result
 * handler share request code 1011.
 */
package com.peltavel.water.client.activity.locationList;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.peltavel.water.client.R;
import com.peltavel.water.client.data.Coordinate.JmCoordinate;

import common.app.base.core.activity.BaseActivity;
import common.app.base.core.geo.UtmConverter;
import common.view.input.helper.FieldHelper;

import java.util.ArrayList;
import java.util.List;

public class ActivityLocationList extends BaseActivity {
    public Toolbar         mToolbar;
    public RecyclerView    mRecyclerView;
    public List<JmCoordinate> coordinates;
    public Adapter            adapter;
    /**
     * Last known position in degrees: it starts at the intent's default_lat and default_lng (0 if
     * absent) and is replaced by each location update. The GPS button treats 0.0 in either value
     * as no position.
     */
    public double             latitude  = 0, longitude = 0;
    public AlertDialog        locationSettingsDialog;
    public LocationCallback   locationCallback;
    public FusedLocationProviderClient locationClient;

    /**
     * Permissions the screen needs; the list is rebuilt before each request in
     * startLocationUpdates.
     */
    public ArrayList<String> permissions = new ArrayList<>();
    /**
     * Permissions that were not granted when the last request was made; onRequestPermissionsResult
     * checks exactly these again.
     */
    public ArrayList<String> permissionsToRequest;
    /**
     * Permissions still refused after the last request result; while this list is not empty,
     * startLocationUpdates does not ask again.
     */
    public ArrayList<String> permissionsDenied = new ArrayList<>();

    //    ********************************************** On Create(start) **********************************************
    //---------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_list);
        // Fills mToolbar and mRecyclerView and wires the add button, so it must run before the
        // toolbar and recycler setup below.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));

        // Seeding from the caller lets the GPS button work before the first location update
        // arrives.
        latitude  = getIntent().getDoubleExtra("default_lat", 0);
        longitude = getIntent().getDoubleExtra("default_lng", 0);

        locationClient = LocationServices.getFusedLocationProviderClient(this);

        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);

        // Check for permissions and request for permissions
        permissionsToRequest = getDeniedPermissions(permissions);
        // requestPermissions exists only from API 23; below that, getDeniedPermissions reports
        // nothing missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permissionsToRequest.size() > 0) {
                requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]),
                        1011);
            }
        }

        // A missing extra gives null; an empty list keeps the adapter's item count and the result
        // built in onBackPressed valid.
        coordinates = getIntent().getParcelableArrayListExtra("coordinate");
        if (coordinates == null) {
            coordinates = new ArrayList<>();
        }
        adapter = new Adapter();
        mRecyclerView.setHasFixedSize(true);
        // A one-column grid lays the rows out as a plain vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(adapter);
    }
    //---------------------------------------------------------------------------------------------------------------------------------
    //    ********************************************** On Create(end) **********************************************

    @Override
    public void onResume() {
        super.onResume();
        boolean isGooglePlayServiceOk = true;
        GoogleApiAvailability googleApi = GoogleApiAvailability.getInstance();
        int isAvailable = googleApi.isGooglePlayServicesAvailable(this);
        // A missing or outdated Play services install stops location updates. A fixable problem
        // gets the platform's resolution dialog with request code 9000; any other problem ends the
        // screen.
        if (isAvailable != ConnectionResult.SUCCESS) {
            if (googleApi.isUserResolvableError(isAvailable)) {
                googleApi.showErrorDialogFragment((Activity) this, isAvailable, 9000,
                        (DialogInterface.OnCancelListener) null);
            } else {
                finish();
            }
            isGooglePlayServiceOk = false;
        }
        if (isGooglePlayServiceOk) {
            // Started here and stopped in onPause, so updates run only while the screen is in
            // front. Resuming after the settings screen or a permission dialog also checks the
            // providers again.
            startLocationUpdates();
        } else {
            // The dialog is built but never shown
            new AlertDialog.Builder(this).setMessage(R.string.msg_update_google_play_services)
                    .setPositiveButton(R.string.action_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // locationCallback is still null when Play services failed before startLocationUpdates
        // ever ran.
        if (locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
    }

    //    ********************************************** On Option Item Selected(start) **********************************************
    //---------------------------------------------------------------------------------------------------------------------------------
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, so it returns the list the same way
        // the back key does.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    //---------------------------------------------------------------------------------------------------------------------------------
    //    ********************************************** On Option Item Selected(end) **********************************************

    public void addNewFileClick(){
        final View view=LayoutInflater.from(this).inflate(R.layout.dialog_get_location,null);
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setView(view);
        // The dialog is created before the listeners so that they can dismiss it; it is shown only
        // at the end.
        final AlertDialog dialog= builder.create();
        final EditText edtZoneLat=view.findViewById(R.id.dialog_get_location_edt_utm_zone_lat);
        final EditText edtZoneLong=view.findViewById(R.id.dialog_get_location_edt_utm_zone_long);
        final EditText edtUtmX=view.findViewById(R.id.dialog_get_location_edt_utm_x);
        final EditText edtUtmY=view.findViewById(R.id.dialog_get_location_edt_utm_y);
        final Button btnGps=view.findViewById(R.id.dialog_get_location_btn_gps);
        final Button btnOk=view.findViewById(R.id.dialog_get_location_btn_ok);
        final Button btnCancel=view.findViewById(R.id.dialog_get_location_btn_cancel);
        edtZoneLong.setTypeface(null);
        edtZoneLat.setTypeface(null);
        edtUtmY.setTypeface(null);
        edtUtmX.setTypeface(null);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true result stops the save and leaves the dialog open.
                if(FieldHelper.validateFields(getString(R.string.msg_fill_this),edtUtmX,edtUtmY,edtZoneLat,edtZoneLong))
                    return;
                // Parsing and conversion both sit inside the try, so any exception while reading
                // or converting the input shows a toast, leaves the dialog open and adds nothing.
                try {
                    UtmConverter.UtmInput input=new UtmConverter.UtmInput(
                            edtUtmX.getText().toString(),
                            edtUtmY.getText().toString(),
                            edtZoneLat.getText().toString(),
                            edtZoneLong.getText().toString()
                    );
                    UtmConverter.LatLng coordinate=new UtmConverter().convert(input);

                    // Stores the converted latitude and longitude as strings, together with the
                    // input values as UtmInput holds them.
                    coordinates.add(new JmCoordinate(coordinate.latitude+"",coordinate.longitude+"",
                            input.zoneLat,
                            input.zoneLong,
                            input.utmX,
                            input.utmY));
                    // The new entry is always last, so with 3 earlier entries it sits at index 3
                    // (size 4 minus 1), and only that one row is announced as inserted.
                    adapter.notifyItemRangeInserted(coordinates.size()-1,1);
                    dialog.dismiss();
                }catch (Exception e){
                    Toast.makeText(ActivityLocationList.this, R.string.location_input_is_incorrect , Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnGps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Either coordinate at exactly 0.0, the value before any fix or default, counts as
                // no position.
                if (latitude != 0.0 && longitude != 0.0) {
                    String utmExplode[] = ConvertLatLongToUTM(latitude, longitude);
                    String UTMZone = utmExplode[0];
                    String UTMZoneAlph = utmExplode[1];
                    String UTM_X = utmExplode[2];
                    String UTM_Y = utmExplode[3];
                    // The zone letter fills the latitude-zone field and the zone number fills the
                    // longitude-zone field, which are the same fields the OK button reads into
                    // UtmInput.
                    edtZoneLat.setText(UTMZoneAlph);
                    edtZoneLong.setText(UTMZone);
                    // Easting and northing arrive as unrounded double text and pass through
                    // formatValue with 3 before they are shown.
                    edtUtmX.setText(FieldHelper.formatValue(UTM_X , 3));
                    edtUtmY.setText(FieldHelper.formatValue(UTM_Y , 3));
                } else {
                    Toast.makeText(ActivityLocationList.this, R.string.gps_is_not_available, Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    // Returns zone number, zone letter, easting and northing
    private String[] ConvertLatLongToUTM(double latitude , double longitude )
    {
        // Result not used
        Math.pow(4.054423713375902E13, 0.5);
        double e = Math.sqrt(1.0 - Math.pow(0.996647189296812, 2.0));
        double eSquared = e * e;
        // e1sq = e²/(1 − e²) enters only the K3 and K5 correction terms.
        double e1sq = eSquared / (1.0 - eSquared);
        // Longitude 180 itself is rejected; the range is closed at −180 and open at 180.
        if (latitude < -90.0 || latitude > 90.0 || longitude < -180.0 || longitude >= 180.0) {
            throw new IllegalArgumentException("Legal ranges: latitude [-90,90], longitude [-180,180).");
        }
        // Converts degrees to radians for the trigonometric terms; the zone letter and hemisphere
        // tests below still use latitude in degrees.
        double Lat = 3.141592653589793 * latitude / 180.0;
        // Result not used
        Math.pow(1.0 - Math.pow(Math.sin(Lat) * e, 2.0), 1.5);
        // nu depends on latitude through sin(Lat)·e and scales the terms K2 to K5.
        double nu = 6378137.0 / Math.pow(1.0 - Math.pow(Math.sin(Lat) * e, 2.0), 0.5);

        // Zone number from six-degree bands: longitude 51.4 gives (int)(51.4/6)+31 = 39, and
        // longitude −74 gives (int)(106/6)+1 = 18.
        double zoneNumber = longitude < 0.0 ? (int) ((longitude + 180.0) / 6.0) + 1 : (int) (longitude / 6.0) + 31;
        // Zone 39 has its central meridian at 39·6 − 183 = 51, so longitude 51.4 gives p =
        // 0.4·3600/10000 = 0.144, which is the offset in arc seconds divided by 10000.
        double p = (longitude - (zoneNumber * 6.0 - 183.0)) * 3600.0 / 10000.0;

        double sin1 = 4.84814e-06;
        double k0 = 0.9996;

        // S grows with Lat as a sine series. K1 = S·k0 is the whole northing when p is 0, that is,
        // on the central meridian.
        double S = 6367449.146 * Lat - Math.sin(2.0 * Lat) * 16038.42955 + Math.sin(4.0 * Lat) * 16.83261333
                - Math.sin(6.0 * Lat) * 0.021984404 + Math.sin(8.0 * Lat) * 0.000312705;
        double K1 = S * k0;
        // The powers of ten in K2 to K5 match the power of p each one multiplies (p² with 1E08, p⁴
        // with 1E16, p with 10000, p³ with 1E12), which undoes p's division by 10000.
        double K2 = nu * Math.sin(Lat) * Math.cos(Lat) * Math.pow(sin1, 2.0) * k0 * 1E08 / 2.0;
        double K3 = Math.pow(sin1, 4.0) * nu * Math.sin(Lat) * Math.pow(Math.cos(Lat), 3.0) / 24.0
                * (5.0 - Math.pow(Math.tan(Lat), 2.0) + 9.0 * e1sq * Math.pow(Math.cos(Lat), 2.0)
                + 4.0 * Math.pow(e1sq, 2.0) * Math.pow(Math.cos(Lat), 4.0)) * k0 * 1E16;
        // K4 and K5 build the easting from odd powers of p, so a point west of the central
        // meridian (p < 0) lands below the 500000 offset and a point east of it lands above.
        double K4 = nu * Math.cos(Lat) * sin1 * k0 * 10000.0;
        double K5 = Math.pow(sin1 * Math.cos(Lat), 3.0) * (nu / 6.0)
                * (1.0 - Math.pow(Math.tan(Lat), 2.0) + e1sq * Math.pow(Math.cos(Lat), 2.0)) * k0 * 1E12;
        // Results not used
        Math.pow(p * sin1, 6.0);
        Math.sin(Lat);
        Math.pow(Math.cos(Lat), 5.0);
        Math.pow(Math.tan(Lat), 2.0);
        Math.pow(Math.tan(Lat), 4.0);
        Math.pow(Math.cos(Lat), 2.0);
        Math.pow(Math.sin(Lat), 2.0);

        // Recomputes the zone number with its fractional part kept; truncating it gives the same
        // number, e.g. longitude −170 gives 10/6 + 1 = 2.67, which becomes "2".
        double central_meridian;
        if (longitude < 0.0)
            central_meridian=((longitude + 180.0)/6.0) + 1.0;
        else
            central_meridian=(longitude/6.0) + 31.0;
        String centralMeridianStr=String.valueOf((int) central_meridian);
        // Single-digit zones are zero-padded to two characters, so zone 2 becomes "02".
        if (centralMeridianStr.length() == 1)
            centralMeridianStr = "0" + centralMeridianStr;
// Which Alph
        int latitude_=(int)Math.floor(latitude);
        // Latitude bands of 8 degrees, listed by their lower bounds: the south uses A and C to M,
        // the north uses N to X, with Z for 84 and above.
        String[] alph;
        int[] latAlph;
        // The hemisphere follows the floored latitude, so −0.5 floors to −1 and uses the southern
        // table.
        if(latitude_<0){
            alph=new String[]{"A","C","D","E","F","G","H","J","K","L","M"};
            latAlph=new int[] {-90, -80, -72, -64, -56, -48, -40, -32, -24, -16, -8};
        }
        else{
            alph=new String[]{"N","P","Q","R","S","T","U","V","W","X","Z"};
            latAlph=new int[] {0, 8, 16, 24, 32, 40, 48, 56, 64, 72, 84};
        }
        // −2 marks that no bound matched. The scan stops at an exact bound (that band) or at the
        // first larger bound (the band before it): floor 35 first falls below 40 at index 5,
        // giving 4 and "S"; floor −34 falls below −32 at index 7, giving 6 and "H".
        int index=-2;
        for(int x=0;x<latAlph.length;x++){
            if(latAlph[x]==latitude_){
                index=x;
                break;
            }
            else if(latitude_<latAlph[x]){
                index=x-1;
                break;
            }
        }

        // An index of −1 would mean the latitude is below the first bound; it is mapped to the
        // first letter.
        if(index==-1) index=0;
        // With no match, the latitude is above every bound and takes the last letter: floor 85
        // gives "Z", and −0.5 (floor −1, above −8) gives "M".
        String zoneAlph = (index == -2)?alph[alph.length-1]:alph[index];

// Easting
        double UTMEasting = K4 * p + K5 * Math.pow(p, 3.0) + 500000.0;
// Northing
        double UTMNorthing = K1 + K2 * p * p + K3 * Math.pow(p, 4.0);
        // Southern latitudes give a negative K1; adding 10,000,000 keeps their northing positive.
        if (latitude < 0){
            UTMNorthing += 10000000.0;
        }

        String UTM = centralMeridianStr + " " + zoneAlph + " " + (int) UTMEasting + " " + (int) UTMNorthing;

        // Easting and northing are returned untruncated as double strings; the GPS button formats
        // them.
        return new String[]{centralMeridianStr, zoneAlph, "" + UTMEasting, "" + UTMNorthing};
    }

    @Override
    public void onBackPressed() {
        // The list always comes back with RESULT_OK, whether or not it changed.
        Intent intent=new Intent();
        // The cast holds because coordinates is either the ArrayList read from the intent or the
        // new ArrayList made in onCreate.
        intent.putParcelableArrayListExtra("coordinate", (ArrayList<? extends Parcelable>) coordinates);
        setResult(Activity.RESULT_OK,intent);
        // super.onBackPressed finishes the screen, so the result has to be set before it.
        super.onBackPressed();
    }

    /**
     * Reads coordinates directly, so every change to the list must be followed by a matching
     * notify call, as the add and delete paths do.
     */
    public class Adapter extends RecyclerView.Adapter{

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            JmCoordinate coordinate=coordinates.get(position);
            // Shows the stored longitude zone followed by the latitude zone, e.g. 39 and S give
            // "UTM Zone = 39S".
            viewHolder.mTvZone.setText("UTM Zone = "+coordinate.getUtmLongZone() + coordinate.getUtmLatZone());
            viewHolder.mTvUtmX.setText("UTM X = "+ coordinate.getUtmX());
            viewHolder.mTvUtmY.setText("UTM Y = "+ coordinate.getUtmY());
        }

        @Override
        public int getItemCount() {
            return coordinates.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Passing false leaves adding the row to the RecyclerView; the parent is used only for
            // layout params.
            View view= LayoutInflater.from(ActivityLocationList.this).inflate(R.layout.item_location,parent,false);
            final ViewHolder holder=new ViewHolder(view);
            // The listener is set once per holder when it is created, so it reads the holder's
            // current position when tapped rather than a position fixed at bind time.
            holder.mImgRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder=new AlertDialog.Builder(ActivityLocationList.this);
                    builder.setMessage(R.string.msg_delete_location);
                    builder.setPositiveButton(R.string.action_delete, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Both reads return the same index, because the adapter learns of the
                            // removal only at notifyItemRemoved.
                            coordinates.remove(holder.getAdapterPosition());
                            notifyItemRemoved(holder.getAdapterPosition());
                        }
                    });
                    builder.setNegativeButton(R.string.action_cancel , null);
                    builder.show();
                }
            });
            holder.mTvUtmX.setTypeface(null);
            holder.mTvUtmY.setTypeface(null);
            holder.mTvZone.setTypeface(null);
            return holder;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public View mImgRemove;
            public TextView mTvZone;
            public TextView mTvUtmX;
            public TextView mTvUtmY;
            public FrameLayout mLayout;

            public ViewHolder(View view) {
                super(view);
                // Runs the generated holder binding, which fills the five public fields from this
                // row's view.
                ButterKnife.bind(this, view);
            }
        }
    }


    public final void startLocationUpdates() {
        boolean isGPSEnabled = false;
        boolean isNetworkEnabled = false;

        LocationManager service = (LocationManager)getSystemService(LOCATION_SERVICE);
        // A provider check that throws leaves its flag false, so that provider counts as off.
        try {
            isGPSEnabled = service
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
        }

        try {
            isNetworkEnabled = service
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
        }

        // With both providers off, the user gets a dialog that is made once, shown again on later
        // resumes, and dismissed on the first resume where a provider is on. Updates are still
        // requested below in either case.
        if (!isGPSEnabled && !isNetworkEnabled) {
            // notify user
            if (locationSettingsDialog == null) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setMessage(R.string.gps_network_not_enabled);
                alertDialog.setPositiveButton(R.string.open_location_settings, null);
                locationSettingsDialog = alertDialog.show();
                // Setting the listener on the button after show replaces the builder's handler, so
                // tapping opens settings without closing the dialog; it closes on a later resume
                // once a provider is enabled.
                locationSettingsDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View paramView) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(intent);
                            }
                        });
            } else {
                locationSettingsDialog.show();
            }
        } else {
            if (locationSettingsDialog != null) {
                locationSettingsDialog.dismiss();
            }
        }

        // Made once and reused, so onPause removes the same callback that was registered.
        if (locationCallback == null) {
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    if (locationResult == null) {
                        return;
                    }
                    // One result can hold several locations; the loop leaves the last one in
                    // latitude and longitude.
                    for (Location location : locationResult.getLocations()) {
                        Log.d("Location", location.getProvider() + " " + location.getLatitude() + " " + location.getLongitude());
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                    }
                }

            };
        }

        // Either permission is enough to request updates.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Asks for high accuracy every 2000 ms. A null looper delivers callbacks on the
            // calling thread, here the main thread, which is also where the GPS button reads
            // latitude and longitude.
            LocationRequest locationRequest = new LocationRequest();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(2000);
            locationRequest.setFastestInterval(2000);

            locationClient.requestLocationUpdates(locationRequest, locationCallback, null);
        } else {
            Toast.makeText(this, R.string.msg_location_permission_denied, Toast.LENGTH_SHORT).show();
            // A refusal answered on this screen is not asked again on every resume: asking pauses and
            // resumes the screen, which would ask once more. The rationale dialog asks again.
            if (!permissionsDenied.isEmpty())
                return;
            // Reset so that the check below covers exactly the two location permissions.
            permissions.clear();
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);

            // Check for permissions and request for permissions
            permissionsToRequest = getDeniedPermissions(permissions);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (permissionsToRequest.size() > 0) {
                    requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]),
                            1011);
                }
            }
        }
    }

    /**
     * Below API 23 every permission counts as granted, so the result is empty. Otherwise the input
     * order is kept, e.g. fine granted and coarse refused gives [ACCESS_COARSE_LOCATION].
     */
    public final ArrayList<String> getDeniedPermissions(ArrayList<String> perms) {
        ArrayList<String> result = new ArrayList<String>();

        for (String perm : perms) {
            boolean gotIt;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                gotIt = checkSelfPermission(perm) == PackageManager.PERMISSION_GRANTED
                ;
            } else {
                gotIt = true
                ;
            }

            if (!gotIt) {
                result.add(perm);
            }
        }

        return (result);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] result) {
        // Only this screen's request code is handled. The passed arrays are ignored, and each
        // permission from the last request is checked again.
        if (requestCode == 1011) {
            permissionsDenied.clear();
            for (String perm : permissionsToRequest) {
                boolean gotIt = (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(perm)
                        == PackageManager.PERMISSION_GRANTED);

                if (!gotIt) {
                    permissionsDenied.add(perm);
                }
            }

            // The rationale dialog appears only when the system says one should be shown for the
            // first refused permission, which it does not after the user has chosen not to be
            // asked again. Either way, nothing more is requested unless the dialog's OK is tapped.
            if (permissionsDenied.size() > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (shouldShowRequestPermissionRationale(permissionsDenied.get(0))) {
                        new AlertDialog.Builder(this).setMessage(R.string.msg_location_permission_denied)
                                .setPositiveButton(R.string.action_ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        requestPermissions(permissionsDenied.toArray(new String[permissionsDenied.size()]),
                                                1011);
                                    }
                                }).setNegativeButton(R.string.action_cancel, null).show();
                    }
                }

                return;
            } else {
                // Everything is granted, so updates start now without waiting for the next resume.
                startLocationUpdates();
            }
        }
    }

}
