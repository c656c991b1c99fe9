package com.unity3d.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PromptTimers {
    /**
     * Stores the time of the first start, scoped to the package; later calls keep it.
     */
    public static void bootstrap(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The key begins with the package name, so each package gets its own value.
        String key = context.getPackageName() + ".prefs.fst";
        // Checking first keeps the earliest time; commit writes before it returns.
        if (!prefs.contains(key)) {
            prefs.edit().putLong(key, System.currentTimeMillis()).commit();
        }
    }
}
