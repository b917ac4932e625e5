/*
 * Turns fetched mall promotions into up to six random recommendations for MallRcmdAdapter.
 */
package com.lorsalor.mallhelper.promotion;

import android.util.Log;

import com.lorsalor.mallhelper.api.ResultCallback;

import java.util.ArrayList;

class RcmdDataCallback implements ResultCallback {

	final MallRcmdAdapter adapter;
	RcmdDataCallback (MallRcmdAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onResult(ArrayList result) {
		// A failed fetch keeps the pages already shown.
		if (result == null) {
			Log.e ( "PrmsMallRcmdAdapter", "Get recomends data failed!" );
			return;
		}

		adapter.items.clear ();
		adapter.viewCache.clear ();
		// Six draws; null draws are dropped, so two empty picks leave four pages.
		for (int i = 0; i < 6; i++) {
			RcmdItem item = adapter.pickRandomItem ( result );
			if (item != null)
				adapter.items.add ( item );
		}
		adapter.notifyDataSetChanged ();
	}
}
