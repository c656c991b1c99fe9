package com.unity3d.player;

/**
 * The art "fullscreen_border_yellow" of ThemeDrawables: FullscreenBorderTheme.png beside this class.
 */
public final class FullscreenBorderTheme {
}
