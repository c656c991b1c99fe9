package com.unity3d.player;

/**
 * One server of a ServerProvider's list.
 */
public class ServerInfo {
}
