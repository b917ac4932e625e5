/*
 * Start button of the navigation dialog. It dismisses the dialog, then has NavigationManager
 * calculate a route and open the navigation screen, which happens only when the current location
 * is known.
 */
package com.lorsalor.mallhelper.frmt1_map;

import android.app.Dialog;
import android.view.View;

import com.amap.api.maps.model.LatLng;

/**
 * Navi Start listener.
 */
class NaviStartListener implements View.OnClickListener {

	final MarkerInfoAdapter owner;
	final Dialog dialog;
	final LatLng target;

	NaviStartListener(MarkerInfoAdapter owner, Dialog dialog, LatLng target) {
		this.owner = owner;
		this.dialog = dialog;
		this.target = target;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		owner.navigation.startNavigation(target);
	}
}
