/*
 * LocationSource that the map activates and deactivates; it stores the map's callback on the
 * fragment and starts or tears down the AMap location manager, so location requests exist only
 * while it is activated.
 */
package com.lorsalor.mallhelper.common;

import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.LocationSource.OnLocationChangedListener;

class FragmentLocationSource implements LocationSource {

    final BaseAMapFragment fragment;

    FragmentLocationSource(BaseAMapFragment fragmentParam) {
        fragment = fragmentParam;
    }

    @Override
    public void activate(OnLocationChangedListener locationListenerParam) {

        fragment.locationChangedListener = locationListenerParam;
        // The null check keeps a repeated activate from registering a second request; it only
        // replaces the stored callback.
        if(fragment.locationManager == null){
            fragment.locationManager = LocationManagerProxy.getInstance(fragment.getContext());
            fragment.locationListener = new FragmentLocationListener(fragment);
            fragment.locationManager.requestLocationData("lbs", -1, 10, fragment.locationListener);
        }

    }

    @Override
    public void deactivate() {

        fragment.locationChangedListener = null;
        if(fragment.locationManager != null){
            fragment.locationManager.removeUpdates(fragment.locationListener);
            fragment.locationManager.destroy();
        }
        // Nulling the manager lets the next activate create and register a fresh one.
        fragment.locationManager = null;
    }
}
