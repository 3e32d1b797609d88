/*
 * Connects the row views of a ViewHolder1 to its fields for Butter Knife. bind looks up each view
 * by id as a required view and casts it to the field's type, and unbind clears the same six
 * fields. The ids and field names here must stay in step with the @Bind annotations on
 * PlayHistoryAdapter.ViewHolder1.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class PlayHistoryAdapter$ViewHolder1$$ViewBinder<T extends PlayHistoryAdapter.ViewHolder1> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is missing from the row, and the quoted text names the
        // field in that error.
        view = finder.findRequiredView(source, R.id.play_history_item1_space, "field 'space'");
        target.space = finder.castView(view, R.id.play_history_item1_space, "field 'space'");
        view = finder.findRequiredView(source, R.id.play_history_item1_delete, "field 'delete'");
        target.delete = finder.castView(view, R.id.play_history_item1_delete, "field 'delete'");
        view = finder.findRequiredView(source, R.id.play_history_item1_icon, "field 'icon'");
        target.icon = finder.castView(view, R.id.play_history_item1_icon, "field 'icon'");
        view = finder.findRequiredView(source, R.id.play_history_item1_title, "field 'title'");
        target.title = finder.castView(view, R.id.play_history_item1_title, "field 'title'");
        // The ids are offset from the field names: message1 goes into field message, and message2
        // goes into field message1.
        view = finder.findRequiredView(source, R.id.play_history_item1_message1, "field 'message'");
        target.message = finder.castView(view, R.id.play_history_item1_message1, "field 'message'");
        view = finder.findRequiredView(source, R.id.play_history_item1_message2, "field 'message1'");
        target.message1 = finder.castView(view, R.id.play_history_item1_message2, "field 'message1'");
    }

    /**
     * Drops every view reference so the holder no longer keeps the row's views.
     */
    @Override public void unbind(T target) {
        target.space = null;
        target.delete = null;
        target.icon = null;
        target.title = null;
        target.message = null;
        target.message1 = null;
    }
}
