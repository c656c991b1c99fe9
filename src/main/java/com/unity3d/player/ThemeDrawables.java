/*
 * Builds nine-patch drawables and icons from image data bundled in per-theme classes. The density
 * variant comes from default shared preferences, with hdpi used when none is stored. A fixed name
 * selects the resource class, and DensityLookup supplies its bitmap and raw nine-patch chunk. An
 * unrecognised name yields null.
 */
package com.unity3d.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.NinePatchDrawable;
import android.preference.PreferenceManager;

import java.io.InputStream;

public final class ThemeDrawables {
	/**
	 * Shared by both loaders, so they read the same stored density preference.
	 */
	private static String densityKey = "dprf";

	public static Bitmap decodeBitmap(InputStream stream) {
			return BitmapFactory.decodeStream(stream);
		}

	public static NinePatchDrawable loadNinePatch(Context context, String name) {
			NinePatchDrawable drawable = null;
			Class resourceClass;
			// Matching is exact and case-sensitive, and a null name throws NullPointerException
			// here.
			if(name.equals("grad")) {
					resourceClass = GradientTheme.class;
				} else if(name.equals("fullscreen_border_yellow")) {
					resourceClass = FullscreenBorderTheme.class;
				} else if(name.equals("popup_header")) {
					resourceClass = DensityImageData.class;
				} else if(name.equals("popup_footer")) {
					resourceClass = DensityResources.class;
				} else if(name.equals("button")) {
					resourceClass = EncodedResources.class;
				} else if(name.equals("inside_popup")) {
					resourceClass = DensityImageResources.class;
				} else {
					resourceClass = null;
				}

			if(resourceClass != null) {
					SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
					String density = prefs.getString(densityKey, "hdpi");
					DensityLookup.Resource resource = DensityLookup.lookup(density, resourceClass);
					Bitmap bitmap = resource.getBitmap();
					byte[] chunk = resource.getBytes();
					// The same chunk bytes go to the drawable and to the parser, and the drawable
					// takes its padding from the parsed chunk.
					NinePatchChunk ninePatchChunk = NinePatchChunk.parse(chunk);
					drawable = new NinePatchDrawable(context.getResources(), bitmap, chunk, ninePatchChunk.padding, null);
				}

			return drawable;
		}

	public static Bitmap loadFullscreenIcon(Context context, String name) {
			Class<DensityIcons> iconClass = null;
			Bitmap bitmap;
			// Only this one icon name is recognised, and every other name returns null.
			if(name.equals("ic_fullscreen_close_yellow")) {
					iconClass = DensityIcons.class;
				}

			if(iconClass != null) {
					SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
					String density = prefs.getString(densityKey, "hdpi");
					bitmap = DensityLookup.lookup(density, iconClass).getBitmap();
				} else {
					bitmap = null;
				}

			return bitmap;
		}
}
