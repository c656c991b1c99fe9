/*
 * Checks BannerState in three ways: every field survives a toJson/readJson round trip, either
 * block flag alone makes isBlocked true, and readJson stops at the first missing key, leaving the
 * fields from that key on unchanged.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerStateTest {
    @Test
    public void jsonCarriesEveryField() {
        AdData banner = new AdData();
        banner.id = 7;
        banner.showBannerMaxTimes = 3;
        banner.blockBannerIfClicked = true;
        banner.resetTimeForClickedBannerSeconds = 60;
        banner.resetTimeForShowedBannerSeconds = 120;
        BannerState state = new BannerState();
        // copyFrom takes the AdData limits into differently named fields: maxShowTimes,
        // blockIfClicked, resetClickedSeconds and resetShowedSeconds.
        state.copyFrom(banner);
        state.showTimes = 2;
        state.lastShowMillis = 1000L;
        state.lastClickMillis = 2000L;
        state.blackByShowTimes = true;
        state.blackByClicked = true;

        BannerState copy = new BannerState();
        copy.readJson(state.toJson());
        assertEquals(7, copy.id);
        assertEquals(3, copy.maxShowTimes);
        assertTrue(copy.blockIfClicked);
        assertEquals(60, copy.resetClickedSeconds);
        assertEquals(120, copy.resetShowedSeconds);
        assertEquals(2, copy.showTimes);
        assertEquals(1000L, copy.lastShowMillis);
        assertEquals(2000L, copy.lastClickMillis);
        assertTrue(copy.blackByShowTimes);
        assertTrue(copy.blackByClicked);
    }

    @Test
    public void eitherFlagBlocks() {
        BannerState state = new BannerState();
        // A new state has neither flag set, so it is not blocked.
        assertFalse(state.isBlocked());
        state.blackByShowTimes = true;
        assertTrue(state.isBlocked());
        state.blackByShowTimes = false;
        state.blackByClicked = true;
        assertTrue(state.isBlocked());
    }

    @Test
    public void missingKeyKeepsTheFieldsFromThereOn() throws Exception {
        BannerState state = new BannerState();
        state.showTimes = 4;
        state.lastClickMillis = 5L;
        // The JSON has no "showTimes" key, so the values given for lastShowMillis and
        // lastClickMillis after it are never reached.
        JSONObject o = new JSONObject().put("id", 1).put("showBannerMaxTimes", 2).put("blockBannerIfClicked", true)
                .put("resetTimeForClickedBannerSeconds", 3L).put("resetTimeForShowedBannerSeconds", 4L)
                .put("lastShowMillis", 9L).put("lastClickMillis", 9L);
        state.readJson(o);
        // Fields up to resetShowedSeconds are read from the JSON; reading stops at the absent
        // showTimes.
        assertEquals(4L, state.resetShowedSeconds);
        assertEquals(4, state.showTimes);
        // lastShowMillis keeps its earlier 0 and lastClickMillis its 5, although the JSON holds 9
        // for both.
        assertEquals(0L, state.lastShowMillis);
        assertEquals(5L, state.lastClickMillis);
    }
}
