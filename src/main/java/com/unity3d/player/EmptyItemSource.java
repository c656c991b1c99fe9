/*
 * A ServerProvider that always reports itself unavailable and returns null rather than an empty
 * list.
 */
package com.unity3d.player;

import java.util.List;

public class EmptyItemSource implements ServerProvider {

	@Override
	public final boolean isAvailable() {
			return false;
		}

	@Override
	public final List<ServerInfo> getServerList() {
			return null;
		}
}
