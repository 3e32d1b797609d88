/*
 * Connects RadioBaseFragment's view fields to the inflated layout and attaches the click handler
 * for the more-data view. bind looks up each required view by id through the Finder, casts it to
 * the field's type and assigns it to the target. unbind clears the same six fields. The
 * description string passed with each lookup names the field, and for the more-data view also the
 * click method, so a missing view can be reported by name. bind can only succeed once the layout
 * holding these ids exists.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class RadioBaseFragment$$ViewBinder<T extends RadioBaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup uses findRequiredView. A view is required when it has no optional annotation,
    // so an absent id fails here instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.list_radio, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_radio, "field 'listView'");
    view = finder.findRequiredView(source, R.id.fragment_radio_llayout, "field 'page_Layout'");
    target.page_Layout = finder.castView(view, R.id.fragment_radio_llayout, "field 'page_Layout'");
    view = finder.findRequiredView(source, R.id.rlayout_radio_notity, "field 'notifyLayout'");
    target.notifyLayout = finder.castView(view, R.id.rlayout_radio_notity, "field 'notifyLayout'");
    view = finder.findRequiredView(source, R.id.txt_radio_notity, "field 'notifyTextView'");
    target.notifyTextView = finder.castView(view, R.id.txt_radio_notity, "field 'notifyTextView'");
    view = finder.findRequiredView(source, R.id.time_top_radio_title, "field 'listTitle'");
    target.listTitle = finder.castView(view, R.id.time_top_radio_title, "field 'listTitle'");
    // This view is both stored in moreData and given a listener. The lookup's description
    // therefore names the field and clickMethod together.
    view = finder.findRequiredView(source, R.id.radio_listView_item_more, "field 'moreData' and method 'clickMethod'");
    target.moreData = finder.castView(view, R.id.radio_listView_item_more, "field 'moreData'");
    // The listener holds this binder and the target. It is set on the view returned by the lookup,
    // not on the cast field.
    view.setOnClickListener(new RadioBaseClickListener(this,target));
  }

  /**
   * Sets back to null every field that bind assigned. The listener attached to the more-data view
   * is left on that view.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.page_Layout = null;
    target.notifyLayout = null;
    target.notifyTextView = null;
    target.listTitle = null;
    target.moreData = null;
  }
}
