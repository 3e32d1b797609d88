/*
 * Fills an IntroViewHolder's four text fields from the album introduction layout: bind finds each
 * view by id in the source and casts it into the holder, and unbind clears all four fields so the
 * holder no longer keeps the views alive.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class DetailAudioAdapter$IntroViewHolder$$ViewBinder<T extends DetailAudioAdapter.IntroViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The finder requires every id to be present; the quoted string names the holder field in its
    // error when a view is not found.
    view = finder.findRequiredView(source, R.id.txt_ablum_intro_category, "field 'mIntroCategory'");
    target.mIntroCategory = finder.castView(view, R.id.txt_ablum_intro_category, "field 'mIntroCategory'");
    view = finder.findRequiredView(source, R.id.txt_album_intro_num, "field 'mIntroOrder'");
    target.mIntroOrder = finder.castView(view, R.id.txt_album_intro_num, "field 'mIntroOrder'");
    view = finder.findRequiredView(source, R.id.txt_album_intro_content, "field 'mIntroContent'");
    target.mIntroContent = finder.castView(view, R.id.txt_album_intro_content, "field 'mIntroContent'");
    view = finder.findRequiredView(source, R.id.txt_album_intro_tags, "field 'mIntrotag'");
    target.mIntrotag = finder.castView(view, R.id.txt_album_intro_tags, "field 'mIntrotag'");
  }

  @Override public void unbind(T target) {
    target.mIntroCategory = null;
    target.mIntroOrder = null;
    target.mIntroContent = null;
    target.mIntrotag = null;
  }
}
