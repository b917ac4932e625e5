// Stand-in for the AMap location SDK's listener (the device's location): it gets each fix as an
// AMapLocation.
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {
    void onLocationChanged(AMapLocation location);
}
