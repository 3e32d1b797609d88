/*
 * Gson TypeToken subclass whose generic superclass records ArrayList<CategoryInfoItem>, so that
 * list type survives erasure when handed to Gson.
 */
package com.dalravik.tingting.ui.fragment;

import com.dalravik.tingting.response.CategoryInfoItem;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CategoryListTypeToken extends TypeToken<ArrayList<CategoryInfoItem>> {

	final HomeFragment fragment;

	CategoryListTypeToken(HomeFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
