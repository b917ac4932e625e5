/*
 * Receives the route results for the calculation NavigationManager.calculateRoute starts, and
 * reads that manager's navi, routeOverlay and speechManager fields directly. On success it speaks
 * a ready message and draws the path with the shared overlay. On failure it only speaks an error.
 */
package com.lorsalor.mallhelper.frmt1_map;

import com.amap.api.navi.model.AMapNaviPath;

/**
 * Listener for route calculation.
 */
class RouteCalcListener extends NaviListenerAdapter {

	final NavigationManager navigation;

	RouteCalcListener(NavigationManager navigation) {
		this.navigation = navigation;
	}

	@Override
	public void onCalculateRouteFailure(int errorCode) {
		if (navigation.speechManager != null) {
			navigation.speechManager.speak("路径计算失败，请定位后再重试");
		}
	}

	@Override
	public void onCalculateRouteSuccess() {
		AMapNaviPath path = navigation.navi.getNaviPath();

		// A null path leaves the map unchanged and says nothing.
		if (path != null) {
			if (navigation.speechManager != null) {
				navigation.speechManager.speak("路径计算就绪");
			}
			navigation.routeOverlay.setRouteInfo(path);
			navigation.routeOverlay.addToMap();
		}
	}
}
