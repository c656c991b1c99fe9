package com.unity3d.player;

/**
 * The base of the data that a request carries.
 */
public class RequestData {
}
