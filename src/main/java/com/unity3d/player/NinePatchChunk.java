package com.unity3d.player;

import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The serialized nine-patch chunk of a PNG, in the device's byte order.
 */
public final class NinePatchChunk {
    public Rect padding = new Rect();

    public static NinePatchChunk parse(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.nativeOrder());
        NinePatchChunk chunk = new NinePatchChunk();
        // wasDeserialized, numXDivs, numYDivs and numColors are a byte each, then the x and y div offsets.
        buffer.position(12);
        // Offset 12 is four one-byte fields plus the two 4-byte offsets. The order is left, right,
        // top, bottom, not Rect's constructor order.
        chunk.padding.left = buffer.getInt();
        chunk.padding.right = buffer.getInt();
        chunk.padding.top = buffer.getInt();
        chunk.padding.bottom = buffer.getInt();
        return chunk;
    }
}
