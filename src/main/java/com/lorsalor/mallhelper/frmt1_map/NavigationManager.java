package com.lorsalor.mallhelper.frmt1_map;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.lorsalor.mallhelper.AppContext;
import com.lorsalor.mallhelper.common.MallDetailLauncher;
import com.lorsalor.mallhelper.manager.SpeechManager;

import java.util.ArrayList;

/**
 * Navigation Manager
 */
public class NavigationManager {

	RouteOverLay routeOverlay = null;
	AMapNavi navi = null;
	private AMap map = null;
	SpeechManager speechManager = null;
	private Activity activity;

	public NavigationManager(AMap map, Activity activity) {
		this.map = map;
		this.activity = activity;
		speechManager = SpeechManager.getInstance();
		navi = AMapNavi.getInstance(this.activity);
		// 停止导航的GPS定位。
		navi.stopGPS();
		// One overlay is reused, so each new route replaces the old one on this overlay.
		routeOverlay = new RouteOverLay(this.map, null);
	}

	/**
	 * Remove the route from the map.
	 */
	public void clearRoute() {
		if (routeOverlay != null) {
			routeOverlay.removeFromMap();
		}
	}

	/**
	 * To start the navigation, calculate the route first, then open the navigation.
	 *
	 * @param target The destination.
	 */
	public void startNavigation(LatLng target) {
		// Calculation runs asynchronously; the navigation screen opens without waiting for it to
		// finish, and only when a route was asked for from a known location.
		if (calculateRoute(target)) {
			MallDetailLauncher.startNavigation(activity, true);
		}
	}

	/**
	 * Calculate the drive route from current to the specified {@code target} location.
	 *
	 * @param target The target location.
	 * @return Whether a route was asked for, which needs a known current location.
	 */
	public boolean calculateRoute(LatLng target) {
		LatLng cur = AppContext.getInstance().getCurrentLocation();
		// Without a known location no route is calculated and only a toast is shown.
		if (cur == null) {
			Toast.makeText(activity, "暂未获取当前位置，请定位后重试", Toast.LENGTH_LONG).show();
			return false;
		}

		ArrayList<NaviLatLng> startPoints = new ArrayList<NaviLatLng>();
		ArrayList<NaviLatLng> endPoints = new ArrayList<NaviLatLng>();
		startPoints.add(new NaviLatLng(cur.latitude, cur.longitude));
		endPoints.add(new NaviLatLng(target.latitude, target.longitude));

		// A new listener each call replaces any earlier one on the shared navigator.
		navi.setAMapNaviListener(new RouteCalcListener(this));

		// The return value shows only whether the request started; the result comes through
		// RouteCalcListener.
		boolean calcSuccess = navi.calculateDriveRoute(startPoints, endPoints, null, AMapNavi.DrivingDefault);
		if (!calcSuccess) {
			Log.e("NavigationManager", "路径计算执行方法失败!!");
		}
		return true;
	}
}
