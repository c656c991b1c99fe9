/*
 * Checks that runSafely stores the first start time under the package name + ".prefs.fst" and that
 * a later call leaves that time unchanged.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UiThreadHelperTest {
    @Test
    public void firstStartTimeIsStoredOnceAndKept() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        String key = activity.getPackageName() + ".prefs.fst";
        UiThreadHelper.runSafely(activity, true);
        shadowOf(Looper.getMainLooper()).idle();
        long first = prefs.getLong(key, 0);
        assertTrue(first > 0);

        // Waiting 5 ms means a rewritten time would differ, so equal values show the first one was
        // kept.
        Thread.sleep(5);
        UiThreadHelper.runSafely(activity, false);
        assertEquals(first, prefs.getLong(key, 0));
    }
}
