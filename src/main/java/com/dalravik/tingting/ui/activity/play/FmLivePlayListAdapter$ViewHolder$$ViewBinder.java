/*
 * Binds the list row's five child views into a FmLivePlayListAdapter.ViewHolder and clears them
 * again; bind runs when the holder is built through ButterKnife.bind, so every field is set before
 * getView reads it.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class FmLivePlayListAdapter$ViewHolder$$ViewBinder<T extends FmLivePlayListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Looks up each id in the source view, failing through findRequiredView if it is absent, then
     * casts it to the field's declared type; the string only names the field in the error message.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.player_list_live_time, "field 'playerListLiveTime'");

        target.playerListLiveTime = finder.castView(view, R.id.player_list_live_time, "field 'playerListLiveTime'");

        view = finder.findRequiredView(source, R.id.player_list_live_operation, "field 'playerListLiveOperation'");

        target.playerListLiveOperation = finder.castView(view, R.id.player_list_live_operation, "field 'playerListLiveOperation'");

        view = finder.findRequiredView(source, R.id.player_list_live_title, "field 'playerListLiveTitle'");

        target.playerListLiveTitle = finder.castView(view, R.id.player_list_live_title, "field 'playerListLiveTitle'");

        view = finder.findRequiredView(source, R.id.player_list_live_flag, "field 'playerListLiveFlag'");

        target.playerListLiveFlag = finder.castView(view, R.id.player_list_live_flag, "field 'playerListLiveFlag'");

        view = finder.findRequiredView(source, R.id.player_list_live_layout, "field 'playerListLiveLayout'");

        target.playerListLiveLayout = finder.castView(view, R.id.player_list_live_layout, "field 'playerListLiveLayout'");

    }

    /**
     * Drops each view reference so the holder no longer keeps the row's views.
     */
    @Override public void unbind(T target) {
        target.playerListLiveTime = null;

        target.playerListLiveOperation = null;

        target.playerListLiveTitle = null;

        target.playerListLiveFlag = null;

        target.playerListLiveLayout = null;

    }
}
