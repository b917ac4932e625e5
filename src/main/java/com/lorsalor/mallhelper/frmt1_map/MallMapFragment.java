package com.lorsalor.mallhelper.frmt1_map;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.lorsalor.mallhelper.api.MallApi;
import com.lorsalor.mallhelper.common.BaseAMapFragment;

/**
 * Shows malls as markers and lets searches replace them.
 */
public class MallMapFragment extends BaseAMapFragment {

	@Override
	public void onMapReady(AMap map, MarkerManager mgr) {
		// Load the malls and show them on the map.
		MallApi.fetchMalls(new MallSearchSuccessCallback(this));
	}

	/**
	 * Move the map to the center.
	 * @param location The center location.
	 */
	@Override
	public void moveToLocation(LatLng location) {
		// Zoom level 13 is fixed here whatever the current zoom is.
		getAMap().moveCamera(CameraUpdateFactory.newLatLngZoom(location, 13));
	}

	/**
	 * Search malls, update the map view accordingly.
	 * @param keyword The keyword.
	 */
	public void searchMall(String keyword) {
		// Results arrive through the callback, which replaces the markers only when something is
		// found.
		MallApi.searchMalls(keyword, new MallSearchResultCallback(this));
	}

}
