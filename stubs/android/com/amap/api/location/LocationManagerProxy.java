// Stand-in for the AMap location SDK's manager (the device's location): it hands on to Android's
// LocationManager. Provider "lbs" is the network provider; a negative minTime asks for one fix.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class LocationManagerProxy {

    private final LocationManager manager;
    private final Map<AMapLocationListener, LocationListener> listeners =
            new HashMap<AMapLocationListener, LocationListener>();

    private LocationManagerProxy(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy(context);
    }

    public void requestLocationData(String provider, long minTime, float minDistance,
                                    final AMapLocationListener listener) {
        // Here "lbs" becomes Android's own network provider, whereas the real AMap SDK answers
        // "lbs" requests from its own network location service.
        String deviceProvider = "lbs".equals(provider) ? LocationManager.NETWORK_PROVIDER : provider;
        LocationListener deviceListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(new AMapLocation(location));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                listener.onStatusChanged(provider, status, extras);
            }

            @Override
            public void onProviderEnabled(String provider) {
                listener.onProviderEnabled(provider);
            }

            @Override
            public void onProviderDisabled(String provider) {
                listener.onProviderDisabled(provider);
            }
        };
        try {
            if (minTime < 0) {
                manager.requestSingleUpdate(deviceProvider, deviceListener, Looper.getMainLooper());
            } else {
                manager.requestLocationUpdates(deviceProvider, minTime, minDistance, deviceListener,
                        Looper.getMainLooper());
            }
            listeners.put(listener, deviceListener);
        } catch (SecurityException e) {
            Log.w("LocationManagerProxy", "no location permission", e);
        }
    }

    public void removeUpdates(AMapLocationListener listener) {
        LocationListener deviceListener = listeners.remove(listener);
        if (deviceListener != null) {
            manager.removeUpdates(deviceListener);
        }
    }

    public void destroy() {
        for (LocationListener deviceListener : listeners.values()) {
            manager.removeUpdates(deviceListener);
        }
        listeners.clear();
    }
}
