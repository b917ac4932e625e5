/*
 * Opens the product's mall page, titled with the mall name, when the mall name in a grid cell is
 * tapped.
 */
package com.lorsalor.mallhelper.commodity;

import android.view.View;
import android.view.ViewGroup;

import com.lorsalor.mallhelper.api.Product;
import com.lorsalor.mallhelper.common.MallDetailLauncher;

class MallNameClickListener implements View.OnClickListener {

	final ViewGroup group;
	final Product item;
	final CommodityGridAdapter adapter;
	MallNameClickListener(CommodityGridAdapter adapter, ViewGroup group, Product item) {
		this.adapter = adapter;
		this.group = group;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// The context comes from the grid view that was passed to getView.
		MallDetailLauncher.openWebPage (
				group.getContext (),
				item.mallUrl, item.mallName);
	}
}
