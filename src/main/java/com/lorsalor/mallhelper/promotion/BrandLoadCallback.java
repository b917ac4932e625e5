/*
 * Applies a brand page result to BrandFragment: a refresh replaces the adapter's items, an append
 * adds to them, and the pull-to-refresh animation is ended in every case.
 */
package com.lorsalor.mallhelper.promotion;

import java.util.ArrayList;

import com.lorsalor.mallhelper.api.ResultCallback;

//BrandFragment
class BrandLoadCallback implements ResultCallback {
    final BrandFragment fragment;
    final boolean refresh;

    BrandLoadCallback(BrandFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onResult(ArrayList result) {
        // Null and empty results are treated alike, so a failed refresh keeps the old rows.
        if (result != null && result.size() != 0) {
            if (refresh) {
                fragment.adapter.clear();
            }
            fragment.adapter.addAll(result);
            fragment.adapter.notifyDataSetChanged();
        } else if (!refresh) {
            // Nothing appended: the next pull-up asks for the same page again.
            fragment.page--;
        }
        fragment.listView.onRefreshComplete();
    }
}
