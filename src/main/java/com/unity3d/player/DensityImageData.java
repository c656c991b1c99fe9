package com.unity3d.player;

/**
 * The art "popup_header" of ThemeDrawables: DensityImageData.png beside this class.
 */
public final class DensityImageData {
}
