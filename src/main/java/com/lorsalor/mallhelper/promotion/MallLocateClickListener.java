/*
 * Opens the mall's location through MallDetailLauncher.showLocation when the row's locate button
 * is tapped, passing its coordinates, name and page link.
 */
package com.lorsalor.mallhelper.promotion;

import android.view.View;

import com.lorsalor.mallhelper.api.MallPromotion;
import com.lorsalor.mallhelper.common.MallDetailLauncher;

class MallLocateClickListener implements View.OnClickListener {
    final MallAdapter adapter;
    final MallPromotion mall;

    MallLocateClickListener(MallAdapter adapter, MallPromotion mall) {
        this.adapter = adapter;
        this.mall = mall;
    }

    @Override
    public void onClick(View v) {
        // The double coordinates become strings; for example, 20.25 becomes "20.25", and a
        // coordinate absent from the JSON arrives as "0.0".
        MallDetailLauncher.showLocation(adapter.getContext(),
                String.valueOf(mall.address.latitude),
                String.valueOf(mall.address.longitude),
                mall.mallName, mall.mallUrl);
    }
}
