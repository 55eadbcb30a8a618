package com.google.android.gms.common;

import android.content.Context;

// Stands in for play-services-base's GoogleApiAvailability (not served here), called members only.
// The host has the Vision stand-ins in com.google.android.gms.vision, so Play services count as present.
public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
