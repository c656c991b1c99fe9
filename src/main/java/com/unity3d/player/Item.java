package com.unity3d.player;

/**
 * One event of a Message.
 */
public class Item {
}
