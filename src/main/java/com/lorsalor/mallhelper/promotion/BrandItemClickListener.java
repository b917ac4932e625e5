/*
 * Opens a brand's detail page, titled with its name, when its row in BrandFragment's list is
 * tapped, reading the brand from the fragment's adapter.
 */
package com.lorsalor.mallhelper.promotion;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lorsalor.mallhelper.common.MallDetailLauncher;

class BrandItemClickListener implements AdapterView.OnItemClickListener{
    final BrandFragment fragment;

    BrandItemClickListener(BrandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int count = fragment.adapter.getCount();
        // The list's position counts the pull-to-refresh header before the brands.
        position -= ((ListView) parent).getHeaderViewsCount();
        // Positions at or past the adapter's count are ignored. For example, with one header and
        // three brands, list position 3 maps to index 2 and opens the third brand.
        if (position < count) {
            MallDetailLauncher.openWebPage(fragment.getActivity(),
                    fragment.adapter.getItem(position).detailUrl,
                    fragment.adapter.getItem(position).brandName);
        }
    }
}
