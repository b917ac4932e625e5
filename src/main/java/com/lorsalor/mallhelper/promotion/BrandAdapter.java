/*
 * Turns each Brand into a list row showing its name, a Volley-loaded image and a locate button.
 * Rows are recycled through a BrandViewHolder stored as the view's tag, so view lookups happen
 * once per inflated row.
 */
package com.lorsalor.mallhelper.promotion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.lorsalor.mallhelper.R;
import com.lorsalor.mallhelper.api.Brand;
import com.lorsalor.mallhelper.manager.NetworkManager;

//品牌活动适配器
public class BrandAdapter extends ArrayAdapter<Brand> {

    private final LayoutInflater inflater;

    public BrandAdapter(Context context, int resource) {
        super(context, resource);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh row is inflated and given a holder; a recycled convertView already carries
        // one in its tag, which the cast below relies on.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_prms_brand, parent, false);
            BrandViewHolder holder = new BrandViewHolder(this);
            holder.title = (TextView) convertView.findViewById(R.id.txt_brand_title);
            holder.image = (ImageView) convertView.findViewById(R.id.img_prms_brand);
            holder.locateButton = (ImageButton) convertView.findViewById(R.id.imgbtn_brand_locate);
            convertView.setTag(holder);
        }
        final BrandViewHolder holder = (BrandViewHolder) convertView.getTag();

        Brand brand = getItem(position);
        holder.title.setText(brand.brandName);

        // The row shows the loading drawable until the image arrives, then the bitmap, or
        // loadfailed if the request fails.
        ImageLoader.ImageListener loadingImageListener  = ImageLoader.getImageListener(holder.image,R.drawable.loading,R.drawable.loadfailed);

        NetworkManager.getInstance().getImageLoader().get(brand.imageUrl, loadingImageListener);

        // A new listener is bound on every call, so a recycled row's button acts on the brand it
        // shows now, not the one it held before.
        holder.locateButton.setOnClickListener(new BrandLocateClickListener(this, brand));
        return convertView;
    }

}
