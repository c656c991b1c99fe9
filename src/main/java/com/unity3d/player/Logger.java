/*
 * Logs an exception's text and stack trace at error level under the tag "Logger".
 */
package com.unity3d.player;

import android.util.Log;

public final class Logger {
    public static void logException(Exception e) {
        Log.e("Logger", e.toString(), e);
    }
}
