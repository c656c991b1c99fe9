/*
 * Callbacks that report a banner being loaded, failing, shown, clicked and closed.
 */
package com.unity3d.player;

public interface BannerListener
{
    void onBannerLoaded();
    void onBannerFailed();
    void onBannerShown();
    void onBannerClicked();
    void onBannerClosed();
}
