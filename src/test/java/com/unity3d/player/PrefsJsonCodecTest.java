/*
 * Checks PrefsJsonCodec, which keeps string lists and sets as JSON text in preferences. The tests
 * cover a read-back of what was written, the default returned for an absent key, and the elements
 * read from malformed JSON up to where reading stops.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsJsonCodecTest {
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void listAndSetReadBackAsWritten() {
        // The duplicate "b" and the element order must survive the round trip.
        List<String> list = Arrays.asList("b", "a", "b");
        Set<String> set = new HashSet<>(Arrays.asList("x", "y"));
        SharedPreferences.Editor editor = prefs.edit();
        PrefsJsonCodec.writeStringList(editor, "list", list);
        PrefsJsonCodec.writeStringSet(editor, "set", set);
        editor.commit();
        assertEquals(list, PrefsJsonCodec.readStringList(prefs, "list", null));
        assertEquals(set, PrefsJsonCodec.readStringSet(prefs, "set", null));
    }

    @Test
    public void absentKeyGivesDefaultAndMalformedJsonTheElementsBeforeTheError() {
        List<String> defaults = Arrays.asList("default");
        // assertSame shows that the caller's default object itself comes back, not a copy.
        assertSame(defaults, PrefsJsonCodec.readStringList(prefs, "absent", defaults));
        // A trailing comma parses as a null element, which stops the reading.
        prefs.edit().putString("bad", "[\"a\",\"b\",]").commit();
        assertEquals(Arrays.asList("a", "b"), PrefsJsonCodec.readStringList(prefs, "bad", defaults));
        // The set reader returns the same two elements from the malformed text.
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), PrefsJsonCodec.readStringSet(prefs, "bad", null));
    }
}
