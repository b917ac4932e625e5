/*
 * Handles a mall search result: a null or empty list only shows a toast and leaves the current
 * markers in place, while any other list replaces them with logo markers.
 */
package com.lorsalor.mallhelper.frmt1_map;

import android.widget.Toast;

import com.lorsalor.mallhelper.api.ResultCallback;

import java.util.ArrayList;

/**
 * 搜索MALL，更新结果。
 */
class MallSearchResultCallback implements ResultCallback {

	final MallMapFragment fragment;

	MallSearchResultCallback(MallMapFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(ArrayList list) {
		if (list == null || list.size() == 0) {
			Toast.makeText(fragment.getContext(), "未搜索到任何结果...", Toast.LENGTH_SHORT).show();
			return;
		}
		// Clearing first empties both shared lists, so the new results start at index 0 in items
		// and in markers.
		fragment.getMarkerManager().clearMarkers();
		fragment.getMarkerManager().addLogoMarkers(list);
	}
}
