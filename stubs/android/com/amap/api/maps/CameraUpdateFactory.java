// Stand-in for the AMap SDK's camera moves (a map renderer): a point with a zoom, or the centre of
// bounds (the size and padding in pixels only matter to a real renderer).
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdateFactory {

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom);
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        LatLng center = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
        // The zoom stays as it was; the SDK picks one that fits the bounds into the given size.
        return new CameraUpdate(center, Float.NaN);
    }
}
