/*
 * A single-method callback that receives one value of type T.
 */
package com.unity3d.player;

public interface MessageListener<T> {
	void accept(T event);
}
