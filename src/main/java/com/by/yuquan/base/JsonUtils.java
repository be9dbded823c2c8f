/*
 * Parses JSON with Gson and walks the resulting tree recursively. Objects become HashMaps keyed by
 * member name, arrays become ArrayLists in their original order, JSON null becomes Java null, and
 * every number, boolean or string becomes its text.
 */
package com.by.yuquan.base;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns JSON text into a tree of HashMap, ArrayList and String (every scalar as its text).
 */
public class JsonUtils {

    public static Object stringToJsonObject(String json) {
        return toObject(new JsonParser().parse(json));
    }

    private static Object toObject(JsonElement element) {
        // A null element also covers a null array item or member value, so nested nulls come out
        // as null entries.
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                map.put(e.getKey(), toObject(e.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            ArrayList<Object> list = new ArrayList<>();
            for (JsonElement e : element.getAsJsonArray()) {
                list.add(toObject(e));
            }
            return list;
        }
        // Only primitives reach this line; getAsString gives a number's text, so 3 becomes "3" and
        // true becomes "true".
        return element.getAsString();
    }
}
