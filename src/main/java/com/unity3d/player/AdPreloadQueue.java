package com.unity3d.player;

import android.content.Context;

/**
 * A preload slot for one style and size. The capacity is the number of ads it holds ready; the ads
 * themselves come from the ad service, which is not part of this library.
 */
public final class AdPreloadQueue {
    private final BitmapCache host;
    private final AdStyle mode;
    private final int width;
    private final int height;
    /**
     * Zero until initialize or setCapacity is called.
     */
    private int capacity = 0;

    public AdPreloadQueue(BitmapCache host, AdStyle mode, int width, int height) {
        this.host = host;
        this.mode = mode;
        this.width = width;
        this.height = height;
    }

    /**
     * The context is not used here; size only becomes the capacity.
     */
    public final void initialize(Context context, int size) {
        setCapacity(size);
    }

    public final void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public final AdStyle getAdType() {
        return mode;
    }

    public final int getWidth() {
        return width;
    }
}
