// Stand-in for the AMap navigation SDK's route overlay (a renderer): draws the route's points as a
// line on the stand-in map.
package com.amap.api.navi.view;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the path only as one plain polyline, replacing any earlier one; the AMap SDK overlay also
 * adds start and end markers.
 */
public class RouteOverLay {

    private final AMap map;
    private AMapNaviPath path;
    private Polyline line;

    public RouteOverLay(AMap map, AMapNaviPath path) {
        this.map = map;
        this.path = path;
    }

    public void setRouteInfo(AMapNaviPath path) {
        this.path = path;
    }

    public void addToMap() {
        removeFromMap();
        if (path == null) {
            return;
        }
        List<LatLng> points = new ArrayList<LatLng>();
        for (NaviLatLng point : path.getCoordList()) {
            points.add(new LatLng(point.getLatitude(), point.getLongitude()));
        }
        line = map.addPolyline(points);
    }

    public void removeFromMap() {
        if (line != null) {
            line.remove();
            line = null;
        }
    }
}
