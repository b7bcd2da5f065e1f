// Stand-in for Google Play services: com.google.android.gms.location.FusedLocationProviderApi (the type of
// LocationServices.FusedLocationApi).
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;

public interface FusedLocationProviderApi {
    /**
     * The newest location the device already knows, or null when it knows none.
     */
    Location getLastLocation(GoogleApiClient client);
}
