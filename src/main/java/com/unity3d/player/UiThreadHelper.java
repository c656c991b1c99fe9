package com.unity3d.player;

import android.app.Activity;
import android.content.Context;

public final class UiThreadHelper {

    /**
     * When onUiThread is true, the refresh is posted to the UI thread. Otherwise bootstrap runs on
     * the calling thread.
     */
    public static void runSafely(final Activity activity, boolean onUiThread) {
        if (onUiThread) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    UiThreadHelper.refreshCache(activity);
                }
            });
        } else {
            PromptTimers.bootstrap(activity);
        }
    }

    public static void refreshCache(Context context) {
        PromptTimers.bootstrap(context);
    }
}
