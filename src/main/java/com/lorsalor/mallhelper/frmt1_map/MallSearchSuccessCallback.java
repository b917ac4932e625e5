/*
 * Replaces the fragment's markers with plain markers for the fetched malls; a null or empty list
 * still clears the map, because addMarkers then adds nothing.
 */
package com.lorsalor.mallhelper.frmt1_map;

import com.lorsalor.mallhelper.api.ResultCallback;

import java.util.ArrayList;

class MallSearchSuccessCallback implements ResultCallback {

	final MallMapFragment fragment;

	MallSearchSuccessCallback(MallMapFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(ArrayList list) {
		// Update the markers
		fragment.getMarkerManager().clearMarkers();
		fragment.getMarkerManager().addMarkers(list);
	}
}
