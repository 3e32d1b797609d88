/*
 * Turns the server's country list into CategoryItem entries for SelectManagerActivity, marks the
 * entry whose id matches the current selection and binds the result to the activity's grid through
 * a new adapter.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;

import com.dalravik.tingting.bean.CategoryItem;
import com.dalravik.tingting.bean.CountryValue;
import com.dalravik.tingting.response.GetCountryResponse;
import com.dalravik.tingting.task.GetCountryTask;
import com.dalravik.tingting.ui.adapter.CustomStyleAdapter;

import java.util.ArrayList;

class SelectCountryCallback extends GetCountryTask {
    final SelectManagerActivity activity;

    SelectCountryCallback(SelectManagerActivity activity, Context context, boolean showLoading)
    {
        super(context, showLoading);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object obj)
    {
        populateCountries((GetCountryResponse) obj);
    }

    protected void populateCountries(GetCountryResponse response)
    {
        CategoryItem item;
        new ArrayList<CategoryItem>();
        // response.data and its country_list are read without null checks, so both must be
        // present; an empty list adds nothing.
        ArrayList<CountryValue> country_list = response.data.country_list;
        int size = country_list.size();
        for (int i = 0; i < size; i++) {
            item = new CategoryItem();
            item.setId(country_list.get(i).country_id);
            item.setName(country_list.get(i).country_name);
            item.setOrderId(i);
            // When no id matches, every entry is unselected and selectedPosition keeps its earlier
            // value.
            if (item.getId() == activity.selectedItem.getId())
            {
                item.setSelected(1);
                activity.selectedPosition = i;
            } else
            {
                item.setSelected(0);//没有被选中
            }
            // Appends to activity.items without clearing it first, so any items already there stay
            // in front.
            activity.items.add(item);
        }
        activity.styleAdapter = new CustomStyleAdapter(activity, activity.items, 0);

        activity.typeGridView.setAdapter(activity.styleAdapter);
        activity.typeGridView.setOnItemClickListener(activity);
    }
}
