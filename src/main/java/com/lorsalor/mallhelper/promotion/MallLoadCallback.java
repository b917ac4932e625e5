/*
 * Applies a mall promotion page result to MallFragment's adapter, replacing rows on a refresh and
 * appending them otherwise, and ends the pull-to-refresh animation in every case.
 */
package com.lorsalor.mallhelper.promotion;

import java.util.ArrayList;

import com.lorsalor.mallhelper.api.ResultCallback;

//MallFragment
class MallLoadCallback implements ResultCallback {

    final MallFragment fragment;
    final boolean refresh;

    MallLoadCallback(MallFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onResult(ArrayList result) {
        // A null or empty result changes no rows, so a failed refresh keeps the previous list.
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
