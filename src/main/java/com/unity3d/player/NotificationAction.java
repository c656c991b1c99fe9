package com.unity3d.player;

import android.app.PendingIntent;

/**
 * Holds an icon resource id, a label and the PendingIntent to fire. All three are private and
 * fixed when the object is built.
 */
public final class NotificationAction {
    private int iconRes;
    private CharSequence label;
    private PendingIntent intent;

    public NotificationAction(int iconRes, CharSequence label, PendingIntent intent) {
        this.iconRes = iconRes;
        this.label = label;
        this.intent = intent;
    }
}
