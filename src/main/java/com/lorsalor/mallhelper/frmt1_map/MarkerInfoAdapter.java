/*
 * Builds the custom info window for a map marker and runs the navigation choices offered from it.
 * It shares the items and markers lists with MarkerManager, which fills them side by side, so a
 * marker's index in markers finds its Mall in items. The window's navigation image carries the
 * mall's position as its tag. Clicking that image opens a dialog whose three buttons each dismiss
 * it and then start, show or clear a route through one NavigationManager. Clicking anywhere else
 * on the window opens the mall detail.
 */
package com.lorsalor.mallhelper.frmt1_map;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.lorsalor.mallhelper.R;
import com.lorsalor.mallhelper.api.Mall;

import java.util.ArrayList;

/**
 * InfoWidowAdapter for the mark.
 */
public class MarkerInfoAdapter implements View.OnClickListener, AMap.InfoWindowAdapter {
	// 用于加载布局、弹出对话框和启动页面。
	Activity activity = null;
	// Items matching the markers by index.
	ArrayList<Mall> items = null;
	// 与items按下标对应的marker列表。
	ArrayList<Marker> markers = null;
	/**
	 * One instance serves every dialog this adapter opens, so clear-route removes the same overlay
	 * that show-route drew.
	 */
	NavigationManager navigation = null;


	public MarkerInfoAdapter(Activity activity, AMap map, ArrayList<Mall> items, ArrayList<Marker> markers) {
		this.activity = activity;
		this.items = items;
		this.markers = markers;

		// Init the Navigation manager.
		navigation = new NavigationManager(map, activity);
	}

	@Override
	public View getInfoContents(final Marker marker) {
		return null;
	}

	@Override
	public View getInfoWindow(final Marker marker) {
		View view = null;
		int index = markers.indexOf(marker);
		// A marker missing from the shared list gets no custom view; null is returned after
		// logging.
		if (index < 0) {
			Log.e("InfoWndAdapter", "the current clicked marker is not in the mMarkersList.");
		} else {
			view = activity.getLayoutInflater().inflate(R.layout.layout_map_infownd, null, false);
			TextView txtMallName = (TextView) view.findViewById(R.id.txt_infownd_mallname);
			TextView txtComnt = (TextView) view.findViewById(R.id.txt_infownd_comnt);
			ImageView imgNavi = (ImageView) view.findViewById(R.id.img_map_navimg);

			Mall item = items.get(index);
			txtMallName.setText(item.name);
			txtComnt.setText("有199条评论");
			// The tag is the only way onClick learns the destination, so the image's listener
			// depends on this being set first.
			imgNavi.setTag(new LatLng(Double.valueOf(item.location.latitude), Double.valueOf(item.location.longitude)));

			imgNavi.setOnClickListener(this);

			view.setOnClickListener(new MallDetailClickListener(this, item));
		}

		return view;
	}

	@Override
	public void onClick(final View view) {
		// Only views built in getInfoWindow carry a LatLng tag, so this handler is meant for the
		// navigation image alone.
		final LatLng targetLocation = (LatLng) view.getTag();

		// 弹出dialog，询问开始导航、显示路线还是清除路线。
		View navi_dialog = activity.getLayoutInflater().inflate(R.layout.layout_map_navichoice, null, false);
		final Dialog dialog = new AlertDialog.Builder(activity, R.style.alert_dialog_navi).setView(navi_dialog).create();
		dialog.show();

		Button btnStartNavi = (Button) navi_dialog.findViewById(R.id.btn_navi_start);
		Button btnShowRoute = (Button) navi_dialog.findViewById(R.id.btn_navi_showroute);
		Button btnClearRoute = (Button) navi_dialog.findViewById(R.id.btn_navi_clearroute);

		btnStartNavi.setOnClickListener(new NaviStartListener(this, dialog, targetLocation));
		btnShowRoute.setOnClickListener(new NaviShowRouteListener(this, dialog, targetLocation));
		btnClearRoute.setOnClickListener(new NaviClearRouteListener(this, dialog));
	}
}
