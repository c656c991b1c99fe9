/*
 * Checks ThemeDrawables: the nine-patch padding for each known art name, null for unknown names,
 * and the density given to the fullscreen icon, which follows the "dprf" preference.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Rect;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeDrawablesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachNinePatchNameGivesItsPlaceholderPadding() {
        // At the screen's own density the padding is not scaled.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("dprf", "mdpi").commit();
        // Each name pairs by index with its expected padding, written as left, top, right, bottom.
        String[] names = {"grad", "fullscreen_border_yellow", "popup_header", "popup_footer", "button", "inside_popup"};
        Rect[] paddings = {new Rect(0, 0, 0, 0), new Rect(2, 2, 2, 2), new Rect(6, 4, 6, 4), new Rect(6, 4, 6, 4),
                new Rect(8, 4, 8, 4), new Rect(4, 4, 4, 4)};
        for (int i = 0; i < names.length; i++) {
            Rect padding = new Rect();
            ThemeDrawables.loadNinePatch(context, names[i]).getPadding(padding);
            assertEquals(names[i], paddings[i], padding);
        }
        // An unknown name gives null.
        assertNull(ThemeDrawables.loadNinePatch(context, "unknown"));
    }

    @Test
    public void fullscreenIconIsKnownByOneNameAndTakesTheStoredDensity() {
        // With no "dprf" stored, the icon comes back at 240 dpi, DisplayMetrics.DENSITY_HIGH.
        assertEquals(240, ThemeDrawables.loadFullscreenIcon(context, "ic_fullscreen_close_yellow").getDensity());
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("dprf", "xhdpi").commit();
        // "xhdpi" maps to DisplayMetrics.DENSITY_XHIGH, which is 320, as DensityLookup sets it.
        assertEquals(320, ThemeDrawables.loadFullscreenIcon(context, "ic_fullscreen_close_yellow").getDensity());
        // Only "ic_fullscreen_close_yellow" is known as an icon; other names give null.
        assertNull(ThemeDrawables.loadFullscreenIcon(context, "close"));
    }
}
