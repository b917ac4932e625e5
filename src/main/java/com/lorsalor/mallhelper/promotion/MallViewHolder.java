/*
 * Caches a mall row's name, locate button and nested promotion list, letting MallAdapter rebind
 * recycled rows without new lookups.
 */
package com.lorsalor.mallhelper.promotion;

import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

//ViewHolder模式
class MallViewHolder {
    TextView name;
    ImageButton locateButton;
    ListView promotionList;

    final MallAdapter adapter;

    MallViewHolder(MallAdapter adapter) {
        this.adapter = adapter;
    }
}
