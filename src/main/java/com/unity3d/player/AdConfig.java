package com.unity3d.player;

/**
 * The statistics holder that BannerManager hands out; the library calls none of its members.
 */
public final class AdConfig {
}
