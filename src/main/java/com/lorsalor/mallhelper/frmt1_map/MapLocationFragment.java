/*
 * Shows one mall on an AMap map, built from the title, detail URL and coordinate strings in the
 * fragment arguments. When the map is ready, the mall's marker replaces any others and the camera
 * centres on it. moveToLocation later reframes the view so that a given point and the mall both
 * fit. Both methods read the same argument keys, so the coordinates must be decimal strings that
 * Double.valueOf can parse.
 */
package com.lorsalor.mallhelper.frmt1_map;

import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.lorsalor.mallhelper.api.Mall;
import com.lorsalor.mallhelper.common.BaseAMapFragment;
import com.lorsalor.mallhelper.util.DensityUtils;

public class MapLocationFragment extends BaseAMapFragment {

    @Override
    public void onMapReady(AMap map, MarkerManager manager) {
        Bundle args = getArguments();
        if (args != null) {
            String title = args.getString("KEY_MAPLOC_TITLE");
            String detailUrl = args.getString("KEY_MAPLOC_DETAILURL");
            String latitude = args.getString("KEY_MAPLOC_LATITUDE");
            String longitude = args.getString("KEY_MAPLOC_LONGITUDE");

            Mall mall = new Mall();
            mall.setName(title).setUrl(detailUrl).setLocationLatitude(latitude).setLocationLongitude(longitude);

            // Clearing first leaves only this mall's marker on the map.
            getMarkerManager().clearMarkers();
            getMarkerManager().showItem(mall); // Add marker to the map

            LatLng latLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
            // Zoom 13 is applied with the centre in one camera move.
            getAMap().moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13));
        }

    }

    @Override
    public void moveToLocation(LatLng point) {
        Bundle args = getArguments();

        String latitude = args.getString("KEY_MAPLOC_LATITUDE");
        String longitude = args.getString("KEY_MAPLOC_LONGITUDE");

        LatLng mallPoint = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
        // The bounds contain the given point and the mall, and each dp value is converted to
        // pixels for the device density.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(
                new LatLngBounds.Builder().include(point).include(mallPoint).build(),
                DensityUtils.dip2px(getContext(), 100.0F),
                DensityUtils.dip2px(getContext(), 200.0F),
                DensityUtils.dip2px(getContext(), 20.0F));
        getAMap().moveCamera(cameraUpdate);
    }
}
