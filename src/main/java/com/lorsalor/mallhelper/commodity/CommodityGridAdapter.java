/*
 * Binds Product objects to grid cells: each cell shows a thumbnail loaded through Volley's
 * ImageLoader, a title, new and old prices and a mall name. Views are recycled, with a
 * CommodityViewHolder kept in each view's tag. Each bind attaches new click listeners for the mall
 * name and the locate button, and these carry the current product.
 */
package com.lorsalor.mallhelper.commodity;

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
import com.lorsalor.mallhelper.api.Product;
import com.lorsalor.mallhelper.manager.NetworkManager;

public class CommodityGridAdapter extends ArrayAdapter<Product> {

	private final LayoutInflater inflater;

	public CommodityGridAdapter(Context context, int resource) {
		super(context, resource);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView (int position, View convertView, ViewGroup parent) {
		// Only new views are inflated and searched for their children; recycled ones already carry
		// a holder in their tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.griditem_cmdtys, parent, false);

			CommodityViewHolder holder = new CommodityViewHolder(this);
			holder.thumbnail = (ImageView)convertView.findViewById(R.id.img_cmdty_griditem);
			holder.titleView = (TextView)convertView.findViewById(R.id.txt_cmdty_griditem_tile);
			holder.newPriceView = (TextView)convertView.findViewById(R.id.txt_cmdty_griditem_newprice);
			holder.oldPriceView = (TextView)convertView.findViewById(R.id.txt_cmdty_griditem_oldprice);
			holder.mallNameView = (TextView)convertView.findViewById(R.id.txt_cmdty_griditem_mallname);
			holder.locateButton = (ImageButton)convertView.findViewById(R.id.imgbtn_cmdtyitem_locate);
			convertView.setTag(holder);
		}

		CommodityViewHolder holder = (CommodityViewHolder) convertView.getTag ();
		Product item = getItem(position);

		// Shows the loading drawable until the image arrives, and the failure drawable if the
		// request fails.
		NetworkManager.
		getInstance ().getImageLoader ().get ( item.imageUrl,
				ImageLoader.getImageListener (holder.thumbnail,
						R.drawable.loading,
						R.drawable.loadfailed ) );
		holder.titleView.setText(item.name);
		holder.newPriceView.setText(item.newPrice);
		holder.oldPriceView.setText(item.oldPrice);
		holder.mallNameView.setText(item.mallName);
		// Listeners are replaced on every bind, so a recycled cell never acts on the product it
		// showed before.
		holder.mallNameView.setOnClickListener(new MallNameClickListener(this, parent, item));
		holder.locateButton.setOnClickListener(new LocateClickListener(this, item));

		return convertView;
	}
}
