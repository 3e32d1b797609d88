/*
 * Gson TypeToken subclass that captures the generic type ArrayList<CategoryInfoItem>, so a JSON
 * array can be parsed into that element type.
 */
package com.dalravik.tingting.ui.activity.home;

import com.dalravik.tingting.response.CategoryInfoItem;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CategoryListTypeToken extends TypeToken<ArrayList<CategoryInfoItem>> {
    final HomeChannelActivity channelActivity;

    CategoryListTypeToken(HomeChannelActivity activity) {
        this.channelActivity = activity;
    }

}
