package com.lorsalor.mallhelper;

import android.app.Application;

import com.amap.api.maps.model.LatLng;

/**
 * The application: shared Context for the managers, and the app's current location.
 */
public class AppContext extends Application {

	private static AppContext instance = null;

	// Set by FragmentLocationListener on each fix; null until the first one.
	private LatLng currentLocation = null;

	/**
	 * Returns the instance set in onCreate, so it is null if called before the application has
	 * been created.
	 */
	public static AppContext getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public LatLng getCurrentLocation() {
		return currentLocation;
	}

	public void setCurrentLocation(LatLng currentLocation) {
		this.currentLocation = currentLocation;
	}
}
