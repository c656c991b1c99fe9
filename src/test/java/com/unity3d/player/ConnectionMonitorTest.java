/*
 * Runs ConnectionMonitor.check against a local Responder reached as the JVM's HTTP proxy, with
 * AsyncTask work run on the calling thread. It then counts the callbacks and the requests, and
 * checks that the pending flag is cleared whether or not the page had text.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ConnectionMonitorTest {
    /**
     * The proxy properties are saved so that restoreProxy can put back, or clear, whatever the JVM
     * had before the test.
     */
    private final String proxyHost = System.getProperty("http.proxyHost");
    private final String proxyPort = System.getProperty("http.proxyPort");
    private int connected = 0;

    @Before
    public void runTasksInline() {
        // Background work runs inline; the results reach the main looper and are delivered when it
        // is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void restoreProxy() {
        restore("http.proxyHost", proxyHost);
        restore("http.proxyPort", proxyPort);
    }

    private static void restore(String key, String value) {
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }

    // Checks through a local responder standing in for the page, and returns how many requests it got.
    private int checkTwice(String page, ConnectionMonitor monitor) throws Exception {
        try (Responder proxy = new Responder(page.getBytes(StandardCharsets.UTF_8))) {
            // Pointing the default HTTP proxy at the responder makes it receive the check's
            // request.
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(proxy.port()));
            monitor.check();
            // The first task's result has not been delivered yet, so pending is still set and this
            // call starts nothing.
            monitor.check();
            shadowOf(Looper.getMainLooper()).idle();
            return proxy.requests.get();
        }
    }

    @Test
    public void aPageWithTextCallsBackOnceAndAPendingCheckStartsNothing() throws Exception {
        ConnectionMonitor monitor = new ConnectionMonitor(() -> connected++);
        // Two checks produce one request and one callback, and pending ends cleared.
        assertEquals(1, checkTwice("<html>ok</html>", monitor));
        assertEquals(1, connected);
        assertFalse(monitor.pending);
    }

    @Test
    public void anEmptyPageClearsPendingWithoutCallingBack() throws Exception {
        ConnectionMonitor monitor = new ConnectionMonitor(() -> connected++);
        // An empty body clears pending but does not call back.
        checkTwice("", monitor);
        assertEquals(0, connected);
        assertFalse(monitor.pending);
    }
}
