package com.unity3d.player;

import java.util.List;

/**
 * A source of servers.
 */
public interface ServerProvider {
    boolean isAvailable();

    List<ServerInfo> getServerList();
}
