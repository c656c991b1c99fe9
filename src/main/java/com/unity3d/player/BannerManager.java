/*
 * Keeps one size entry per ad style and a list of preload queues built from those entries for the
 * current screen size. addEntry or restoreState records a style with its size. setSize stores the
 * screen dimensions, and relayout then creates a queue for each style at a width and height
 * derived from them, giving each queue the shared BitmapCache and the entry's size. Queues are
 * only created once both screen dimensions are positive, so entries added before setSize get their
 * queues on the first setSize. saveState and restoreState keep each style's size in
 * SharedPreferences; setEntrySize pushes a new size to existing queues, and removeMode drops a
 * style together with its queues.
 */
package com.unity3d.player;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BannerManager
{
    /**
     * One entry per style, because addEntry ignores a style that already has one.
     */
    private List<ModeEntry> entries = new ArrayList<ModeEntry>();
    /**
     * Holds at most one queue per style and width, as hasView enforces; relayout never removes
     * queues built for an earlier width.
     */
    private List<AdPreloadQueue> views = new ArrayList<AdPreloadQueue>();
    /**
     * Shared by every queue this manager creates and passed into each queue's constructor.
     */
    private BitmapCache host = new BitmapCache();
    private AdConfig stats = new AdConfig();
    /**
     * Screen dimensions from setSize; while either is zero, relayout creates no queues.
     */
    private int width = 0;
    private int height = 0;

    // preference key under which a mode's size is stored, scoped to the package
    static private String prefKey(final Context context, final String key)
    {
        // For style Standard, the key is the package name, the fixed infix and "Standard", joined
        // with no separator.
        return context.getPackageName() + "mdp.ce" + key;
    }

    static final class ModeEntry
    {
        public ModeEntry(AdStyle mode_, int size_)
        {
            mode = mode_;
            size = size_;
        }

        public AdStyle mode;
        public int size;
    }

    public final void setEntrySize(AdStyle mode, int size)
    {
        // The style must already have an entry, since findEntry returns null otherwise; the new
        // size is also passed to every existing queue of that style.
        final ModeEntry entry = findEntry(mode);
        entry.size = size;
        for (final AdPreloadQueue view : this.listViews(mode))
        {
            view.setCapacity(size);
        }
    }

    private void saveMode(final Context context, final SharedPreferences.Editor editor, final AdStyle mode)
    {
        final String key = prefKey(context, mode.name());

        // Stays 0 when the style has no entry, and restoreMode treats 0 as absent because it only
        // restores sizes above 0.
        int value = 0;
        for (final ModeEntry entry : entries)
        {
            if (entry.mode == mode)
            {
                value = entry.size;
                break;
            }
        }

        editor.putInt(key, value);
    }

    private void restoreMode(final Context context, final SharedPreferences prefs, final AdStyle mode)
    {
        final String key = prefKey(context, mode.name());
        final int size = prefs.getInt(key, 0);
        if (size > 0)
        {
            addEntry(context, mode, size);
        }
    }

    private void addView(final Context context, final AdStyle mode, final int width, final int height, final int size)
    {
        // hasView compares style and width only, so a queue with the same width but a different
        // height counts as present.
        if (!hasView(mode, width, height))
        {
            final AdPreloadQueue view = new AdPreloadQueue(host, mode, width, height);
            views.add(view);
            view.initialize(context, size);
        }
    }

    private ModeEntry findEntry(final AdStyle mode)
    {
        for (final ModeEntry entry : entries)
        {
            if (entry.mode == mode) {
                return entry;
            }
        }
        return null;
    }

    private int getEntrySize(final AdStyle mode)
    {
        for (final ModeEntry entry : entries)
        {
            if (entry.mode == mode)
            {
                return entry.size;
            }
        }
        return 0;
    }

    /**
     * Returns the first queue that matches both style and width; height plays no part.
     */
    public final AdPreloadQueue findView(final AdStyle mode, final int width)
    {
        for (final AdPreloadQueue view : views)
        {
             if (view.getAdType() == mode && view.getWidth() == width) {
                return view;
            }
        }
        return null;
    }

    public final BitmapCache getHost() { return host; }

    protected final List<AdPreloadQueue> listViews(final AdStyle mode)
    {
        // A new list is built on each call, so callers may change views while looping over it, as
        // removeMode does.
        final List<AdPreloadQueue> modeViews = new ArrayList<AdPreloadQueue>();
        for (final AdPreloadQueue view : views)
        {
            if (view.getAdType() == mode)
            {
                modeViews.add(view);
            }
        }
        return modeViews;
    }

    protected final void relayout(final Context context)
    {
        // Nothing is built until setSize has stored a positive width and height.
        if (width <= 0 || height <= 0)
        {
            return;
        }
        for (final ModeEntry entry : entries)
        {
            int targetWidth = 0;
            int targetHeight = 0;
            // Standard and Square get their size from DisplayUtils2 using the screen dimensions;
            // Fullscreen takes the screen dimensions as they are.
            switch (entry.mode) {
                case Standard:
                    targetWidth = DisplayUtils2.standardWidth(width, height);
                    targetHeight = DisplayUtils2.standardHeight(width, height);
                    break;
                case Square:
                    targetWidth = DisplayUtils2.squareWidth(width, height);
                    targetHeight = DisplayUtils2.squareHeight(width, height);
                    break;
                case Fullscreen:
                    targetWidth = width;
                    targetHeight = height;
                    break;
            }

            // A queue is added only when no queue of this style already has the computed width.
            if (!hasView(entry.mode, targetWidth, targetHeight))
            {
                addView(context, entry.mode, targetWidth, targetHeight, entry.size);
            }
        }
    }

    public final void setSize(final Context context, final int width, final int height)
    {
        // Calling this again with a new width adds queues for that width alongside the old ones.
        this.width = width;
        this.height = height;
        relayout(context);
    }

    public final void saveState(final Context context, final SharedPreferences.Editor editor)
    {
        saveMode(context, editor, AdStyle.Standard);
        saveMode(context, editor, AdStyle.Square);
        saveMode(context, editor, AdStyle.Fullscreen);
    }

    public final void restoreState(final Context context, final SharedPreferences prefs)
    {
        // Each stored size goes through addEntry, so a style that is already present keeps its
        // current size, and queues are built at once if a screen size is set.
        restoreMode(context, prefs, AdStyle.Standard);
        restoreMode(context, prefs, AdStyle.Square);
        restoreMode(context, prefs, AdStyle.Fullscreen);
    }

    public final void addEntry(final Context context, final AdStyle mode, final int size)
    {
        // A duplicate style is ignored and its size is not updated; setEntrySize changes the size
        // of an existing entry.
        if (findEntry(mode) == null)
        {
            entries.add(new ModeEntry(mode, size));
            relayout(context);
        }
    }

    public final boolean hasEntry(AdStyle mode)
    {
        return (findEntry(mode) != null);
    }

    public final boolean hasView(AdStyle mode, int width, int height)
    {
        return (findView(mode, width) != null);
    }

    public final boolean hasViewOfMode(AdStyle mode)
    {
         for (final AdPreloadQueue view : views)
         {
            if (view.getAdType() == mode)
            {
                return true;
            }
        }

        return false;
    }

    public final void removeMode(final AdStyle mode)
    {
        // remove entries for mode
        {
            // An explicit iterator lets entries be removed during the loop without a
            // ConcurrentModificationException.
            final Iterator<ModeEntry> entriesIt = entries.iterator();
            while (entriesIt.hasNext())
            {
                final ModeEntry entry = entriesIt.next();
                if (entry.mode == mode)
                {
                    entriesIt.remove();
                }
            }
        }

        // remove views for mode
        for (final AdPreloadQueue view : listViews(mode))
        {
            // Removing from views is allowed here because the loop walks the separate list
            // returned by listViews.
            views.remove(view);
        }
    }


    /**
     * Returns the AdConfig created with this manager; the field is never reassigned.
     */
    public final AdConfig getStats() { return stats; }
}
