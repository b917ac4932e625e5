package com.lorsalor.mallhelper;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.RequestQueue;
import com.lorsalor.mallhelper.manager.NetworkManager;
import com.lorsalor.mallhelper.manager.SpeechManager;

import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.MallServer;

/** Starts the stand-in backend once per run, on the address that mallhelper.server names. */
public final class Backend {

    /**
     * Also gives the test the network and speech singletons of a new app process: Robolectric keeps
     * statics between tests but drops the main looper's pending deliveries.
     */
    public static void start() throws Exception {
        // The old queue is stopped so that a previous test's requests cannot deliver into this
        // one.
        RequestQueue queue = ReflectionHelpers.getField(NetworkManager.getInstance(), "queue");
        if (queue != null) {
            queue.stop();
        }
        // A new instance is built through the constructor, giving this test its own queue.
        ReflectionHelpers.setStaticField(NetworkManager.class, "instance",
                ReflectionHelpers.callConstructor(NetworkManager.class));
        // The next getInstance builds a new speech engine.
        SpeechManager.instance = null;
        // The property marks the server as started for the whole run, so later tests reuse it on
        // the same port.
        if (System.getProperty("stubserver.running") == null) {
            int port = URI.create(System.getProperty("mallhelper.server")).getPort();
            MallServer.start(port, new File("stubs/server/data.json"), new File("stubs/server/img"));
            System.setProperty("stubserver.running", "true");
        }
    }

    /**
     * Runs the main looper until the condition holds, as answers arrive from the backend; its clock
     * follows the time waited, so that delayed deliveries (Volley batches images) run too.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 10 seconds.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Advances the looper clock by 20 ms and runs what falls due. The sleep gives the
            // network threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }
}
