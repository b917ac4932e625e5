/*
 * Handles a tap on a promotion in a mall's nested list by opening its detail page, or by showing a
 * short toast when the promotion has no detail link.
 */
package com.lorsalor.mallhelper.promotion;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.lorsalor.mallhelper.api.MallPromotion;
import com.lorsalor.mallhelper.api.Promotion;
import com.lorsalor.mallhelper.common.MallDetailLauncher;

class MallPromotionClickListener implements AdapterView.OnItemClickListener {
    final MallAdapter adapter;
    final MallPromotion mall;

    MallPromotionClickListener(MallAdapter adapter, MallPromotion mall) {
        this.adapter = adapter;
        this.mall = mall;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads from the mall's own promotions list; the nested adapter shows that list's first
        // two entries in order, so the tapped position indexes the same promotion.
        Promotion promotion = mall.promotions.get(position);
        Log.v("PrmsMallAdapter", "The promotion url is:" + promotion.detailUrl);
        if (promotion.detailUrl != null) {
            MallDetailLauncher.openWebPage(adapter.getContext(),
                    promotion.detailUrl,
                    promotion.title);
        } else {
            Toast.makeText(adapter.getContext(),
                    "暂时无该商场活动的详细信息", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
