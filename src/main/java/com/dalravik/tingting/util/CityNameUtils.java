/*
 * Trims one trailing character from place names when they end with one of two string resources or
 * with a caller's suffix.
 */
package com.dalravik.tingting.util;

import android.content.Context;

import com.dalravik.tingting.R;

public class CityNameUtils {
    /**
     * 去掉市县多余字段
     */
    public static String removeAreaSuffix(Context context, String cityNameStr) {
        // 市县
        if (cityNameStr != null && !cityNameStr.equals("")
                && (cityNameStr.endsWith(context.getResources().getString(R.string.discover_native_area_name_end_value_shi))
                || cityNameStr
                        .endsWith(context.getResources().getString(R.string.discover_native_area_name_end_value_xian)))) {
            // Exactly one character is dropped whatever the length of the matched resource string;
            // null and empty names come back unchanged.
            cityNameStr = cityNameStr.substring(0, cityNameStr.length() - 1);
        }
        return cityNameStr;
    }

    /**
     * 以指定后缀结尾时去掉最后一个字符
     */
    public static String removeSuffix(String areaNameStr, String suffix) {
        if (areaNameStr != null && !areaNameStr.equals("")
                && areaNameStr
                        .endsWith(suffix)) {
            // With an empty suffix endsWith always matches, so the last character is still cut:
            // removeSuffix("ab", "") returns "a".
            areaNameStr = areaNameStr.substring(0, areaNameStr.length() - 1);
        }
        return areaNameStr;
    }
}
