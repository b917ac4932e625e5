/*
 * Static helpers that start other screens with intents: navigation with an emulator flag, a web
 * page with its URL and title, and a map showing one mall's location. The extra keys set here are
 * the ones the target activities read back, for example KEY_WEB_URL in WebActivity and
 * KEY_MAPLOC_BUNDLE in ShowLocMapActivity.
 */
package com.lorsalor.mallhelper.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.lorsalor.mallhelper.frmt1_map.NavigationActivity;

public class MallDetailLauncher extends Fragment {

	public static void startNavigation(Activity activity, boolean isEmulator) {

		Intent intent = new Intent(activity, NavigationActivity.class);
		Bundle bundle = new Bundle();
		bundle.putBoolean("KEY_NAVI_ISEMULATOR", isEmulator);
		intent.putExtras(bundle);
		// REORDER_TO_FRONT brings an existing NavigationActivity instance forward instead of
		// stacking a new one.
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		activity.startActivity(intent);
	}

	public static void openWebPage(Context context, String strIndexUrl, String pageTitle){

		Intent intent = new Intent(context, WebActivity.class);
		intent.putExtra("KEY_WEB_URL", strIndexUrl);
		intent.putExtra("KEY_WEB_ACTIVITY_TITLE", pageTitle);
		context.startActivity(intent);
	}

	public static void showLocation(Context context, String strLati, String strLong, String strMallTit, String strDtlUrl){

		// Only null coordinates are rejected here; the strings are parsed as doubles later by
		// BaseAMapFragment.moveToLocation.
		if((strLati == null) || (strLong == null)){
			Toast.makeText(context, "当前商场位置暂无记录", Toast.LENGTH_SHORT).show();
		}
		else {
			Intent intent = new Intent(context, ShowLocMapActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("KEY_MAPLOC_LATITUDE", strLati);
			bundle.putString("KEY_MAPLOC_LONGITUDE", strLong);
			bundle.putString("KEY_MAPLOC_TITLE", strMallTit);
			bundle.putString("KEY_MAPLOC_DETAILURL", strDtlUrl);
			// The bundle is nested under one extra so ShowLocMapActivity can hand it unchanged to
			// the map fragment as its arguments.
			intent.putExtra("KEY_MAPLOC_BUNDLE", bundle);
			context.startActivity(intent);
		}

	}
}
