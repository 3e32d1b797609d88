/*
 * Binds the five views of a similar-content row into PlayerSimilarAdapter.ViewHolder by id, and
 * clears them on unbind. Every lookup is required, so a row layout lacking one of these ids fails
 * at bind time with a message naming the field. castView then converts each found view to the
 * field's declared type.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class PlayerSimilarAdapter$ViewHolder$$ViewBinder<T extends PlayerSimilarAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.imageView = finder.castView((View) finder.findRequiredView(source, R.id.item_similar_image, "field 'imageView'"), R.id.item_similar_image, "field 'imageView'");
    target.title = finder.castView((View) finder.findRequiredView(source, R.id.item_similar_title, "field 'title'"), R.id.item_similar_title, "field 'title'");
    target.subMessage = finder.castView((View) finder.findRequiredView(source, R.id.item_similar_sub_message, "field 'subMessage'"), R.id.item_similar_sub_message, "field 'subMessage'");
    target.operation = finder.castView((View) finder.findRequiredView(source, R.id.item_similar_operation, "field 'operation'"), R.id.item_similar_operation, "field 'operation'");
    target.liveFlag = finder.castView((View) finder.findRequiredView(source, R.id.item_similar_live_flag, "field 'liveFlag'"), R.id.item_similar_live_flag, "field 'liveFlag'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.title = null;
    target.subMessage = null;
    target.operation = null;
    target.liveFlag = null;
  }
}
