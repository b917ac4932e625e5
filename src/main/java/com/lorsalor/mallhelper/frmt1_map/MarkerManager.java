package com.lorsalor.mallhelper.frmt1_map;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.lorsalor.mallhelper.R;
import com.lorsalor.mallhelper.api.Mall;
import com.lorsalor.mallhelper.manager.NetworkManager;
import com.lorsalor.mallhelper.util.DensityUtils;

import java.util.ArrayList;

/**
 * Controller for the markers, synchronize the Mall items and the corresponding markers,
 * offer the function for add as well as remove.
 */
public class MarkerManager {

	// Reference for the map
	private AMap map = null;
	//当前Activity的引用。
	Activity activity = null;
	// 与markers按下标对应的数据列表。
	private ArrayList<Mall> items = null;
	private ArrayList<Marker> markers = null;
	Marker selectedMarker = null;

	public MarkerManager(AMap map, Activity activity) {
		markers = new ArrayList<Marker>();
		items = new ArrayList<Mall>();

		this.activity = activity;
		this.map = map;

		// The same items and markers instances are handed over, so they must never be reassigned,
		// only cleared or added to.
		this.map.setInfoWindowAdapter(new MarkerInfoAdapter(this.activity, this.map, items, markers));
		this.map.setOnMarkerClickListener(new MarkerClickListener(this));
		this.map.setOnMapClickListener(new MapClickListener(this));
	}

	/**
	 * Load the markerIcon for logomarker.
	 * @param url The icon URL.
	 * @param marker The marker whose icon is replaced.
	 */
	private void loadMarkerIcon(String url, Marker marker) {
		if (url != null) {
			MarkerIconCallback markerIconCb = new MarkerIconCallback(this, marker);
			NetworkManager.getInstance().getImageLoader().get(url, markerIconCb, 100, 100, ImageView.ScaleType.FIT_XY);
		}
	}
	/**
	 * Removes all objects in the current list.
	 */
	public void clearMarkers() {
		for (Marker mark : markers) {
			mark.remove();
		}
		markers.clear();
		items.clear();
	}

	/**
	 * Show the marker for the specified item.
	 */
	public void showItem(Mall item) {
		ArrayList<Mall> newList = new ArrayList<>();
		newList.add(item);
		addMarkers(newList);

		// 显示新加入的marker的信息窗口。
		markers.get(markers.size() - 1).showInfoWindow();
	}

	/**
	 * Add all markers with the items.
	 *
	 * @param newItems The new items list.
	 */
	public void addMarkers(ArrayList<Mall> newItems) {
		if (newItems == null || newItems.size() == 0) {
			return;
		}

		Bitmap bm = BitmapFactory.decodeResource(activity.getResources(), R.drawable.mall_mark);
		final int icon_size = activity.getResources().getInteger(R.integer.ICON_MAKRER_SIZE);
		// One scaled icon is shared by all markers in this batch.
		BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(bm, icon_size, icon_size, true));

		// Add into the items cache.
		items.addAll(newItems);

		// Add into the markers cache.
		Marker marker = null;
		for (Mall item : newItems) {
			double lat = Double.valueOf(item.location.latitude);
			double lng = Double.valueOf(item.location.longitude);
			MarkerOptions options = new MarkerOptions()
					.title(item.name)
					.snippet(item.brandType)
					.position(new LatLng(lat, lng))
					.icon(icon);

			marker = map.addMarker(options);
			markers.add(marker);
		}
	}

	/**
	 * Add logo markers with the items, then load each item's icon into its marker.
	 * Items without a location are skipped.
	 *
	 * @param newItems The new items list.
	 */
	public void addLogoMarkers(ArrayList<Mall> newItems) {
		if (newItems == null || newItems.size() == 0) {
			return;
		}
		ImageView view = new ImageView(activity);
		view.setBackgroundResource(R.drawable.bg_logomark);
		view.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.lorsalor_logo));

		int logoSize = DensityUtils.dip2px(activity, 40);
		view.setLayoutParams(new LinearLayout.LayoutParams(logoSize, logoSize));
		// The view is drawn into a single icon once and shared by every marker in this call.
		BitmapDescriptor icon = BitmapDescriptorFactory.fromView(view);

		// Add into the items and markers caches, together so that they stay aligned by index.
		Marker marker = null;
		for (int i = 0; i < newItems.size(); i++) {
			Mall item = newItems.get(i);
			if (item.location == null || item.location.latitude == null || item.location.longitude == null) {
				Log.w("MarkersManager", "The " + i + "th item's location is NULL!!");
				continue;
			}
			double lat = Double.valueOf(item.location.latitude);
			double lng = Double.valueOf(item.location.longitude);
			MarkerOptions options = new MarkerOptions()
					.title(item.name)
					.snippet(item.brandType)
					.position(new LatLng(lat, lng))
					.icon(icon);

			marker = map.addMarker(options);
			// Flat markers lie on the map surface and turn with it.
			marker.setFlat(true);
			// Load the markerIcon for logomarker.
			loadMarkerIcon(newItems.get(i).iconUrl, marker);
			items.add(item);
			markers.add(marker);
		}
	}
}
