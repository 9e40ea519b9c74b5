// Stand-in for Google Play services (not available here): the answer of an API call.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
