/*
 * Reads the device's ANDROID_ID secure setting through the given context's content resolver and
 * returns it as a string.
 */
package com.unity3d.player;

import android.content.Context;
import android.provider.Settings;

public final class AnalyticsConfig {
    public static final class DeviceIdProvider {
        public static String getDeviceId(Context context) {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
    }
}
