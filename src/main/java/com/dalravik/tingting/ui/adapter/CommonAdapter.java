/*
 * A base for list adapters that bind one item type into one layout. getView gets a new or reused
 * CommonViewHolder for layoutId and the position, passes it and the item to the subclass's
 * bindView, and returns the holder's root view. The list is held by reference and may be null or
 * empty; either way the adapter reports no rows.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表数据的基类BaseAdapter
 *
 * @param <T> 列表数据bean
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context context;
    /**
     * Protected so that subclasses can read or replace the list directly.
     */
    protected List<T> data;
    private int layoutId;
    private LayoutInflater inflater;

    public CommonAdapter(Context context, int layoutId) {
        this(context, layoutId, null);
    }

    public CommonAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.data = data;
        this.layoutId = layoutId;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only stores the list; callers need notifyDataSetChanged for the list to redraw.
     */
    public void setData(List<T> datas) {
        this.data = datas;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give 0 rows.
        return (data == null || data.size() == 0) ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        // For a non-empty list the position must be in range, or List.get throws.
        return (data == null || data.size() == 0) ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (data == null || data.size() == 0) ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (data == null || data.size() == 0) {
            return null;
        }
        // CommonViewHolder.get decides whether convertView can be reused. bindView must set every
        // view, because a reused holder still shows the previous item.
        CommonViewHolder viewHolder = CommonViewHolder.get(context, convertView, parent, layoutId, position);
        bindView(viewHolder, getItem(position));
        return viewHolder.getConvertView();
    }

    public String getString(int id, Object... formatArgs) {
        // Formats a string resource with the given arguments, using this adapter's context.
        return context.getResources().getString(id, formatArgs);
    }
    /**
     * 绑定View
     *
     * @param helper    CommonViewHolder
     * @param item      要绑定的数据
     */
    public abstract void bindView(CommonViewHolder helper, T item);
}
