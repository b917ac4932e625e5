/*
 * Show-route button of the navigation dialog. It dismisses the dialog and asks the adapter's
 * NavigationManager to calculate a drive route to the target, which RouteCalcListener draws once
 * the calculation succeeds.
 */
package com.lorsalor.mallhelper.frmt1_map;

import android.app.Dialog;
import android.view.View;

import com.amap.api.maps.model.LatLng;

/**
 * ShowRoute listener.
 */
class NaviShowRouteListener implements View.OnClickListener {

	final MarkerInfoAdapter owner;
	final Dialog dialog;
	final LatLng target;

	NaviShowRouteListener(MarkerInfoAdapter owner, Dialog dialog, LatLng target) {
		this.owner = owner;
		this.dialog = dialog;
		this.target = target;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		owner.navigation.calculateRoute(target);
	}
}
