// Stand-in for the AMap SDK's camera move (a map renderer): the target and zoom to move to; a NaN
// zoom keeps the current one.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
