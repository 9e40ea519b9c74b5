// Stand-in for Google Play services maps (not available here): a remote call that failed.
package com.google.android.gms.maps.model;

public final class RuntimeRemoteException extends RuntimeException {
}
