package com.lorsalor.mallhelper.manager;

import android.content.Context;

import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.lorsalor.mallhelper.AppContext;
import com.lorsalor.mallhelper.R;

/**
 * Manager to centralize the speech operations.
 */
public class SpeechManager {
	/**
	 * Created lazily by getInstance(); no locking, so the first call is expected on a single
	 * thread.
	 */
	public static SpeechManager instance = null;

	private SpeechSynthesizer synthesizer;
	private Context context = AppContext.getInstance();
	// 合成器空闲时为true，开始发音后为false。
	boolean idle = true;

	/**
	 * Get the SpeechManager instance.
	 * @return The speech manager instance.
	 */
	public static SpeechManager getInstance() {
		if (instance == null) {
			instance = new SpeechManager();
			// init() runs right after construction, so every caller of getInstance() gets a
			// configured synthesizer.
			instance.init();
		}
		return instance;
	}

	/**
	 * Starts to speak when the speech synthesizer is waiting.
	 * @param speakText The content to speak.
	 */
	public void speak(String speakText) {
		// While a sentence is playing, new text is dropped rather than queued or interrupting it.
		if (idle) {
			synthesizer.startSpeaking(speakText, new SpeechListener(this));
		}
	}

	public void init() {
		// The utility must be created before createSynthesizer, which depends on it being set up.
		SpeechUtility.createUtility(context, "appid=" + context.getString(R.string.iflytek_app_id));
		synthesizer = SpeechSynthesizer.createSynthesizer(context, null);

		// Voice, speed, volume and pitch all come from string resources, so they are fixed at init
		// and never read again.
		synthesizer.setParameter("voice_name", context.getString(R.string.preference_default_tts_role));
		synthesizer.setParameter("speed", context.getString(R.string.preference_key_tts_speed));
		synthesizer.setParameter("volume", context.getString(R.string.preference_key_tts_volume));
		synthesizer.setParameter("pitch", context.getString(R.string.preference_key_tts_pitch));
	}

	/**
	 * Called from SpeechListener.onCompleted so the next speak() call is accepted again.
	 */
	public void markIdle() {
		idle = true;
	}

	/**
	 * Stops the current speaking, if any.
	 */
	public void stop() {
		// stop() may run before init() has created the synthesizer.
		if (synthesizer != null) {
			synthesizer.stopSpeaking();
		}
	}
}
