/*
 * Records named analytics events through the Countly library. Countly is initialised at most once
 * per process, and the app key is saved in default shared preferences. Later calls can therefore
 * initialise from the stored key when no key is passed in.
 */
package com.unity3d.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import ly.count.android.api.Countly;

public final class InstallRecorder {


    /**
     * Set only after init succeeds, so a NoClassDefFoundError leaves it false and each later call
     * retries.
     */
    private static boolean initialized = false;


    public static void initCountly(Context context, String appKey) {
        if (initialized || appKey == null) {
            return;
        }

        try {
            Countly.sharedInstance().init(context, "https://cloud.count.ly", appKey, AnalyticsConfig.DeviceIdProvider.getDeviceId(context));
            Countly.sharedInstance().setDisableUpdateSessionRequests(true);
            initialized = true;
            storeAppKey(context, appKey);
        } catch (NoClassDefFoundError ignored) {

        }
    }

    /**
     * When no key is stored, the init is skipped and the event calls still run, with
     * NoClassDefFoundError or any Exception ignored.
     */
    public static void recordEvent2(Context context, String eventName) {

        if (!initialized) {
            initCountly(context, readStoredAppKey(context));
        }


        try {
            // Each event gets its own start and stop pair rather than relying on an open session.
            Countly.sharedInstance().onStart();
            Countly.sharedInstance().recordEvent(eventName);
            Countly.sharedInstance().onStop();
        } catch (NoClassDefFoundError ignored) {

        } catch (Exception ignored) {

        }
    }

    private static void storeAppKey(Context context, String appKey) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // The key is the package name plus a fixed suffix, and readStoredAppKey builds the same
        // one.
        editor.putString(context.getPackageName() + ".prefs.ctv", appKey);
        editor.commit();
    }
    private static String readStoredAppKey(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString(context.getPackageName() + ".prefs.ctv", null);
    }

}
