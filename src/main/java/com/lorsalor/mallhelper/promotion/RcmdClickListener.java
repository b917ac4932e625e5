/*
 * Opens a recommendation page's promotion link, titled with the page's title, when the page is
 * tapped.
 */
package com.lorsalor.mallhelper.promotion;

import android.view.View;

import com.lorsalor.mallhelper.common.MallDetailLauncher;

class RcmdClickListener implements View.OnClickListener {
	final MallRcmdAdapter adapter;
	final int position;
	RcmdClickListener(MallRcmdAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Looks the item up by position, at tap time, in the adapter's current list.
		MallDetailLauncher.openWebPage ( adapter.context,
				adapter.items.get ( position ).link,
				adapter.items.get ( position ).title );
	}
}
