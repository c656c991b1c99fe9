package com.unity3d.player;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Checks the connection with a ConnectivityCheckTask and tells its callback when a page came back.
 */
public final class ConnectionMonitor {
    public interface Callback {
        void onConnected();
    }

    final Callback callback;
    boolean pending = false;

    public ConnectionMonitor(Callback callback) {
        this.callback = callback;
    }

    /**
     * Starts a check unless one is pending.
     */
    public final void check() {
        // A check started while another is pending starts nothing, so two calls in a row make one
        // request.
        if (!pending) {
            setPending(true);
            new ConnectivityCheckTask(this).execute();
        }
    }

    final void setPending(boolean pending) {
        this.pending = pending;
    }

    /**
     * Returns the page as text, or null when it can't be read.
     */
    final String fetchUrl(String url) {
        // Null here means the page could not be opened; no read is attempted.
        InputStream stream = RemoteMediaLoader.openStream(url, "b");
        if (stream == null) {
            return null;
        }
        try {
            // An empty page gives an empty string, not null.
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Logger.logException(e);
            return null;
        } finally {
            // Runs on every path, so the stream is closed after a failed read too.
            RemoteMediaLoader.closeStream(stream);
        }
    }
}
