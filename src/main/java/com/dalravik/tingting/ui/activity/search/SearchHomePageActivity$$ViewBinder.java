/*
 * Connects SearchHomePageActivity's widget fields to the views of its layout for ButterKnife. bind
 * looks up each id in source through the Finder and stores the cast view in the matching field of
 * target. unbind sets those same fields back to null. bind must run before the activity reads any
 * of these fields, because setupListeners and the click handlers use them directly.
 */
package com.dalravik.tingting.ui.activity.search;

import android.view.View;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

/**
 * The type parameter lets this binder fill any subclass of SearchHomePageActivity. It writes the
 * package-visible fields straight into the target instead of going through setters.
 */
public class SearchHomePageActivity$$ViewBinder<T extends SearchHomePageActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tt_search_subscribe_titlebar_back_btn, "field 'mBackImageView'");
    target.mBackImageView = finder.castView(view, R.id.tt_search_subscribe_titlebar_back_btn, "field 'mBackImageView'");
    view = finder.findRequiredView(source, R.id.select_options_layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.select_options_layout, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.select_titlebar_text, "field 'mSearchEditView'");
    target.mSearchEditView = finder.castView(view, R.id.select_titlebar_text, "field 'mSearchEditView'");
    view = finder.findRequiredView(source, R.id.select_titlebar_clear_btn, "field 'clearSearchTextBtn'");
    target.clearSearchTextBtn = finder.castView(view, R.id.select_titlebar_clear_btn, "field 'clearSearchTextBtn'");
    view = finder.findRequiredView(source, R.id.select_titlebar_search_btn, "field 'mSearchBtn'");
    target.mSearchBtn = finder.castView(view, R.id.select_titlebar_search_btn, "field 'mSearchBtn'");
    // This is the pull-to-refresh wrapper. The activity later takes its inner ListView through
    // getRefreshableView and attaches the row click listener to that inner view.
    view = finder.findRequiredView(source, R.id.select_list, "field 'mRefreshListView'");
    target.mRefreshListView = finder.castView(view, R.id.select_list, "field 'mRefreshListView'");
    view = finder.findRequiredView(source, R.id.select_option_all, "field 'allBtn'");
    target.allBtn = finder.castView(view, R.id.select_option_all, "field 'allBtn'");
    view = finder.findRequiredView(source, R.id.select_option_albums, "field 'albumBtn'");
    target.albumBtn = finder.castView(view, R.id.select_option_albums, "field 'albumBtn'");
    view = finder.findRequiredView(source, R.id.select_option_vod, "field 'vodBtn'");
    target.vodBtn = finder.castView(view, R.id.select_option_vod, "field 'vodBtn'");
    view = finder.findRequiredView(source, R.id.select_option_radio, "field 'radioBtn'");
    target.radioBtn = finder.castView(view, R.id.select_option_radio, "field 'radioBtn'");
    view = finder.findRequiredView(source, R.id.select_option_user, "field 'userBtn'");
    target.userBtn = finder.castView(view, R.id.select_option_user, "field 'userBtn'");
    view = finder.findRequiredView(source, R.id.my_search_vod_tv, "field 'vodTabBtn'");
    target.vodTabBtn = finder.castView(view, R.id.my_search_vod_tv, "field 'vodTabBtn'");
    view = finder.findRequiredView(source, R.id.my_search_vod_album_tv, "field 'albumTabBtn'");
    target.albumTabBtn = finder.castView(view, R.id.my_search_vod_album_tv, "field 'albumTabBtn'");
    view = finder.findRequiredView(source, R.id.my_search_vod_layout, "field 'vodSearchLayout'");
    target.vodSearchLayout = finder.castView(view, R.id.my_search_vod_layout, "field 'vodSearchLayout'");
    view = finder.findRequiredView(source, R.id.select_help_path, "field 'mHelpLayout'");
    target.mHelpLayout = finder.castView(view, R.id.select_help_path, "field 'mHelpLayout'");
    view = finder.findRequiredView(source, R.id.select_help_path_history, "field 'historyPath'");
    target.historyPath = finder.castView(view, R.id.select_help_path_history, "field 'historyPath'");
    view = finder.findRequiredView(source, R.id.select_help_path_history_clear_iamge, "field 'historyClearBtn'");
    target.historyClearBtn = finder.castView(view, R.id.select_help_path_history_clear_iamge, "field 'historyClearBtn'");
    view = finder.findRequiredView(source, R.id.select_help_path_hot, "field 'hotPath'");
    target.hotPath = finder.castView(view, R.id.select_help_path_hot, "field 'hotPath'");
    view = finder.findRequiredView(source, R.id.select_help_path_history_view, "field 'mHistoryView'");
    target.mHistoryView = finder.castView(view, R.id.select_help_path_history_view, "field 'mHistoryView'");
    view = finder.findRequiredView(source, R.id.select_help_path_hot_view, "field 'mHotView'");
    target.mHotView = finder.castView(view, R.id.select_help_path_hot_view, "field 'mHotView'");
  }

  @Override
  public void unbind(T target) {
    target.mBackImageView = null;
    target.mLayout = null;
    target.mSearchEditView = null;
    target.clearSearchTextBtn = null;
    target.mSearchBtn = null;
    target.mRefreshListView = null;
    target.allBtn = null;
    target.albumBtn = null;
    target.vodBtn = null;
    target.radioBtn = null;
    target.userBtn = null;
    target.vodTabBtn = null;
    target.albumTabBtn = null;
    target.vodSearchLayout = null;
    target.mHelpLayout = null;
    target.historyPath = null;
    target.historyClearBtn = null;
    target.hotPath = null;
    target.mHistoryView = null;
    target.mHotView = null;
  }
}
