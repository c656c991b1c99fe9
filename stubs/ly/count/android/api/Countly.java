/*
 * Stand-in for the Countly analytics SDK and its server, which are not part of this library. It sends
 * nothing: each recorded event goes to the Android log under the tag "Countly", with its app key.
 */
package ly.count.android.api;

import android.content.Context;
import android.util.Log;

public final class Countly {
    private static final Countly instance = new Countly();

    private String serverUrl;
    private String appKey;
    private String deviceId;

    public static Countly sharedInstance() {
        return instance;
    }

    public void init(Context context, String serverUrl, String appKey, String deviceId) {
        this.serverUrl = serverUrl;
        this.appKey = appKey;
        this.deviceId = deviceId;
    }

    // Sessions are not reported by this stand-in, so there are no session requests to turn off.
    public void setDisableUpdateSessionRequests(boolean disable) {
    }

    /**
     * Empty in this stub, unlike the real Countly SDK, which starts a session here.
     */
    public void onStart() {
    }

    public void onStop() {
    }

    public void recordEvent(String key) {
        if (appKey == null) {
            throw new IllegalStateException("Countly.sharedInstance().init must be called before recordEvent");
        }
        Log.i("Countly", "event " + key + " app_key=" + appKey + " device_id=" + deviceId + " to " + serverUrl);
    }
}
