/*
 * Caches the child views of one grid cell so binding skips findViewById; CommodityGridAdapter
 * fills the fields once for each inflated view.
 */
package com.lorsalor.mallhelper.commodity;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

class CommodityViewHolder {
	final CommodityGridAdapter adapter;
	CommodityViewHolder(CommodityGridAdapter adapter) {
		this.adapter = adapter;
	}


	ImageView thumbnail;
	TextView titleView;
	TextView newPriceView;
	TextView oldPriceView;
	TextView mallNameView;
	ImageButton locateButton;
}
