/*
 * Robolectric shadow of Geocoder. It reports a geocoder as present and answers every reverse
 * lookup from the static field here, as a one-element list, or as an empty list while here is
 * null.
 */
package com.zalbera.blindlibrary;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;

/** The phone's geocoder: it knows the address of where the phone is. */
@Implements(Geocoder.class)
public class DeviceGeocoder {
    static Address here;

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        // Latitude, longitude and maxResults are ignored.
        return here == null ? Collections.<Address>emptyList() : Collections.singletonList(here);
    }
}
