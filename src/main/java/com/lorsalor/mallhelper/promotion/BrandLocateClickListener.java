/*
 * Passes a brand's name and detail URL to MallDetailLauncher.showLocation when the row's locate
 * button is tapped.
 */
package com.lorsalor.mallhelper.promotion;

import android.view.View;

import com.lorsalor.mallhelper.api.Brand;
import com.lorsalor.mallhelper.common.MallDetailLauncher;

class BrandLocateClickListener implements View.OnClickListener {
    final BrandAdapter adapter;
    final Brand brand;

    BrandLocateClickListener(BrandAdapter adapter, Brand brand) {
        this.adapter = adapter;
        this.brand = brand;
    }

    @Override
    public void onClick(View v) {
        // A Brand carries no coordinates, so both position arguments are null.
        MallDetailLauncher.showLocation(adapter.getContext(), null, null, brand.brandName, brand.detailUrl);
    }
}
