/*
 * Row view holder for list adapters that inflates a layout once and then reuses it through the
 * view's tag. get either builds a new holder for a null convertView or recovers the one stored on
 * a recycled view and updates its position. Child views are looked up by id once and cached in a
 * SparseArray, and the setter helpers all go through that cache.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CommonViewHolder {
    private View convertView;
    /**
     * Cache of child views keyed by view id, filled lazily by getView.
     */
    private SparseArray<View> views;
    /**
     * Adapter position the holder was last fetched for; it changes each time a recycled view is
     * reused.
     */
    private int position;

    private CommonViewHolder(Context context, ViewGroup parent, int layoutId,
                             int position) {
        this.position = position;
        this.views = new SparseArray<View>();
        // attachToRoot is false so the list, not the inflater, adds the row to parent, while
        // parent still supplies the layout params.
        convertView = LayoutInflater.from(context).inflate(layoutId,
                parent, false);
        // Storing the holder as the tag is what lets get recover it from a recycled convertView.
        convertView.setTag(this);
    }

    /**
     * 拿到一个ViewHolder对象
     */
    public static CommonViewHolder get(Context context, View convertView,
                                       ViewGroup parent, int layoutId, int position) {
        CommonViewHolder holder = null;
        // A null convertView means no row can be reused, so a fresh layout is inflated.
        if (convertView == null) {
            holder = new CommonViewHolder(context, parent, layoutId, position);
        } else {
            // The cast only holds if convertView was made by this class with the same layoutId; a
            // view with another tag throws ClassCastException.
            holder = (CommonViewHolder) convertView.getTag();
            // Updating position keeps getPosition right for the row now being shown, such as a
            // view first built for position 0 and reused for position 12.
            holder.position = position;
        }
        return holder;
    }

    /**
     * 获取item的view
     */
    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // A cache hit skips findViewById; a miss searches the row once and stores the result.
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: a caller that asks for the wrong view type gets a ClassCastException at
        // its own assignment.
        return (T) view;
    }

    /**
     * 获取缓存的view对应的位置
     */
    public int getPosition() {
        return position;
    }

    /**
     * 设置文字内容
     */
    public void setText(int viewId, String text) {
        // viewId must name a TextView or a subclass, since the result is assigned to TextView.
        TextView view = getView(viewId);
        view.setText(text);
    }

    /**
     * 设置可见性
     */
    public void setVisibility(int viewId, int visibiliy) {
        // Takes View.VISIBLE, INVISIBLE or GONE, so any kind of view works here.
        View view = getView(viewId);
        view.setVisibility(visibiliy);
    }

    /**
     * 设置背景
     */
    public void setBackgroundRes(int viewId, int resId) {
        // The lookup is typed as TextView, so viewId must name a TextView or a subclass.
        TextView view = getView(viewId);
        view.setBackgroundResource(resId);
    }

    /**
     * 设置字体颜色
     */
    public void setTextColor(int viewId, int resId) {
        TextView view = getView(viewId);
        // resId is a colour resource id, not a colour value; getColor resolves it against the
        // view's resources.
        view.setTextColor(view.getResources().getColor(resId));
    }
}
