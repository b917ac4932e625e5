/*
 * Clear-route button of the navigation dialog. It dismisses the dialog, then removes the route
 * overlay held by the owning adapter's NavigationManager.
 */
package com.lorsalor.mallhelper.frmt1_map;

import android.app.Dialog;
import android.view.View;

/**
 * ClearRoute listener.
 */
class NaviClearRouteListener implements View.OnClickListener {

	final MarkerInfoAdapter owner;
	final Dialog dialog;

	NaviClearRouteListener(MarkerInfoAdapter owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		owner.navigation.clearRoute();
	}
}
