/*
 * Stores string lists and sets in SharedPreferences as one JSON array string and decodes them
 * back. The writers only stage the value on the given editor, so the caller must still commit or
 * apply it. The readers return the caller's default only when the key is absent or holds null.
 * Otherwise they return a new collection.
 */
package com.unity3d.player;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONStringer;

public final class PrefsJsonCodec {
	public static void writeStringList(SharedPreferences.Editor editor, String key, List<String> values) {
			String json;

			try {
					JSONStringer stringer = new JSONStringer();
					stringer.array();
					for (String value : values) {
							stringer.value(value);
						}
					stringer.endArray();
					json = stringer.toString();
			} catch (JSONException e) {
					Logger.logException(e);
					json = null;
				}

			// On a JSONException null is stored, and readers then fall back to their default for
			// this key.
			editor.putString(key, json);
		}

	public static void writeStringSet(SharedPreferences.Editor editor, String key, Set<String> values) {
			String json;

			try {
					JSONStringer stringer = new JSONStringer();
					stringer.array();
					for (String value : values) {
							stringer.value(value);
						}
					stringer.endArray();
					json = stringer.toString();
			} catch (JSONException e) {
					Logger.logException(e);
					json = null;
				}

			// The set's iteration order decides the element order in the stored array.
			editor.putString(key, json);
		}

	public static List<String> readStringList(SharedPreferences prefs, String key, List<String> defaultValues) {
			List<String> result = defaultValues;
			if(prefs.contains(key)) {
					String json = prefs.getString(key, null);
					if(json != null) {
							result = new ArrayList<>();
							try {
									JSONArray array = new JSONArray(json);
									for(int i = 0; i < array.length(); ++i) {
											// A JSONException keeps only what was added before it.
											// For example, text that is not a JSON array gives an
											// empty list, not the default.
											result.add(array.getString(i));
										}
							} catch (JSONException e) {
									Logger.logException(e);
								}
						}
				}

			return result;
		}

	public static Set<String> readStringSet(SharedPreferences prefs, String key, Set<String> defaultValues) {
			Set<String> result = defaultValues;
			if(prefs.contains(key)) {
					String json = prefs.getString(key, null);
					if(json != null) {
							// A HashSet, so duplicate entries in the stored array collapse to one.
							result = new HashSet<>();
							try {
									JSONArray array = new JSONArray(json);
									for(int i = 0; i < array.length(); ++i) {
											result.add(array.getString(i));
										}
							} catch (JSONException e) {
									Logger.logException(e);
								}
						}
				}

			return result;
		}
}
