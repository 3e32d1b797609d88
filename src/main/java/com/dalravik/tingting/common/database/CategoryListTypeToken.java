/*
 * Subclasses Gson's TypeToken so the generic type ArrayList<CategoryInfoItem> is available at
 * runtime, and keeps the LocalCacheDao passed to its constructor.
 */
package com.dalravik.tingting.common.database;

import com.dalravik.tingting.response.CategoryInfoItem;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CategoryListTypeToken extends TypeToken<ArrayList<CategoryInfoItem>> {
    final LocalCacheDao localCacheDao;

    CategoryListTypeToken(LocalCacheDao localCacheDao) {
        this.localCacheDao = localCacheDao;
    }
}
