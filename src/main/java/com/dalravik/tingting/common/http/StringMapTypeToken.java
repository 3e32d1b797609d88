/*
 * Captures Map<String, String> as a type so Gson can parse JSON into a string map.
 */
package com.dalravik.tingting.common.http;

import java.util.Map;

final class StringMapTypeToken extends com.google.gson.reflect.TypeToken<Map<String, String>> {
}
