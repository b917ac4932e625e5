/*
 * Speaks navigation events aloud through the shared SpeechManager. It voices the navigator's own
 * guidance text, plus fixed phrases for emulator end, arrival, route success or failure, yaw and
 * traffic-jam recalculation. Other callbacks stay empty through NaviListenerAdapter. SpeechManager
 * drops a phrase while an earlier one is still playing.
 */
package com.lorsalor.mallhelper.frmt1_map;

import com.lorsalor.mallhelper.manager.SpeechManager;

/**
 * The NavigationListener for synthesis of the speech.
 */
public class NaviListener extends NaviListenerAdapter {

	SpeechManager speechManager = null;

	public NaviListener() {
		speechManager = SpeechManager.getInstance();
	}

	/**
	 * Speak the text.
	 *
	 * @param text The text to speak.
	 */
	private void speak(String text) {
		if (speechManager != null) {
			speechManager.speak(text);
		}
	}

	@Override
	public void onGetNavigationText(int type, String text) {
		speak(text);
	}

	@Override
	public void onEndEmulatorNavi() {
		speak("导航结束");
	}

	@Override
	public void onArriveDestination() {
		speak("到达目的地");
	}

	@Override
	public void onCalculateRouteSuccess() {
		speak("路径计算就绪");
	}

	@Override
	public void onCalculateRouteFailure(int errorInfo) {
		speak("路径计算失败，请检查网络或输入参数");
	}

	@Override
	public void onReCalculateRouteForYaw() {
		speak("您已偏航");
	}

	@Override
	public void onReCalculateRouteForTrafficJam() {
		speak("前方路线拥堵，路线重新规划");
	}
}
