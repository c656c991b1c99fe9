package com.unity3d.player;

/**
 * A banner's limits as the ad service gives them; BannerState copies them and keeps them as JSON
 * under these field names.
 */
public final class AdData {
    /**
     * The ad service's numbers; BannerState takes them through copyFrom and writes them under
     * these names.
     */
    public int id;
    public int showBannerMaxTimes;
    public boolean blockBannerIfClicked;
    public long resetTimeForClickedBannerSeconds;
    public long resetTimeForShowedBannerSeconds;
}
