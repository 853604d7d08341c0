package com.zallalio.bean.rsp;

import com.google.gson.JsonElement;

import java.util.HashMap;

/**
 * Cover of a red packet. The app reads none of its fields itself: it only hands the created
 * RedbagInfo back to the red-packet page as JSON. Each key is therefore kept with its JSON value as
 * received, so the page gets the cover unchanged (numbers included) whatever fields it has.
 */
public class RedbagCover extends HashMap<String, JsonElement> {
}
