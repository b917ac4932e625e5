package com.lorsalor.mallhelper;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.net.URI;
import java.util.function.BooleanSupplier;

import stubserver.MallServer;

/** Starts the stand-in backend once per run, on the address that mallhelper.server names. */
public final class Backend {

    public static void start() throws Exception {
        if (System.getProperty("stubserver.running") == null) {
            int port = URI.create(System.getProperty("mallhelper.server")).getPort();
            MallServer.start(port, new File("stubs/server/data.json"), new File("stubs/server/img"));
            System.setProperty("stubserver.running", "true");
        }
    }

    /** Runs the main looper until the condition holds, as answers arrive from the backend. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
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
