// Stand-in for the AMap SDK's Marker (a map renderer's model): a marker on the stand-in map; its
// info window is the adapter's view, shown inside the MapView so that it can be tapped.
package com.amap.api.maps.model;

import android.view.View;

import com.amap.api.maps.AMap;

public class Marker {

    private final AMap map;
    private final String title;
    private final LatLng position;
    private BitmapDescriptor icon;
    private boolean flat;
    private View infoWindow;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.title = options.title;
        this.position = options.position;
        this.icon = options.icon;
    }

    public String getTitle() {
        return title;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public boolean isFlat() {
        return flat;
    }

    public void setFlat(boolean flat) {
        this.flat = flat;
    }

    public void showInfoWindow() {
        hideInfoWindow();
        infoWindow = map.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        if (infoWindow != null) {
            map.hideInfoWindow(infoWindow);
            infoWindow = null;
        }
    }

    public boolean isInfoWindowShown() {
        return infoWindow != null;
    }

    public View getInfoWindow() {
        return infoWindow;
    }

    public void remove() {
        hideInfoWindow();
        map.removeMarker(this);
    }
}
