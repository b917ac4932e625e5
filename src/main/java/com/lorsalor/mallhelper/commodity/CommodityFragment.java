/*
 * Builds the commodity screen: a ViewPager with one page per category, and a tab strip above it.
 * Each page's grid fragment comes from CommodityPagerAdapter, which uses a page's position as its
 * category id. The order of the names here therefore fixes which category each tab loads. Resume
 * and pause are reported to PageTracker.
 */
package com.lorsalor.mallhelper.commodity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.analytics.agent.PageTracker;
import com.lorsalor.mallhelper.R;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

public class CommodityFragment extends Fragment implements ViewPager.OnPageChangeListener {

	private CommodityListener listener;

	/**
	 * Tab titles in tab order; each index, 0 to 8, is also the category id that page sends with
	 * its requests.
	 */
	private String[] categoryNames;
	private String mParam1;
	private String mParam2;

	public CommodityFragment() {
		// Sets up the category tab names.
		categoryNames = new String[] {
				"全部",
				"购物", "美食", "休闲娱乐",
				"丽人", "亲子", "运动健身",
				"教育培训", "生活服务"
		};
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		try {
			// Attaching fails with ClassCastException when the host activity does not implement
			// CommodityListener.
			listener = (CommodityListener) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mParam1 = getArguments().getString("param1");
			mParam2 = getArguments().getString("param2");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_commodity, container, false);

		//--- Init pages and fragments.
		ViewPager pager_cmdty = (ViewPager) view.findViewById ( R.id.pager_cmdty );
		ArrayList<String> categories = new ArrayList<String> ();
		for (int i = 0; i < categoryNames.length; i++)
			categories.add ( categoryNames[i] );
		// The pages are this fragment's children, kept and restored with it.
		CommodityPagerAdapter adapter = new CommodityPagerAdapter (
				this.getChildFragmentManager (), categories);
		pager_cmdty.setAdapter ( adapter );

		//--- Init tab indicators.
		TabPageIndicator indct_cmdty = (TabPageIndicator) view.findViewById ( R.id.indct_cmdtycategory );
		// Starts on the first tab, index 0.
		indct_cmdty.setViewPager(pager_cmdty, 0);
		// Set on the indicator rather than on the pager, because the indicator registers itself as
		// the pager's listener and passes page events on.
		indct_cmdty.setOnPageChangeListener ( this );

		return view;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onResume() {
		super.onResume ();
		// Paired with PageTracker.onPause in onPause, so tracking covers the time the fragment is
		// resumed.
		PageTracker.onResume(getContext());
	}

	@Override
	public void onPause() {
		super.onPause ();
		PageTracker.onPause(getContext());
	}
}
