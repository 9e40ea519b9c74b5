// Stands in for Google Play services (com.google.android.gms.common.ConnectionResult), which is
// not available here: only the members the app uses.
package com.google.android.gms.common;

/** The outcome of connecting to Play services. */
public class ConnectionResult {
    public static final int SUCCESS = 0;
}
