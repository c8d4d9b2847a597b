package com.telmetec.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telmetec.legacysoapstub.Server;

import org.robolectric.shadows.ShadowChoreographer;

import app.core.config.ApiConfig;

import java.util.function.BooleanSupplier;

/**
 * The SOAP service replacement that the legacy screens' tests share: ApiConfig reads legacy.soap.url once, so one
 * stub on a free port serves them all; and a wait for the replies, which ApiClient hands to the main looper.
 */
final class LegacySoap {
    private static Server server;

    static synchronized Server server() {
        if (server == null) {
            server = Server.start(0);
            System.setProperty("legacy.soap.url", server.url());
        }
        assertEquals("ApiConfig was read before the stub started", server.url(), ApiConfig.BASE_URL);
        return server;
    }

    /** Runs the main looper's due tasks until done holds (the SOAP calls run on other threads), at most 10 s. */
    static void await(BooleanSupplier done) {
        ShadowChoreographer.setPaused(true); // no frames: the screens' loaders animate without end
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("no answer from the SOAP stub in time", done.getAsBoolean());
    }
}
