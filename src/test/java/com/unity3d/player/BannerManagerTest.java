/*
 * Checks BannerManager under Robolectric. The first test shows that setSize lays out a view for
 * each added style once the surface has area, and that removeMode drops both the entry and its
 * view. The second test shows that counts saved to preferences come back through restoreState
 * without replacing entries that already exist.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BannerManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void setSizeLaysOutEachModeAndRemoveModeDropsIt() {
        BannerManager manager = new BannerManager();
        manager.addEntry(context, AdStyle.Standard, 2);
        manager.addEntry(context, AdStyle.Fullscreen, 1);
        // With a height of 0, no Standard view is found; the same entries laid out at 1080x1920 do
        // get one.
        manager.setSize(context, 1080, 0);
        assertFalse(manager.hasViewOfMode(AdStyle.Standard));

        manager.setSize(context, 1080, 1920);
        // The 1080 given to findView is the shorter side of 1080x1920, the value
        // DisplayUtils2.standardWidth(1080, 1920) returns.
        assertEquals(AdStyle.Standard, manager.findView(AdStyle.Standard, 1080).getAdType());
        assertNotNull(manager.findView(AdStyle.Fullscreen, 1080));
        // Square was never added, so no view exists for it.
        assertFalse(manager.hasViewOfMode(AdStyle.Square));

        // Removing Standard takes away its entry and its view but leaves Fullscreen's view in
        // place.
        manager.removeMode(AdStyle.Standard);
        assertFalse(manager.hasEntry(AdStyle.Standard));
        assertFalse(manager.hasViewOfMode(AdStyle.Standard));
        assertTrue(manager.hasViewOfMode(AdStyle.Fullscreen));
    }

    @Test
    public void savedSizesComeBackWithoutOverwritingAnEntry() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Each count is stored under the package name + "mdp.ce" + the style's enum name, for
        // example prefix + "Standard".
        String prefix = context.getPackageName() + "mdp.ce";
        BannerManager saved = new BannerManager();
        saved.addEntry(context, AdStyle.Standard, 3);
        saved.addEntry(context, AdStyle.Fullscreen, 6);
        SharedPreferences.Editor editor = prefs.edit();
        saved.saveState(context, editor);
        editor.commit();
        assertEquals(3, prefs.getInt(prefix + "Standard", -1));
        // Square, though never added, is still written, as 0.
        assertEquals(0, prefs.getInt(prefix + "Square", -1));

        BannerManager restored = new BannerManager();
        // Fullscreen's entry exists before restoreState, so it keeps 9 instead of the saved 6,
        // while the missing Standard comes back with 3.
        restored.addEntry(context, AdStyle.Fullscreen, 9);
        restored.restoreState(context, prefs);
        assertTrue(restored.hasEntry(AdStyle.Standard));
        // A saved count of 0 restores no entry.
        assertFalse(restored.hasEntry(AdStyle.Square));
        editor = prefs.edit();
        restored.saveState(context, editor);
        editor.commit();
        assertEquals(3, prefs.getInt(prefix + "Standard", -1));
        assertEquals(9, prefs.getInt(prefix + "Fullscreen", -1));
    }
}
