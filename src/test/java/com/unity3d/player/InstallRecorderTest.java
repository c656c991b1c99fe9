/*
 * Checks that InstallRecorder stores its key under the package name + ".prefs.ctv", and that it
 * logs events under the "Countly" tag only once a key has been stored.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InstallRecorderTest {
    // InstallRecorder keeps its state for the whole run, so the cases go in the order it needs.
    @Test
    public void eventsAreRecordedOnceAKeyIsStored() {
        Context context = RuntimeEnvironment.getApplication();
        // An event sent before any key, followed by a null key, leaves no preference and no
        // "Countly" log.
        InstallRecorder.recordEvent2(context, "before_key");
        InstallRecorder.initCountly(context, null);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getAll().isEmpty());
        assertTrue(ShadowLog.getLogsForTag("Countly").isEmpty());

        InstallRecorder.initCountly(context, "app-key");
        assertEquals("app-key", PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getPackageName() + ".prefs.ctv", null));
        InstallRecorder.recordEvent2(context, "level_done");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Countly");
        assertEquals(1, logs.size());
        // The single log line names both the event and the stored key.
        assertTrue(logs.get(0).msg, logs.get(0).msg.contains("level_done") && logs.get(0).msg.contains("app-key"));
    }
}
