package com.unity3d.player;

/**
 * The banner styles that BannerManager keeps one slot each for.
 */
public enum AdStyle {
    /**
     * BannerManager stores sizes under these names, so renaming a constant loses its saved size.
     */
    Standard,
    Square,
    Fullscreen
}
