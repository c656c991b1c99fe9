/*
 * A RequestData subclass that adds a public, mutable list of strings, empty on creation.
 */
package com.unity3d.player;

import java.util.ArrayList;
import java.util.List;

public final class StringListHolder extends RequestData {
    public List<String> values = new ArrayList<String>();
}
