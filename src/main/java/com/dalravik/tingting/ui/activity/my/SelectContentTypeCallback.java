/*
 * Fills SelectManagerActivity's grid with content types from the server: each entry becomes a
 * CategoryItem, the one matching the activity's current selection is flagged, and a new
 * CustomStyleAdapter is installed with the activity as click listener. The country and language
 * callbacks follow the same steps.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;

import com.dalravik.tingting.bean.CategoryItem;
import com.dalravik.tingting.bean.RadioTypeValue;
import com.dalravik.tingting.response.GetTypeResponse;
import com.dalravik.tingting.task.GetTypeTask;
import com.dalravik.tingting.ui.adapter.CustomStyleAdapter;

import java.util.ArrayList;

class SelectContentTypeCallback extends GetTypeTask {
    final SelectManagerActivity activity;

    SelectContentTypeCallback(SelectManagerActivity activity, Context context, boolean showLoading)
    {
        super(context, showLoading);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object obj)
    {
        populateContentTypes((GetTypeResponse) obj);
    }

    protected void populateContentTypes(GetTypeResponse response)
    {
        CategoryItem item;
        new ArrayList<CategoryItem>();
        ArrayList<RadioTypeValue> content_class_list = response.data.content_class_list;
        int size = content_class_list.size();
        // The order id is the list index; for example the third entry gets order id 2, and if its
        // id equals selectedItem's id, selectedPosition becomes 2.
        for (int i = 0; i < size; i++) {
            item = new CategoryItem();
            item.setId(content_class_list.get(i).content_class_id);
            item.setName(content_class_list.get(i).content_class_name);
            item.setOrderId(i);
            if (item.getId() == activity.selectedItem.getId())
            {
                item.setSelected(1);
                activity.selectedPosition = i;
            } else {
                item.setSelected(0);
            }
            // Items are appended to the activity's existing list, which is not cleared here.
            activity.items.add(item);
        }
        activity.styleAdapter = new CustomStyleAdapter(activity, activity.items, 0);
        activity.typeGridView.setAdapter(activity.styleAdapter);
        activity.typeGridView.setOnItemClickListener(activity);
    }
}
