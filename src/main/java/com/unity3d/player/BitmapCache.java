package com.unity3d.player;

/**
 * The host that BannerManager hands its preload slots; the library calls none of its members.
 */
public final class BitmapCache {
}
