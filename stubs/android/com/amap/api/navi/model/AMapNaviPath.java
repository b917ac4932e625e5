// Stand-in for the AMap navigation SDK's route (a navigation service's model): a straight line
// from start to end, with its length in metres.
package com.amap.api.navi.model;

import android.location.Location;

import java.util.Arrays;
import java.util.List;

public class AMapNaviPath {

    private final NaviLatLng start;
    private final NaviLatLng end;

    public AMapNaviPath(NaviLatLng start, NaviLatLng end) {
        this.start = start;
        this.end = end;
    }

    public List<NaviLatLng> getCoordList() {
        return Arrays.asList(start, end);
    }

    public int getAllLength() {
        float[] results = new float[1];
        Location.distanceBetween(start.getLatitude(), start.getLongitude(),
                end.getLatitude(), end.getLongitude(), results);
        return Math.round(results[0]);
    }
}
