/*
 * Caches one brand row's title, image and locate button so getView can rebind a recycled row
 * without findViewById.
 */
package com.lorsalor.mallhelper.promotion;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

class BrandViewHolder {
    TextView title;
    ImageView image;
    ImageButton locateButton;

    final BrandAdapter adapter;

    BrandViewHolder(BrandAdapter adapter) {
        this.adapter = adapter;
    }
}
