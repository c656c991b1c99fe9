package com.unity3d.player;

import android.content.Context;
import android.content.pm.PackageManager;

public final class DisplayUtils2 {
    /**
     * A standard banner is 320x50, stretched across the shorter side of the surface.
     */
    public static int standardWidth(int width, int height) {
        // Zero when either side is zero.
        return Math.min(width, height);
    }

    public static int standardHeight(int width, int height) {
        // Multiplying before dividing keeps precision: 1080x1920 gives 1080 * 50 / 320 = 168
        // (168.75 truncated).
        return Math.min(width, height) * 50 / 320;
    }

    /**
     * A square banner is the largest square that fits the surface.
     */
    public static int squareWidth(int width, int height) {
        return Math.min(width, height);
    }

    public static int squareHeight(int width, int height) {
        return Math.min(width, height);
    }

    public static boolean hasPermission(Context context, String permission) {
        // checkCallingOrSelfPermission also counts this app's own grants when no IPC call is in
        // progress.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
