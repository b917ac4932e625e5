/*
 * Feeds a ViewPager with up to six recommendation pages, picked at random from malls' promotions.
 * Creating the adapter starts a fetch of promotion page 1. RcmdDataCallback then refills items,
 * empties the view cache and notifies the pager. Because getItemPosition answers POSITION_NONE,
 * every page is built again from the new items. Built views are cached by position and reused
 * until the next load, and tapping a page opens its promotion link.
 */
package com.lorsalor.mallhelper.promotion;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.lorsalor.mallhelper.R;
import com.lorsalor.mallhelper.api.MallApi;
import com.lorsalor.mallhelper.api.MallPromotion;
import com.lorsalor.mallhelper.api.Promotion;
import com.lorsalor.mallhelper.manager.NetworkManager;

import java.util.ArrayList;

public class MallRcmdAdapter extends PagerAdapter {

	private LayoutInflater inflater;
	Context context;

	ArrayList<RcmdItem> items;
	/**
	 * Page views by position; they stay cached while views leave the pager, and are cleared only
	 * on a new load.
	 */
	SparseArray<View> viewCache;

	public MallRcmdAdapter (Context context) {
		this.context = context;
		inflater = LayoutInflater.from ( this.context );

		items = new ArrayList<RcmdItem> ();
		viewCache = new SparseArray<View>();

		loadRecommendations ();
	}

	/**
	 * Picks a mall uniformly, then one of its promotions uniformly: with 4 malls and Math.random()
	 * at 0.6, the mall is index 2. Returns null if the list is empty or the chosen mall has no
	 * promotions. Draws are independent, so the same promotion can come up twice.
	 */
	final RcmdItem pickRandomItem(ArrayList<MallPromotion> mallList) {
		if (mallList == null || mallList.size() == 0)
			return null;

		int mallIndex = (int) (Math.random() * mallList.size());
		ArrayList<Promotion> promotions = mallList.get(mallIndex).promotions;
		if (promotions == null || promotions.size() == 0)
			return null;

		int promotionIndex = (int) (Math.random() * promotions.size());
		RcmdItem item = new RcmdItem(this);
		item.imageUrl = promotions.get(promotionIndex).imageUrl;
		item.title = promotions.get(promotionIndex).title;
		item.link = promotions.get(promotionIndex).detailUrl;

		return item;
	}

	private void loadRecommendations () {
		MallApi.fetchMallPromotions(1, new RcmdDataCallback(this));
	}

	public void refresh () {
		loadRecommendations ();
	}

	@Override
	public void destroyItem (ViewGroup container, int position, Object object) {
		// Removes the passed view: after a new load the cache no longer holds it.
		container.removeView ( (View) object );
	}

	@Override
	public int getItemPosition (Object object) {
		// After a new load every page is built again from the new items.
		return POSITION_NONE;
	}

	@Override
	public int getCount () {
		// Caps the pager at six pages; until the first load arrives, the count is 0.
		return Math.min ( items.size (), 6 );
	}

	@Override
	public Object instantiateItem (ViewGroup container, int position) {
		View item = viewCache.get ( position );
		if (item == null) {
			item = inflater.inflate ( R.layout.fragment_prms_mall_rcmds_item, container, false );
			TextView txt_title = (TextView) item.findViewById ( R.id.txt_prms_mall_rcmd_title );
			txt_title.setText ( items.get ( position ).title );

			ImageView img = (ImageView) item.findViewById ( R.id.img_prms_mall_rcmd );
			NetworkManager.getInstance ().getImageLoader ().get ( items.get ( position ).imageUrl,
					ImageLoader.getImageListener ( img, R.drawable.loading, R.drawable.loadfailed ) );
			item.setOnClickListener ( new RcmdClickListener(this, position) );

			viewCache.put ( position, item );
		}
		container.addView ( item );

		return item;
	}

	@Override
	public boolean isViewFromObject (View v, Object o) {
		return v == o;
	}
}
