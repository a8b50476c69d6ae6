/*
 * Wraps the org.json opt getters with a null check, so callers can tell an absent key from a
 * default value. The array reader builds on the string reader to turn an array of objects into
 * string maps.
 */
package jp.co.renrevia.integralcore.utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Reads optional values from JSON: each reader returns null when the key is absent or null.
 */
public class JsonUtil {

    public static String readJsonNodeAsString(JSONObject node, String key) {
        // isNull is true both for a missing key and for JSON null, so optString's "" fallback
        // never shows for those; a present non-numeric value still reads as 0 or false in the
        // other readers.
        if (node == null || node.isNull(key)) {
            return null;
        }
        return node.optString(key);
    }

    public static Integer readJsonNodeAsInteger(JSONObject node, String key) {
        if (node == null || node.isNull(key)) {
            return null;
        }
        return node.optInt(key);
    }

    public static Boolean readJsonNodeAsBoolean(JSONObject node, String key) {
        if (node == null || node.isNull(key)) {
            return null;
        }
        return node.optBoolean(key);
    }

    /**
     * Each object of the array becomes a map of its keys to their values as strings.
     */
    public static List<Map<String, String>> readJsonArrayAsJsonList(JSONArray array) {
        // Null input gives an empty list, not null.
        List<Map<String, String>> list = new ArrayList<>();
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            // An element that is not an object still adds an empty map, so list indexes match
            // array indexes.
            JSONObject object = array.optJSONObject(i);
            Map<String, String> map = new HashMap<>();
            if (object != null) {
                Iterator<String> keys = object.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    map.put(key, readJsonNodeAsString(object, key));
                }
            }
            list.add(map);
        }
        return list;
    }
}
