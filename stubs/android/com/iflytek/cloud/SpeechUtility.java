// Stand-in for the iFlytek speech SDK's set-up (a cloud speech service): there is no service to
// sign in to and no key is checked; speech is handed on to the device's TextToSpeech.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private SpeechUtility() {
    }

    /**
     * params is ignored, unlike the iFlytek SDK, which takes the app id from it.
     */
    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
