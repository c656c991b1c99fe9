/*
 * Holds one banner's display limits together with running counters for shows and clicks and two
 * block flags, and converts all of them to and from JSON under fixed keys. copyFrom sets only the
 * five limit fields and leaves the counters and flags as they were, while readJson and toJson
 * cover all ten fields. isBlocked is true when either block flag is set.
 */
package com.unity3d.player;

import org.json.JSONException;
import org.json.JSONObject;

public final class BannerState
{
    /**
     * Filled from AdData by copyFrom or from JSON by readJson; it has no default.
     */
    public int id;
    public int maxShowTimes = 0;
    public boolean blockIfClicked = false;
    public long resetClickedSeconds = 0;
    public long resetShowedSeconds = 0;
    public int showTimes = 0;
    public long lastShowMillis = 0L;
    public long lastClickMillis = 0L;
    public boolean blackByShowTimes = false;
    public boolean blackByClicked = false;

    /**
     * Counters, timestamps and block flags are left untouched, so copying new limits into a
     * restored state keeps its history.
     */
    public final void copyFrom(final AdData banner)
    {
        id = banner.id;
        maxShowTimes = banner.showBannerMaxTimes;
        blockIfClicked = banner.blockBannerIfClicked;
        resetClickedSeconds = banner.resetTimeForClickedBannerSeconds;
        resetShowedSeconds = banner.resetTimeForShowedBannerSeconds;
    }

    public final void readJson(final JSONObject o)
    {
        // getInt, getLong and getBoolean throw when a key is missing or has the wrong type; fields
        // read before that key keep their new values and later ones keep their old values.
        try
        {
            id = o.getInt("id");
            maxShowTimes = o.getInt("showBannerMaxTimes");
            blockIfClicked = o.getBoolean("blockBannerIfClicked");
            resetClickedSeconds = o.getLong("resetTimeForClickedBannerSeconds");
            resetShowedSeconds = o.getLong("resetTimeForShowedBannerSeconds");
            showTimes = o.getInt("showTimes");
            lastShowMillis = o.getLong("lastShowMillis");
            lastClickMillis = o.getLong("lastClickMillis");
            blackByShowTimes = o.getBoolean("isBlackByShowTimes");
            blackByClicked = o.getBoolean("isBlackByClicked");
        }
        catch (final JSONException e)
        {
            // The exception is logged and not rethrown, so the caller gets no sign that reading
            // stopped partway.
            Logger.logException(e);
        }
    }

    /**
     * Only reads the flags; nothing here sets them from the counters or limits.
     */
    public final boolean isBlocked() { return blackByShowTimes || blackByClicked; }

    public final JSONObject toJson()
    {
        JSONObject o;
        try
        {
            o = new JSONObject();
            // These keys match the ones readJson reads, so the output of toJson reads back into
            // the same ten fields.
            o.put("id", id);
            o.put("showBannerMaxTimes", maxShowTimes);
            o.put("blockBannerIfClicked", blockIfClicked);
            o.put("resetTimeForClickedBannerSeconds", resetClickedSeconds);
            o.put("resetTimeForShowedBannerSeconds", resetShowedSeconds);
            o.put("showTimes", showTimes);
            o.put("lastShowMillis", lastShowMillis);
            o.put("lastClickMillis", lastClickMillis);
            o.put("isBlackByShowTimes", blackByShowTimes);
            o.put("isBlackByClicked", blackByClicked);
        }
        catch (final JSONException e)
        {
            Logger.logException(e);
            // Callers receive null instead of a partly filled object when a put fails.
            o = null;
        }
        return o;
    }
}
