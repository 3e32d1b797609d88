package com.quavador;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

/**
 * Writes into a JSONObject, swallowing org.json's checked exceptions
 */
public final class JSONUtil {

    private JSONUtil() {
    }

    /**
     * A null value removes the key, as JSONObject.put does.
     */
    public static void put(JSONObject obj, String key, Object value) {
        try {
            obj.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies every key of from into to; existing keys are overwritten.
     */
    public static void putAll(JSONObject to, JSONObject from) {
        if (from == null) {
            return;
        }
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            put(to, key, from.opt(key));
        }
    }

    public static void putAll(JSONObject to, Map<String, Object> from) {
        if (from == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : from.entrySet()) {
            put(to, entry.getKey(), entry.getValue());
        }
    }
}
