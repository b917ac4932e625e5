/*
 * Fills the nested list inside each mall row with promotion titles and Volley-loaded images,
 * capped at two rows. Row views are reused through a MallPromotionViewHolder kept in the view's
 * tag.
 */
package com.lorsalor.mallhelper.promotion;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.lorsalor.mallhelper.R;
import com.lorsalor.mallhelper.api.Promotion;
import com.lorsalor.mallhelper.manager.NetworkManager;

//商场推广适配器
public class MallPromotionAdapter extends ArrayAdapter<Promotion> {


    public MallPromotionAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public int getCount() {
        Log.e("yyyyyyy", "super.cnt:"+super.getCount());
        // Caps the rows at two whatever the list holds: five promotions show as two, one shows as
        // one, and none shows as zero.
        return Math.min(2, super.getCount());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only fresh views are inflated; a recycled view already holds its holder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext())
                    .inflate(R.layout.listitem_prms_mall_inner, parent, false);
            MallPromotionViewHolder holder = new MallPromotionViewHolder(this);
            holder.image = (ImageView) convertView.findViewById(R.id.img_prms_mall_inner_listitem);
            holder.title = (TextView) convertView.findViewById(R.id.txt_prms_mall_inner_listitem);
            convertView.setTag(holder);
        }

        MallPromotionViewHolder holder = (MallPromotionViewHolder) convertView.getTag();

        Log.e("yyyyyyy", "position:" +  position);
        Log.e("yyyyyyy", "title:" +  getItem(position).title);
        holder.title.setText(getItem(position).title);
        // The image shows the loading drawable until Volley delivers the bitmap, or loadfailed on
        // error.
        ImageLoader.ImageListener loadingImageListener  = ImageLoader.getImageListener(holder.image, R.drawable.loading, R.drawable.loadfailed);
        NetworkManager.getInstance().getImageLoader().get(getItem(position).imageUrl, loadingImageListener);

        return convertView;
    }

}
