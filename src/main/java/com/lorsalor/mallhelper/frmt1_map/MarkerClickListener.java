/*
 * Shows the clicked marker's info window after hiding the previously selected one, so at most one
 * window is open. It then records the marker as MarkerManager's selection.
 */
package com.lorsalor.mallhelper.frmt1_map;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

/**
 * Marker click.
 */
class MarkerClickListener implements AMap.OnMarkerClickListener {

	final MarkerManager manager;

	MarkerClickListener(MarkerManager manager) {
		this.manager = manager;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// 点击了新的marker
		if (marker == null || marker.isInfoWindowShown()) {
			// A null marker, or one whose window is already open, is left as it is.
			return true;
		}

		// 关闭原来的窗口
		if (manager.selectedMarker != null && manager.selectedMarker.isInfoWindowShown()) {
			manager.selectedMarker.hideInfoWindow();
		}
		marker.showInfoWindow();
		manager.selectedMarker = marker;

		return true;
	}
}
