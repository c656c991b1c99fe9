package com.unity3d.player;

/**
 * The art "ic_fullscreen_close_yellow" of ThemeDrawables: DensityIcons.png beside this class.
 */
public final class DensityIcons {
}
