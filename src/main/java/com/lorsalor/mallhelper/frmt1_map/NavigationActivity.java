/*
 * Runs turn-by-turn navigation in an AMapNaviView. It starts in emulator mode or GPS mode from a
 * boolean intent extra, and an absent extra means GPS. Each activity callback is forwarded to the
 * view, and PageTracker hears about resume and pause. onDestroy stops navigation and the shared
 * SpeechManager before it destroys the view.
 */
package com.lorsalor.mallhelper.frmt1_map;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.view.AMapNaviView;
import com.analytics.agent.PageTracker;
import com.lorsalor.mallhelper.R;
import com.lorsalor.mallhelper.manager.SpeechManager;

/**
 * Navigates along the route calculated before it was opened, emulated when KEY_NAVI_ISEMULATOR is
 * true; NaviListener speaks the navigation prompts.
 */
public class NavigationActivity extends AppCompatActivity {

	private AMapNaviView naviView;
	private AMapNavi navi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_navigation);
		naviView = (AMapNaviView) findViewById(R.id.navi_view);
		naviView.onCreate(savedInstanceState);

		navi = AMapNavi.getInstance(this);
		navi.setAMapNaviListener(new NaviListener());
		boolean isEmulator = getIntent().getBooleanExtra("KEY_NAVI_ISEMULATOR", false);
		navi.startNavi(isEmulator ? AMapNavi.EmulatorNaviMode : AMapNavi.GPSNaviMode);
	}

	@Override
	protected void onResume() {
		super.onResume();
		naviView.onResume();
		PageTracker.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		naviView.onPause();
		PageTracker.onPause(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		naviView.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		// Stopping SpeechManager here means prompts queued during navigation do not keep playing
		// after this screen closes.
		super.onDestroy();
		navi.stopNavi();
		SpeechManager.getInstance().stop();
		naviView.onDestroy();
	}
}
