/*
 * Implements each AMapNaviListener callback with an empty body, so subclasses such as NaviListener
 * and RouteCalcListener override only the events they need. An event has an effect only if a
 * subclass overrides it and an instance is set on AMapNavi, as NavigationManager.calculateRoute
 * does with RouteCalcListener.
 */
package com.lorsalor.mallhelper.frmt1_map;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;

/**
 * An adapter for the AMapNaviListener.
 */
public class NaviListenerAdapter implements AMapNaviListener {
	@Override
	public void onInitNaviFailure() {

	}

	@Override
	public void onInitNaviSuccess() {

	}

	@Override
	public void onStartNavi(int i) {

	}

	@Override
	public void onTrafficStatusUpdate() {

	}

	@Override
	public void onLocationChange(AMapNaviLocation location) {

	}

	@Override
	public void onNaviInfoUpdated(AMapNaviInfo naviInfo) {

	}

	/**
	 * NaviListener overrides this one to speak the guidance text.
	 */
	@Override
	public void onGetNavigationText(int i, String s) {
	}

	@Override
	public void onEndEmulatorNavi() {

	}

	@Override
	public void onArriveDestination() {
	}

	@Override
	public void onCalculateRouteSuccess() {

	}

	@Override
	public void onCalculateRouteFailure(int i) {

	}

	@Override
	public void onReCalculateRouteForYaw() {

	}

	@Override
	public void onReCalculateRouteForTrafficJam() {

	}

	@Override
	public void onArrivedWayPoint(int i) {

	}

	@Override
	public void onGpsOpenStatus(boolean b) {

	}

	@Override
	public void onNaviInfoUpdate(NaviInfo naviInfo) {

	}
}
