package com.unity3d.player;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Loads the art of a resource class: the PNG file named after the class, beside it on the classpath.
 */
public final class DensityLookup {
    public static final class Resource {
        private final Bitmap bitmap;
        private final byte[] bytes;

        Resource(Bitmap bitmap, byte[] bytes) {
            this.bitmap = bitmap;
            this.bytes = bytes;
        }

        public final Bitmap getBitmap() {
            return bitmap;
        }

        /**
         * The nine-patch chunk of the PNG, or null where it has none.
         */
        public final byte[] getBytes() {
            return bytes;
        }
    }

    public static Resource lookup(String density, Class resourceClass) {
        byte[] png;
        // The PNG's name must match the class's simple name, in the same package.
        try (InputStream stream = resourceClass.getResourceAsStream(resourceClass.getSimpleName() + ".png")) {
            png = stream.readAllBytes();
        } catch (IOException e) {
            Logger.logException(e);
            return null;
        }
        Bitmap bitmap = ThemeDrawables.decodeBitmap(new ByteArrayInputStream(png));
        int dpi = densityDpi(density);
        // An unknown density name leaves the density the bitmap was decoded with.
        if (dpi > 0) {
            bitmap.setDensity(dpi);
        }
        // The nine-patch data is in the "npTc" chunk; the result is null when the PNG has none.
        return new Resource(bitmap, findChunk(png, "npTc"));
    }

    private static int densityDpi(String density) {
        // Names follow the resource qualifiers: mdpi is 160, hdpi 240, xhdpi 320, xxhdpi 480.
        switch (density) {
            case "mdpi":
                return DisplayMetrics.DENSITY_MEDIUM;
            case "hdpi":
                return DisplayMetrics.DENSITY_HIGH;
            case "xhdpi":
                return DisplayMetrics.DENSITY_XHIGH;
            case "xxhdpi":
                return DisplayMetrics.DENSITY_XXHIGH;
            default:
                return 0;
        }
    }

    // PNG chunks follow the 8-byte signature: a big-endian length, a 4-letter type, the data and a CRC.
    private static byte[] findChunk(byte[] png, String type) {
        ByteBuffer buffer = ByteBuffer.wrap(png);
        int offset = 8;
        // Stops once fewer than 8 bytes remain for a length and a type.
        while (offset + 8 <= png.length) {
            // The length counts the data only, so the next chunk is 12 bytes further on (length,
            // type and CRC). Example: a 16-byte chunk at offset 8 is followed by one at 8 + 12 +
            // 16 = 36.
            int length = buffer.getInt(offset);
            // The type is read with the platform charset; chunk types are four ASCII letters.
            if (new String(png, offset + 4, 4).equals(type)) {
                byte[] data = new byte[length];
                System.arraycopy(png, offset + 8, data, 0, length);
                return data;
            }
            offset += 12 + length;
        }
        return null;
    }
}
