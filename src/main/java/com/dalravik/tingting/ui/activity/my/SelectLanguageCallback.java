/*
 * Loads the language list into SelectManagerActivity's grid: each language becomes a CategoryItem
 * ordered by its list position, the one matching the activity's selected item is flagged and
 * remembered, and the grid gets a new adapter and the activity as item-click listener.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;

import com.dalravik.tingting.bean.CategoryItem;
import com.dalravik.tingting.bean.LanguageValue;
import com.dalravik.tingting.response.GetLanguageResponse;
import com.dalravik.tingting.task.GetLanguageTask;
import com.dalravik.tingting.ui.adapter.CustomStyleAdapter;

import java.util.ArrayList;

class SelectLanguageCallback extends GetLanguageTask {
    final SelectManagerActivity activity;

    SelectLanguageCallback(SelectManagerActivity activity, Context context, boolean showLoading)
    {
        super(context, showLoading);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object obj)
    {
        populateLanguages((GetLanguageResponse) obj);
    }

    protected void populateLanguages(GetLanguageResponse response)
    {
        CategoryItem item;
        new ArrayList<CategoryItem>();
        ArrayList<LanguageValue> lang_list = response.data.lang_list;
        int size = lang_list.size();
        // Example: if selectedItem's id equals the second language's id, that item gets selected 1
        // and selectedPosition 1, and all others get 0.
        for (int i = 0; i < size; i++) {
            item = new CategoryItem();
            item.setId(lang_list.get(i).lang_id);
            item.setName(lang_list.get(i).lang_name);
            item.setOrderId(i);
            if (item.getId() == activity.selectedItem.getId())
            {
                item.setSelected(1);
                activity.selectedPosition = i;
            } else
            {
                item.setSelected(0);
            }
            activity.items.add(item);
        }
        // The adapter is built after the loop, so it receives every added language.
        activity.styleAdapter = new CustomStyleAdapter(activity, activity.items, 0);
        activity.typeGridView.setAdapter(activity.styleAdapter);
        activity.typeGridView.setOnItemClickListener(activity);
    }
}
