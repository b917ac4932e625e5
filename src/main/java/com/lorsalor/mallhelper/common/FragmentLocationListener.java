/*
 * Receives fixes from the AMap location manager for a BaseAMapFragment. A fix is used only while
 * the fragment's map listener is set and the fix reports error code 0: it is forwarded to the
 * map's my-location layer, then to moveToLocation to move the camera, and stored as the app's
 * current location. The plain android.location callbacks are left empty.
 */
package com.lorsalor.mallhelper.common;

import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.lorsalor.mallhelper.AppContext;

class FragmentLocationListener implements AMapLocationListener {

    final BaseAMapFragment fragment;

    FragmentLocationListener(BaseAMapFragment fragmentParam) {
        fragment = fragmentParam;
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        Log.i("BaseAMapFragment", String.valueOf(aMapLocation));

        // A null listener means the location source has been deactivated, so fixes arriving late
        // are dropped.
        if (fragment.locationChangedListener != null && aMapLocation != null) {
            if (aMapLocation.getAMapException().getErrorCode() == 0) {
                // 显示系统小蓝点
                Log.i( "BaseAMapFragment", "locating SUCCEED! ("+aMapLocation.getLongitude() + ", " + aMapLocation.getLatitude()+")") ;
                fragment.locationChangedListener.onLocationChanged(aMapLocation);

                LatLng currentLocation = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                fragment.moveToLocation(currentLocation);
                AppContext.getInstance().setCurrentLocation(currentLocation);
            } else {
                // Failed fixes are only logged; the camera and the stored location keep their
                // previous values.
                Log.e("TAG_LOG","Locating FAILED :" + aMapLocation.getAMapException().getErrorCode());
            }
        }
    }
}
