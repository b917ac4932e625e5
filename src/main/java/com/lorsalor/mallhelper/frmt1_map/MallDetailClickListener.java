/*
 * Opens the detail page for one mall when the info window view it is attached to is clicked, using
 * the owning adapter's activity and the mall's url and name.
 */
package com.lorsalor.mallhelper.frmt1_map;

import android.view.View;

import com.lorsalor.mallhelper.api.Mall;
import com.lorsalor.mallhelper.common.MallDetailLauncher;

/**
 * Click to open the mall detail.
 */
class MallDetailClickListener implements View.OnClickListener {

	final MarkerInfoAdapter owner;
	final Mall item;

	MallDetailClickListener(MarkerInfoAdapter owner, Mall item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		MallDetailLauncher.openWebPage(owner.activity, item.url, item.name);
	}
}
