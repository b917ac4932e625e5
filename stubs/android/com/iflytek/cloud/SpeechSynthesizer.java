// Stand-in for the iFlytek speech synthesizer (a cloud speech service): it hands the text on to
// the device's TextToSpeech, with the speed, pitch and volume parameters (0 to 100, 50 is normal),
// and tells the listener when speaking begins and completes.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Speaks through Android's TextToSpeech instead of iFlytek's cloud engine: speed and pitch become
 * value/50 and volume value/100, so the default 50 gives normal rate and pitch but half volume.
 */
public class SpeechSynthesizer {

    private final TextToSpeech tts;
    private final Map<String, String> params = new HashMap<String, String>();
    private SynthesizerListener listener;
    private int utterances;

    private SpeechSynthesizer(Context context, final InitListener initListener) {
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (initListener != null) {
                    initListener.onInit(status == TextToSpeech.SUCCESS ? 0 : status);
                }
            }
        });
        // Only speaking begins and completion are reported; unlike the SDK, buffer and speak
        // progress, pause and resume callbacks never fire.
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                if (listener != null) {
                    listener.onSpeakBegin();
                }
            }

            @Override
            public void onDone(String utteranceId) {
                if (listener != null) {
                    listener.onCompleted(null);
                }
            }

            @Override
            public void onError(String utteranceId) {
                if (listener != null) {
                    listener.onCompleted(new SpeechError(TextToSpeech.ERROR));
                }
            }
        });
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return new SpeechSynthesizer(context, listener);
    }

    public boolean setParameter(String key, String value) {
        params.put(key, value);
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        this.listener = listener;
        tts.setSpeechRate(level("speed") / 50f);
        tts.setPitch(level("pitch") / 50f);
        Bundle options = new Bundle();
        options.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, level("volume") / 100f);
        return tts.speak(text, TextToSpeech.QUEUE_FLUSH, options, "speech" + (++utterances));
    }

    public void stopSpeaking() {
        tts.stop();
    }

    private int level(String key) {
        String value = params.get(key);
        return value == null ? 50 : Integer.parseInt(value);
    }
}
