package com.lorsalor.mallhelper.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Helper class to manage the ListView.
 */
public class ListViewHelper {
	/**
	 * 设置ListView的高度为所有子项高度与分割线高度之和。
	 * @param listView The ListView to resize.
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		// Get listview adapter
		ListAdapter listAdapter = listView.getAdapter();
		// With no adapter there is nothing to measure and the height is left as it is.
		if (listAdapter == null) {
			return;
		}

		int totalHeight = 0;
		// listAdapter.getCount()返回数据项的数目
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
			// Get list item view
			View listItem = listAdapter.getView(i, null, listView);
			// Get the height of the current item
			listItem.measure(0, 0);
			// Sum the height of each item.
			totalHeight += listItem.getMeasuredHeight();
		}

		// Set the height of the listview.
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// One divider fewer than items: 3 items of 50px with a 2px divider give 150 + 2*2 = 154.
		// With 0 items there is no divider and the height is 0.
		params.height = totalHeight + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0));

		listView.setLayoutParams(params);
	}
}
