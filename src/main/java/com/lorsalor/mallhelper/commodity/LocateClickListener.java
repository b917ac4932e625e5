package com.lorsalor.mallhelper.commodity;

import android.view.View;

import com.lorsalor.mallhelper.api.Product;
import com.lorsalor.mallhelper.common.MallDetailLauncher;

/**
 * Opens the product's store location; floor and store number are passed as strings.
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
		MallDetailLauncher.openLocation (
				adapter.getContext (),
				String.valueOf ( item.location.floor ),
				String.valueOf (item.location.storeNumber),
				item.mallName, item.detailUrl);
	}
}
