/*
 * One recommendation page's title, target link and image address.
 */
package com.lorsalor.mallhelper.promotion;

public class RcmdItem {
	String title;
	String link;
	String imageUrl;

	final MallRcmdAdapter adapter;
	public RcmdItem (MallRcmdAdapter adapter) {
		this.adapter = adapter;
	}
}
