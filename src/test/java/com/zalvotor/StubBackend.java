package com.zalvotor;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: points the app at one in-process stub server and runs the main looper until a reply lands. */
public final class StubBackend {
    private StubBackend() {
    }

    public static void start() throws IOException {
        if (System.getProperty("api.base.url") == null) {
            System.setProperty("api.base.url", StubServer.start(0));
        }
    }

    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
