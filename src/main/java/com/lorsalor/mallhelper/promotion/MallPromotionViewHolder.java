/*
 * Keeps one promotion row's title and image views so a recycled row skips findViewById.
 */
package com.lorsalor.mallhelper.promotion;

import android.widget.ImageView;
import android.widget.TextView;

class MallPromotionViewHolder {
    TextView title;
    ImageView image;

    final MallPromotionAdapter adapter;

    MallPromotionViewHolder(MallPromotionAdapter adapter) {
        this.adapter = adapter;
    }
}
