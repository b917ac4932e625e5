/*
 * Applies one page of products from MallApi to a CategoryGridFragment's grid, then ends its
 * refresh animation.
 */
package com.lorsalor.mallhelper.commodity;

import com.lorsalor.mallhelper.api.ResultCallback;

import java.util.ArrayList;

class GridLoadCallback implements ResultCallback {

	final CategoryGridFragment fragment;
	final boolean refresh;
	GridLoadCallback(CategoryGridFragment fragment, boolean refresh) {
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	public void onResult(final ArrayList result) {
		// A null or empty result leaves the grid unchanged; after an empty refresh, page is not
		// moved back.
		if (result != null && result.size () != 0) {
			if ( refresh )
				fragment.adapter.clear ();
			fragment.adapter.addAll ( result );
			fragment.adapter.notifyDataSetChanged ();
		} else if ( !refresh ) {
			// Nothing appended: the next pull-up asks for the same page again.
			fragment.page--;
		}

		// Runs for every result, empty or not, so the pull indicator stops each time.
		fragment.refreshView.onRefreshComplete ();
	}
}
