/*
 * Subclasses Gson's TypeToken so the generic type ArrayList<CategoryInfoItem> survives erasure and
 * can be handed to Gson, and also keeps the SplashActivity that created it.
 */
package com.dalravik.tingting.ui.activity;

import com.dalravik.tingting.response.CategoryInfoItem;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CategoryListTypeToken extends TypeToken<ArrayList<CategoryInfoItem>> {
    final SplashActivity activity;

    CategoryListTypeToken(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
