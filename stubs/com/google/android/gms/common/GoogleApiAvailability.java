// Stand-in for Play services' GoogleApiAvailability: its shared instance.
package com.google.android.gms.common;

public final class GoogleApiAvailability {
    public static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();
}
