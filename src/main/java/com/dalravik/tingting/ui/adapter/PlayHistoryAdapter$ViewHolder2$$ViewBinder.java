/*
 * Connects the row views of a ViewHolder2 to its five fields for Butter Knife, in the same way as
 * the ViewHolder1 binder. bind requires each id to be present and casts it to the field type, and
 * unbind nulls each field. This layout has no second message line, so there is no message1 field.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class PlayHistoryAdapter$ViewHolder2$$ViewBinder<T extends PlayHistoryAdapter.ViewHolder2> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.play_history_item2_space, "field 'space'");
        target.space = finder.castView(view, R.id.play_history_item2_space, "field 'space'");
        view = finder.findRequiredView(source, R.id.play_history_item2_delete, "field 'delete'");
        target.delete = finder.castView(view, R.id.play_history_item2_delete, "field 'delete'");
        view = finder.findRequiredView(source, R.id.play_history_item2_title, "field 'title'");
        target.title = finder.castView(view, R.id.play_history_item2_title, "field 'title'");
        // The view with id message1 is stored in the field named message.
        view = finder.findRequiredView(source, R.id.play_history_item2_message1, "field 'message'");
        target.message = finder.castView(view, R.id.play_history_item2_message1, "field 'message'");
        view = finder.findRequiredView(source, R.id.play_history_item2_icon, "field 'icon'");
        target.icon = finder.castView(view, R.id.play_history_item2_icon, "field 'icon'");
    }

    /**
     * Clears exactly the five fields that bind set.
     */
    @Override public void unbind(T target) {
        target.space = null;
        target.delete = null;
        target.title = null;
        target.message = null;
        target.icon = null;
    }
}
