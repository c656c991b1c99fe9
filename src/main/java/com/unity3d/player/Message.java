/*
 * A plain mutable holder that pairs a list of Item events with a timestamp and optional JSON array
 * and object forms.
 */
package com.unity3d.player;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Message {
    public List<Item> events = new ArrayList<>();
	public long timestamp = 0L;
	public JSONArray jsonArray = null;
	public JSONObject jsonObject = null;
}
