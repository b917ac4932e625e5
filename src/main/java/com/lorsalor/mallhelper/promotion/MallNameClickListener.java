/*
 * Opens the mall's own page, titled with its name, when the mall name in a row is tapped; the mall
 * is the one bound when getView created this listener.
 */
package com.lorsalor.mallhelper.promotion;

import android.view.View;

import com.lorsalor.mallhelper.api.MallPromotion;
import com.lorsalor.mallhelper.common.MallDetailLauncher;

class MallNameClickListener implements View.OnClickListener {
    final MallAdapter adapter;
    final MallPromotion mall;

    MallNameClickListener(MallAdapter adapter, MallPromotion mall) {
        this.adapter = adapter;
        this.mall = mall;
    }

    @Override
    public void onClick(View v) {
        MallDetailLauncher.openWebPage(adapter.getContext(), mall.mallUrl, mall.mallName);
    }
}
