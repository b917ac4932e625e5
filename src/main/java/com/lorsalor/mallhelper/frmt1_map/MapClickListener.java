/*
 * Hides the selected marker's open info window when the map itself is tapped. selectedMarker is
 * not reset, so the next marker click can still find it.
 */
package com.lorsalor.mallhelper.frmt1_map;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

/**
 * Map click.
 */
class MapClickListener implements AMap.OnMapClickListener {

	final MarkerManager manager;

	MapClickListener(MarkerManager manager) {
		this.manager = manager;
	}

	@Override
	public void onMapClick(LatLng latLng) {
		if (manager.selectedMarker != null && manager.selectedMarker.isInfoWindowShown()) {
			manager.selectedMarker.hideInfoWindow();
		}
	}
}
