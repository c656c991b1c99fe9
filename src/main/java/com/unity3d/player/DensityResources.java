package com.unity3d.player;

/**
 * The art "popup_footer" of ThemeDrawables: DensityResources.png beside this class.
 */
public final class DensityResources {
}
