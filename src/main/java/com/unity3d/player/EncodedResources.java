package com.unity3d.player;

/**
 * The art "button" of ThemeDrawables: EncodedResources.png beside this class.
 */
public final class EncodedResources {
}
