/*
 * Stand-in for the Baidu location SDK's LocationClient: reports the device's location through
 * android.location, with its address from the Geocoder, every scan span until stopped.
 */
package com.baidu.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient implements LocationListener {
    private final Context context;
    private final LocationManager manager;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) {
        this.context = context;
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    @SuppressLint("MissingPermission")
    public void start() {
        try {
            for (String provider : manager.getProviders(true)) {
                if (!option.openGps && LocationManager.GPS_PROVIDER.equals(provider)) continue;
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    onLocationChanged(last);
                }
                // A scan span under 1000 ms becomes one update a second here, whereas the Baidu
                // SDK locates only once when the span is 0 or under 1000 ms.
                manager.requestLocationUpdates(provider, Math.max(option.scanSpan, 1000), 0, this, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            // No location permission: no fix is reported.
        }
    }

    public void stop() {
        manager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        Address address = null;
        if (option.needAddress && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                address = found == null || found.isEmpty() ? null : found.get(0);
            } catch (Exception e) {
                address = null;
            }
        }
        BDLocation bdLocation = new BDLocation(location, address);
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(bdLocation);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
