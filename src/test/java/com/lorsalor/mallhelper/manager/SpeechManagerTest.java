/*
 * Checks that SpeechManager drops text that arrives while a sentence is playing, and accepts text
 * again once that sentence completes.
 */
package com.lorsalor.mallhelper.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SpeechManagerTest {

    @Test
    public void dropsTextWhileASentencePlaysAndTakesItOnceCompleted() {
        // Cleared so getInstance builds a new manager and engine instead of reusing those left by
        // another test.
        SpeechManager.instance = null;
        SpeechManager speech = SpeechManager.getInstance();
        speech.speak("前方路口左转");
        // The engine begins the sentence.
        shadowOf(Looper.getMainLooper()).runOneTask();
        speech.speak("到达目的地");
        // The sentence completes.
        shadowOf(Looper.getMainLooper()).idle();
        speech.speak("导航结束");
        assertEquals(Arrays.asList("前方路口左转", "导航结束"),
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList());
    }
}
