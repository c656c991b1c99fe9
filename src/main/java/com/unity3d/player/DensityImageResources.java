package com.unity3d.player;

/**
 * The art "inside_popup" of ThemeDrawables: DensityImageResources.png beside this class.
 */
public final class DensityImageResources {
}
