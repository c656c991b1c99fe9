package com.unity3d.player;

/**
 * The art "grad" of ThemeDrawables: GradientTheme.png beside this class.
 */
public final class GradientTheme {
}
