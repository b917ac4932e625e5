/*
 * Keeps SpeechManager's idle flag in step with the synthesizer: the flag turns false when speaking
 * begins and true again on completion. As a result, SpeechManager.speak drops any text that
 * arrives between onSpeakBegin and onCompleted instead of queuing it. Pause and resume leave the
 * flag unchanged.
 */
package com.lorsalor.mallhelper.manager;

import android.os.Bundle;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;

/**
 * Callback for SpeechSynthesizer.startSpeaking(), tracks whether the synthesizer is idle.
 */
class SpeechListener implements SynthesizerListener {

	final SpeechManager manager;

	SpeechListener(SpeechManager manager) {
		this.manager = manager;
	}

	@Override
	public void onBufferProgress(int arg0, int arg1, int arg2, String arg3) {
	}

	@Override
	public void onCompleted(SpeechError arg0) {
		manager.markIdle();
	}

	@Override
	public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {

	}

	@Override
	public void onSpeakBegin() {
		manager.idle = false;
	}

	@Override
	public void onSpeakPaused() {

	}

	@Override
	public void onSpeakProgress(int arg0, int arg1, int arg2) {
	}

	@Override
	public void onSpeakResumed() {

	}
}
