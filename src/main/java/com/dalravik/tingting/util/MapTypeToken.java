/*
 * Carries the Map<String, String> type so Gson can build string maps.
 */
package com.dalravik.tingting.util;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

@SuppressWarnings("serial")
final class MapTypeToken extends TypeToken<Map<String, String>> {
}
