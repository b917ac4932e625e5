/*
 * Supplies CommodityFragment's pager with one CategoryGridFragment per category name, creating
 * each one lazily and keeping it in a list by position.
 */
package com.lorsalor.mallhelper.commodity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class CommodityPagerAdapter extends FragmentStatePagerAdapter {

	private ArrayList<String> defaultCategories;
	private ArrayList<Fragment> fragments;

	public CommodityPagerAdapter (FragmentManager fm, ArrayList<String> defaultCategories) {
		super(fm);

		this.defaultCategories = defaultCategories;
		// Filled with nulls so that set(position) in getItem works; a new list with only this
		// capacity has size 0.
		fragments = new ArrayList<Fragment>(this.defaultCategories.size ());
		for (int i = 0; i < defaultCategories.size (); i++)
			fragments.add(null);
	}

	@Override
	public int getCount() {
		return defaultCategories.size();
	}

	@Override
	public Fragment getItem(int position) {
		// Created once per position, with the position as category id: tab 2 loads category 2,
		// titled defaultCategories.get(2).
		if (fragments.get(position) == null)
			fragments.set(position, CategoryGridFragment.newInstance(
					position, defaultCategories.get(position)));

		return fragments.get(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return defaultCategories.get(position);
	}
}
