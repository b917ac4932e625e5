/*
 * Opens the product detail page of a tapped grid cell, with the product name as its title.
 */
package com.lorsalor.mallhelper.commodity;

import android.view.View;
import android.widget.AdapterView;

import com.lorsalor.mallhelper.common.MallDetailLauncher;

class ItemClickListener implements AdapterView.OnItemClickListener {

	final CategoryGridFragment fragment;
	ItemClickListener(CategoryGridFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reads from the adapter at tap time, so the product is whichever one sits at that
		// position now.
		String url = fragment.adapter.getItem(position).detailUrl;
		String title = fragment.adapter.getItem(position).name;
		MallDetailLauncher.openWebPage ( fragment.getActivity (), url, title );
	}
}
