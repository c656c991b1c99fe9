/*
 * Checks RemoteMediaLoader: loadBitmap decodes a PNG served by a local Responder and returns null
 * for a bad URL or a refused connection, and isNetworkAvailable depends on the permission and the
 * active network.
 */
package com.unity3d.player;

import static android.Manifest.permission.ACCESS_NETWORK_STATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;

import java.io.InputStream;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteMediaLoaderTest {
    @Test
    public void loadBitmapDecodesAServedPngAndGivesNullWhenItCannotConnect() throws Exception {
        RemoteMediaLoader loader = new RemoteMediaLoader();
        try (InputStream png = DensityIcons.class.getResourceAsStream("DensityIcons.png");
             Responder server = new Responder(png.readAllBytes())) {
            // DensityIcons.png is 24 px wide, so a width of 24 shows the served bytes decoded to
            // that image.
            assertEquals(24, loader.loadBitmap("http://127.0.0.1:" + server.port() + "/icon.png").getWidth());
        }
        // A string that is not a URL gives null.
        assertNull(loader.loadBitmap("no url"));
        int closedPort;
        // The port is bound and released at once, so nothing should be listening on it when the
        // request is made.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        assertNull(loader.loadBitmap("http://127.0.0.1:" + closedPort + "/icon.png"));
    }

    @Test
    public void networkCountsAsAvailableUnlessThePermissionShowsNoActiveNetwork() {
        Application app = RuntimeEnvironment.getApplication();
        // Without ACCESS_NETWORK_STATE, the network counts as available.
        assertTrue(RemoteMediaLoader.isNetworkAvailable(app));
        shadowOf(app).grantPermissions(ACCESS_NETWORK_STATE);
        // Once the permission is granted, a null active network makes it unavailable.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(RemoteMediaLoader.isNetworkAvailable(app));
    }
}
