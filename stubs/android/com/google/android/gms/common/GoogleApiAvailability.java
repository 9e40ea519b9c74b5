// Stands in for Google Play services (com.google.android.gms.common.GoogleApiAvailability), which
// is not available here: the stand-in services are always present, so availability is SUCCESS.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

/** Tells whether Play services can be used on this device. */
public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    /** No error of the stand-in can be resolved by the user. */
    public boolean isUserResolvableError(int errorCode) {
        return false;
    }

    /** There is never an error to show, so no dialog is shown. */
    public boolean showErrorDialogFragment(Activity activity, int errorCode, int requestCode,
            DialogInterface.OnCancelListener cancelListener) {
        return false;
    }
}
