/*
 * Bound to one product's locate button by CommodityGridAdapter; a tap hands the store coordinates,
 * mall name and detail link to MallDetailLauncher.showLocation.
 */
package com.lorsalor.mallhelper.commodity;

import android.view.View;

import com.lorsalor.mallhelper.api.Product;
import com.lorsalor.mallhelper.common.MallDetailLauncher;

/**
 * Opens the product's store location; its latitude and longitude are passed as strings.
 */
class LocateClickListener implements View.OnClickListener {

	final Product item;
	final CommodityGridAdapter adapter;
	LocateClickListener(CommodityGridAdapter adapter, Product item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// Uses the adapter's context, and reads item.location at the moment of the tap.
		MallDetailLauncher.showLocation (
				adapter.getContext (),
				String.valueOf ( item.location.latitude ),
				String.valueOf (item.location.longitude),
				item.mallName, item.detailUrl);
	}
}
